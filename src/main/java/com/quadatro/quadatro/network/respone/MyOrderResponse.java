/*
 * Holds a list of orders, each shaped like a cart response; the list starts empty, so getOrders is
 * non-null unless setOrders is given null.
 */
package com.quadatro.quadatro.network.respone;

import java.util.ArrayList;
import java.util.List;

public class MyOrderResponse {
   List<ShoppingCartResponse> orders= new ArrayList<>();

    public List<ShoppingCartResponse> getOrders() {
        return orders;
    }

    public void setOrders(List<ShoppingCartResponse> orders) {
        this.orders = orders;
    }
}
