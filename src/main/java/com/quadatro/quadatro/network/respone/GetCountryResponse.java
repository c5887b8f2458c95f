/*
 * Models countries, with a count held beside the list.
 */
package com.quadatro.quadatro.network.respone;

import java.io.Serializable;
import java.util.List;

public class GetCountryResponse implements Serializable {
    /**
     * count is read from the body, not computed from countries, so it can differ from
     * countries.size().
     */
    private int count;
    private List<CountriesBean> countries;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CountriesBean> getCountries() {
        return countries;
    }

    public void setCountries(List<CountriesBean> countries) {
        this.countries = countries;
    }

    /**
     * Serializable here and on the outer class, so either the response or a single country can
     * pass through Java serialization.
     */
    public static class CountriesBean implements Serializable {
        private int id;
        private String name;
        /**
         * An int, 0 when the key is missing.
         */
        private int numcode;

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

        public int getNumcode() {
            return numcode;
        }

        public void setNumcode(int numcode) {
            this.numcode = numcode;
        }
    }
}
