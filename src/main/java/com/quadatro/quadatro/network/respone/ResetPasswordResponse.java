/*
 * Reads a success flag and a flat errors list of strings, unlike the beans that nest their errors
 * inside an object.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class ResetPasswordResponse {
    private boolean success;
    private List<String> errors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
