/*
 * Models home topics, each with an id, a type, an image URL and a list of products.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class GetHomeThemeResponse {
    private List<TopicsBean> topics;

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public static class TopicsBean {
        private int id;
        /**
         * A free string; nothing here limits it to known values.
         */
        private String type;
        private String normal_url;
        private List<ProductsBean> products;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNormal_url() {
            return normal_url;
        }

        public void setNormal_url(String normal_url) {
            this.normal_url = normal_url;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Adds nothing to QueryCategoryResponse.ProductsBean. Topic products therefore read with
         * the same fields, are Serializable through that class, and change whenever it changes.
         */
        public static class ProductsBean extends QueryCategoryResponse.ProductsBean {
        }
    }
}
