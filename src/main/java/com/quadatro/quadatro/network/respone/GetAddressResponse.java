/*
 * Models a list of saved addresses. Each holds a name, phone, street, city and zipcode, plus the
 * country and state both as ids and as nested id/name objects. The address, country and state
 * types implement Serializable, so one address can pass whole through Java serialization; the
 * outer list holder does not.
 */
package com.quadatro.quadatro.network.respone;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetAddressResponse {
    /**
     * Null, not empty, when the body has no address key.
     */
    private List<AddressBean> address;

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    /**
     * Serialization reaches the nested CountryBean and StateBean too; if either stopped
     * implementing Serializable, serializing an address would throw NotSerializableException.
     */
    public static class AddressBean implements Serializable {
        /**
         * An int, so a missing key reads as 0.
         */
        private int id;
        private String firstname;
        private String lastname;
        /**
         * full_name arrives as its own field; nothing here builds it from firstname and lastname.
         */
        private String full_name;
        private String phone;
        private String address1;
        private String city;
        private String zipcode;
        /**
         * country_id and state_id sit beside the nested country and state objects. The two copies
         * are filled independently, and nothing here keeps them equal.
         */
        private int country_id;
        private int state_id;
        private CountryBean country;
        private StateBean state;
        /**
         * The JSON key is default, which is a Java keyword, so the field carries another name.
         * SerializedName maps it for Gson and JSONField for fastjson, so both libraries use the
         * same key; dropping either annotation would make that library use defaultX. A missing key
         * reads as false.
         */
        @SerializedName("default")
        @JSONField(name = "default")
        private boolean defaultX;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public int getState_id() {
            return state_id;
        }

        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        public CountryBean getCountry() {
            return country;
        }

        public void setCountry(CountryBean country) {
            this.country = country;
        }

        public StateBean getState() {
            return state;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public static class CountryBean implements Serializable {
            private int id;
            private String name;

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
        }

        public static class StateBean implements Serializable {
            private int id;
            private String name;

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
        }
    }
}
