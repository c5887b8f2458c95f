package com.quadatro.quadatro.acticity.base;

public class Urls {
    /**
     * Base for API requests; the trailing slash lets relative paths be appended.
     */
    public static final String REQUEST_URL = "https://api.shop.example/api/v1/";
}
