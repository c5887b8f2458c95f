/*
 * Fills a grid with one sub-category's child categories, one cell each showing the name. A tap on
 * a cell passes that category's id to the listener given at construction. The list is copied once
 * in the constructor and never changed afterwards.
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
 * The grid of one sub-category's own categories; a tap hands the category id to the listener.
 */
public class CategoryCotentItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX.TaxonsBean> mDatas = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * A null child list leaves the grid empty; model itself must not be null.
     */
    public CategoryCotentItemAdapter(Context context, CategoryResponse.TaxonsBeanXX.TaxonsBeanX model, ItemClickListener listener) {
        this.mContext = context;
        this.listener = listener;
        if (model.getTaxons() != null) {
            mDatas.addAll(model.getTaxons());
        }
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
        // The position serves as id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Cells are inflated once and then reused for other rows.
            convertView = View.inflate(mContext, R.layout.item_category_cell, null);
        }
        final CategoryResponse.TaxonsBeanXX.TaxonsBeanX.TaxonsBean mModel = mDatas.get(i);
        ((TextView) convertView.findViewById(R.id.tv_category)).setText(mModel.getName());
        // Set on every bind, so a reused cell reports the category it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called directly, so the constructor's listener must be non-null.
                listener.click(mModel.getId());
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void click(int taxid);
    }
}
