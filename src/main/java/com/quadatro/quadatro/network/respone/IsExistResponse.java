/*
 * Carries one exist flag; a missing key reads as false.
 */
package com.quadatro.quadatro.network.respone;

public class IsExistResponse {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
