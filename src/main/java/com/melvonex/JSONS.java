package com.melvonex;

import com.alibaba.fastjson.JSON;

/**
 * fastjson helpers for cached copies and error bodies: missing or unreadable text gives null.
 */
public class JSONS {
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String parseJson(Object object) {
        return JSON.toJSONString(object);
    }
}
