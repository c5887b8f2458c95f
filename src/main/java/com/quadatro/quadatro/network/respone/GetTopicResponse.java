/*
 * Models topic taxons, each with an id, a name and an icon holding one banner_url.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class GetTopicResponse {
    private List<TaxonsBean> taxons;

    public List<TaxonsBean> getTaxons() {
        return taxons;
    }

    public void setTaxons(List<TaxonsBean> taxons) {
        this.taxons = taxons;
    }

    /**
     * None of these types implements Serializable, unlike the address and product beans.
     */
    public static class TaxonsBean {
        private int id;
        private String name;
        /**
         * Null when the body omits icon, so check getIcon() before calling getBanner_url().
         */
        private IconBean icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public IconBean getIcon() {
            return icon;
        }

        public void setIcon(IconBean icon) {
            this.icon = icon;
        }

        public static class IconBean {
            private String banner_url;

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }
        }
    }
}
