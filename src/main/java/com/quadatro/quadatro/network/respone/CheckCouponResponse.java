/*
 * Reads a coupon check result. successful is the boolean flag while success is a string, so
 * isSuccessful and getSuccess return different things; error is also a string, null when absent.
 */
package com.quadatro.quadatro.network.respone;

public class CheckCouponResponse {
    private boolean successful;
    private String success;
    private String error;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
