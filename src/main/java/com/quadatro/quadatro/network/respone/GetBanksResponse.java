/*
 * Models saved credit cards, each with an id, a holder name, last digits, expiry month and year,
 * and a card type; every field except the id is text. Only CreditCardsBean is Serializable, so
 * single cards, not the whole holder, can go through Java serialization.
 */
package com.quadatro.quadatro.network.respone;

import java.io.Serializable;
import java.util.List;

public class GetBanksResponse {
    /**
     * Null, not empty, when the body omits credit_cards.
     */
    private List<CreditCardsBean> credit_cards;

    public List<CreditCardsBean> getCredit_cards() {
        return credit_cards;
    }

    public void setCredit_cards(List<CreditCardsBean> credit_cards) {
        this.credit_cards = credit_cards;
    }

    public static class CreditCardsBean implements Serializable {
        private int id;
        private String name;
        /**
         * Holds only what the body sends; nothing here derives it from a full number.
         */
        private String last_digits;
        /**
         * Month and year are strings, so a month of "05" stays "05", where an int would give 5.
         */
        private String month;
        private String year;
        /**
         * Free text; nothing here checks it against a set of card types.
         */
        private String cc_type;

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

        public String getLast_digits() {
            return last_digits;
        }

        public void setLast_digits(String last_digits) {
            this.last_digits = last_digits;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCc_type() {
            return cc_type;
        }

        public void setCc_type(String cc_type) {
            this.cc_type = cc_type;
        }
    }
}
