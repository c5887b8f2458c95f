/*
 * Base list adapter that reuses row holders. For a new row, getView builds a holder through
 * createViewHolder and stores it on its view under R.id.empty_view. For a recycled row it reads
 * the holder back from that tag. In both cases bindViewHolder fills the holder before its item
 * view is returned. Subclasses supply the count and the data methods, while getItem and getItemId
 * return null and 0.
 */
package com.melvonex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvonex.R;

import java.util.List;

public abstract class ListBaseAdapter<T extends BaseHolder,V> extends BaseAdapter{
    /**
     * 刷新数据
     */
    public abstract void refresh(List<V> datas);
    /**
     * 添加数据
     */
    public abstract void add(List<V> datas);

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public abstract T createViewHolder(int position,ViewGroup parent);
    public abstract void bindViewHolder(T holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T holder;
        if (convertView == null) {//不存在，创建
            holder =createViewHolder(position,parent);

            //存储holder
            if (holder != null)
                holder.mItemView.setTag(R.id.empty_view, holder);
        } else {//取出已存在的
            // The unchecked cast relies on convertView being a view that this adapter returned
            // earlier.
            holder = (T) convertView.getTag(R.id.empty_view);
        }
        bindViewHolder(holder, position);
        return holder.mItemView;
    }
}
