/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.quadatro.quadatro.utils.custom;

public class ComCheckhelper {
    public static boolean isNullOrEmpty(String s) {
        // trim removes leading and trailing whitespace, so "   " counts as empty.
        return s == null || s.trim().length() == 0;
    }
}
