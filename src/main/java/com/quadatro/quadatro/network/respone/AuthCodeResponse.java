/*
 * Carries one result string, which is null when the body lacks the key.
 */
package com.quadatro.quadatro.network.respone;

public class AuthCodeResponse {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
