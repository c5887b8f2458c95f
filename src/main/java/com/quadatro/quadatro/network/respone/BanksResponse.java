/*
 * Reads an error body whose messages sit at errors.base, a list of strings.
 */
package com.quadatro.quadatro.network.respone;

import java.util.List;

public class BanksResponse {
    private ErrorsBean errors;

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public static class ErrorsBean {
        private List<String> base;

        /**
         * Either errors or base is null when missing, so check both before reading messages.
         */
        public List<String> getBase() {
            return base;
        }

        public void setBase(List<String> base) {
            this.base = base;
        }
    }
}
