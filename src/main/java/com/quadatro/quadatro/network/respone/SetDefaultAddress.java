/*
 * Carries one flag under the JSON key default. The annotations map it for both Gson and fastjson,
 * because default is a Java keyword and cannot be the field's name.
 */
package com.quadatro.quadatro.network.respone;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class SetDefaultAddress {
    @SerializedName("default")
    @JSONField(name = "default")
    private boolean defaultX;

    public boolean isDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }
}
