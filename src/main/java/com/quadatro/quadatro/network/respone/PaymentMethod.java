/*
 * Models an order payment body: a channel string, a use_store_credit number and a list of payment
 * method ids.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class PaymentMethod {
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
         * An int, so Gson writes it as a JSON number such as 1, not as true or false.
         */
        private int use_store_credit;
        /**
         * When written with Gson, a null list is left out of the JSON entirely, since Gson skips
         * null fields by default; an empty list is written as [].
         */
        private List<PaymentsAttributesBean> payments_attributes;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getUse_store_credit() {
            return use_store_credit;
        }

        public void setUse_store_credit(int use_store_credit) {
            this.use_store_credit = use_store_credit;
        }

        public List<PaymentsAttributesBean> getPayments_attributes() {
            return payments_attributes;
        }

        public void setPayments_attributes(List<PaymentsAttributesBean> payments_attributes) {
            this.payments_attributes = payments_attributes;
        }

        public static class PaymentsAttributesBean {
            /**
             * The id is a String, so it is written quoted, for example "3" rather than 3.
             */
            private String payment_method_id;

            public String getPayment_method_id() {
                return payment_method_id;
            }

            public void setPayment_method_id(String payment_method_id) {
                this.payment_method_id = payment_method_id;
            }
        }
    }
}
