/*
 * Fills the home grid with top-level categories, one cell each showing the name. refresh replaces
 * the list and redraws the grid. A tap passes the category's id and its position to the listener,
 * if one is set.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The home categories grid: one cell a category, a tap hands its id to the listener.
 */
public class HomeCategoryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter; refresh copies callers' lists into it.
     */
    private List<CategoryResponse.TaxonsBeanXX> mDatas = new ArrayList<>();
    private ItemClickListener listener;

    public HomeCategoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Optional: taps are ignored while no listener is set.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the grid.
     */
    public void refresh(List<CategoryResponse.TaxonsBeanXX> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Cells are inflated once and then reused for other rows.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_category_cell, null);
        }
        final CategoryResponse.TaxonsBeanXX mModel = mDatas.get(i);
        ((TextView) convertView.findViewById(R.id.tv_category)).setText(mModel.getName());
        // Set on every bind, so a reused cell reports its current category and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(mModel.getId(), i);
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void click(int id, int postion);
    }
}
