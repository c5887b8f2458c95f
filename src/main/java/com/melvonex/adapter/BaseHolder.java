/*
 * Inflates the subclass's layout with no parent when the holder is built. getLayoutRes runs inside
 * this constructor, before any subclass fields are assigned.
 */
package com.melvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseHolder {

    protected Context mContext;
    public View mItemView;
    public BaseHolder(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mItemView = inflater.inflate(getLayoutRes(), null);
    }

    /**
     * 获取布局文件id
     */
    public abstract int getLayoutRes();
}
