/*
 * Holds a single success flag with its getter and setter; the flag is false until it is set.
 */
package com.quadatro.quadatro.network.respone;

public class UpPhotoResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
