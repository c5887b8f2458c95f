package com.quadatro.quadatro.network.respone;

/**
 * Carries the balance total as text, so it must be parsed before any arithmetic.
 */
public class GetBalanceResponse {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
