/*
 * Reads a registration error body whose messages sit at errors.full_messages. Either errors or the
 * list is null when absent, so check both before reading.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class RegisterEmailErrorResponse {
    private ErrorsBean errors;

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public static class ErrorsBean {
        private List<String> full_messages;

        public List<String> getFull_messages() {
            return full_messages;
        }

        public void setFull_messages(List<String> full_messages) {
            this.full_messages = full_messages;
        }
    }
}
