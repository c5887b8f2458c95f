/*
 * A page of rows, a result message and a last-page flag.
 */
package com.melvonex.listload;

import java.util.List;

public interface DataMode<T>{
    List<T> getList();
    String getResultMessage();

    boolean isPageLast();
}
