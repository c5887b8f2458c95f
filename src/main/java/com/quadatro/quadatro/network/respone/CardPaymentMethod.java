/*
 * Models a body that nests one order object holding a channel string and an existing_card string.
 */
package com.quadatro.quadatro.network.respone;

public class CardPaymentMethod {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {
        private String channel;
        /**
         * The field keeps the JSON key's underscore, and Gson binds by field name, so renaming the
         * field changes the key that is read and written.
         */
        private String existing_card;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getExisting_card() {
            return existing_card;
        }

        public void setExisting_card(String existing_card) {
            this.existing_card = existing_card;
        }
    }
}
