/*
 * Models a product listing. Each product wraps a master record holding an id, a name, prices, a
 * description, availability and images, and adds its own price, origin_price, stock count and
 * tags. GetTopicProducts and GetHomeThemeResponse's ProductsBean extend these types, so a field
 * change here also changes how those bodies are read.
 */
package com.quadatro.quadatro.network.respone;

import java.io.Serializable;
import java.util.List;

public class QueryCategoryResponse {
    /**
     * Null when the body has no products key; an empty JSON array gives an empty list.
     */
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Serializable so a single product can pass through Java serialization. Every nested type must
     * stay Serializable, or that throws NotSerializableException.
     */
    public static class ProductsBean implements Serializable {
        private MasterBean master;
        /**
         * Kept apart from MasterBean's fields of the same names; nothing here chooses between them
         * or reconciles them. Prices stay strings, so parse them before comparing: as text, "9.00"
         * sorts after "10.00".
         */
        private String price;
        private String origin_price;
        /**
         * An int, so a missing key reads as 0, the same as a product with nothing on hand.
         */
        private int total_on_hand;
        /**
         * Null when absent, so read it with a null check.
         */
        private List<TagsBean> tags;

        public MasterBean getMaster() {
            return master;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public int getTotal_on_hand() {
            return total_on_hand;
        }

        public void setTotal_on_hand(int total_on_hand) {
            this.total_on_hand = total_on_hand;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * The product's core record. The display_ strings come from the body as they are; nothing
         * here formats them from price or origin_price.
         */
        public static class MasterBean implements Serializable {
            private int id;
            private String name;
            private String price;
            private String origin_price;
            private String display_price;
            private String display_origin_price;
            private String description;
            /**
             * The field keeps the key's name, which is why its getter is isIs_available; it reads
             * as false when the key is missing.
             */
            private boolean is_available;
            /**
             * Images in body order. The list is null when absent, so get(0) needs both a null
             * check and an empty check.
             */
            private List<ImagesBean> images;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public String getDisplay_price() {
                return display_price;
            }

            public void setDisplay_price(String display_price) {
                this.display_price = display_price;
            }

            public String getDisplay_origin_price() {
                return display_origin_price;
            }

            public void setDisplay_origin_price(String display_origin_price) {
                this.display_origin_price = display_origin_price;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isIs_available() {
                return is_available;
            }

            public void setIs_available(boolean is_available) {
                this.is_available = is_available;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            /**
             * Two URLs per image, product_url and large_url, each null when its key is missing.
             */
            public static class ImagesBean implements Serializable {
                private String product_url;
                private String large_url;

                public String getProduct_url() {
                    return product_url;
                }

                public void setProduct_url(String product_url) {
                    this.product_url = product_url;
                }

                public String getLarge_url() {
                    return large_url;
                }

                public void setLarge_url(String large_url) {
                    this.large_url = large_url;
                }
            }
        }

        /**
         * Tag name and color as raw strings; the color is not parsed here.
         */
        public static class TagsBean implements Serializable {
            private String name;
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
