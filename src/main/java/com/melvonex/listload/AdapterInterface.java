/*
 * Lets list loading either replace an adapter's rows or append a page.
 */
package com.melvonex.listload;

import java.util.List;

public interface AdapterInterface<T>{
    void setData(List<T> data);
    void addData(List<T> data);
}
