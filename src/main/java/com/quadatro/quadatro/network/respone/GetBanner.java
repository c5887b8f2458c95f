/*
 * Models a carousel list in which each entry carries two URL strings, normal_url and url.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class GetBanner {
    private List<CarouselsBean> carousels;

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    /**
     * Either URL is null when its key is missing, so check it before loading the image.
     */
    public static class CarouselsBean {
        private String normal_url;
        private String url;

        public String getNormal_url() {
            return normal_url;
        }

        public void setNormal_url(String normal_url) {
            this.normal_url = normal_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
