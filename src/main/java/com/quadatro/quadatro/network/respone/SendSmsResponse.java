/*
 * Carries one request_id string from the body; it is null when the body omits it.
 */
package com.quadatro.quadatro.network.respone;

public class SendSmsResponse {
    private String request_id;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
