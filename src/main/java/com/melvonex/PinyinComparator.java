/*
 * Orders strings by plain String.compareTo, comparing UTF-16 code units one by one.
 */
package com.melvonex;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        return o1.compareTo(o2);
    }
}
