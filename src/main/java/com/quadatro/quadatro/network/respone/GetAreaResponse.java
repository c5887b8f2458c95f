/*
 * Models a list of states, each an id and a name. Both types implement Serializable, so the whole
 * response can pass through Java serialization.
 */
package com.quadatro.quadatro.network.respone;

import java.io.Serializable;
import java.util.List;

public class GetAreaResponse implements Serializable {
    /**
     * Null when the body omits states.
     */
    private List<StatesBean> states;

    public List<StatesBean> getStates() {
        return states;
    }

    public void setStates(List<StatesBean> states) {
        this.states = states;
    }

    public static class StatesBean implements Serializable {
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
