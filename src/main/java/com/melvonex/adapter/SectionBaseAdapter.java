/*
 * Applies the holder-reuse pattern to a sectioned list, once for item rows with holders of type T
 * and once for section headers with type K. Each path stores its holder on the view under
 * R.id.empty_view when the view is new. It reads the holder back from a recycled view and then
 * calls the matching bind method before returning the holder's item view. Subclasses create and
 * bind both kinds of holder from section and position. Both kinds share one tag key, so each cast
 * depends on convertView having come from the same kind of row.
 */
package com.melvonex.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.sectionview.SectionedBaseAdapter;
import com.melvonex.R;

public abstract class SectionBaseAdapter<T extends BaseHolder, K extends BaseHolder> extends SectionedBaseAdapter {


    @Override
    public View getItemView(int section, int position, View convertView,
                            ViewGroup parent) {
        T holder;
        if (convertView == null) {//不存在，创建
            holder = createViewHolder(section,position, parent);

            //存储holder
            if (holder != null)
                holder.mItemView.setTag(R.id.empty_view, holder);
        } else {//取出已存在的
            // Casts to T on the assumption that this view was produced by getItemView.
            holder = (T) convertView.getTag(R.id.empty_view);
        }
        bindViewHolder(holder, section,position);
        return holder.mItemView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        K holder;
        if (convertView == null) {//不存在，创建
            holder = createSectionViewHolder(section, parent);

            //存储holder
            if (holder != null)
                holder.mItemView.setTag(R.id.empty_view, holder);
        } else {//取出已存在的
            // Casts to K on the assumption that this view was produced by getSectionHeaderView.
            holder = (K) convertView.getTag(R.id.empty_view);
        }
        bindViewSectionHolder(holder, section);
        return holder.mItemView;
    }

    /**
     * Items are not exposed through the adapter; lookups return null and every id is 0.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * 获取item holder
     */
    public abstract T createViewHolder(int section, int position, ViewGroup parent);

    /**
     * 获取Header item holder
     */
    public abstract K createSectionViewHolder(int section, ViewGroup parent);

    /**
     * item holder 绑定数据
     */
    public abstract void bindViewHolder(T holder, int section, int position);

    /**
     * sectionholder 绑定数据
     */
    public abstract void bindViewSectionHolder(K holder, int section);
}
