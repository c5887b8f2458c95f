package com.quadatro.quadatro.acticity.base;

public class Urls {
    /**
     * Base for API requests; the trailing slash lets relative paths be appended. The system
     * property quadatro.request_url points it at another server.
     */
    public static final String REQUEST_URL = System.getProperty("quadatro.request_url", "https://api.shop.example/api/v1/");
}
