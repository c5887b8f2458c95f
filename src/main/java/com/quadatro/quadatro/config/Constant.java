/*
 * Holds app-wide values: a base URL and a mutable page size.
 */
package com.quadatro.quadatro.config;

public final class Constant {
    public final static String url="http://android.shopapp.example";
    public static int pageNum=20;
}
