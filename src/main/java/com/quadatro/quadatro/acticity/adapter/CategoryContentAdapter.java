/*
 * Shows second-level category entries, each row with a name and a grid of that entry's own
 * sub-items. Callers fill it with refresh or add and set a Click listener. Binding a row builds a
 * new CategoryCotentItemAdapter for its grid. A click inside that grid reports a taxon id back
 * through onGetCategroyGoods. Taps on the row itself do nothing, because the holder's onClick has
 * an empty body.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.CategoryResponse;
import com.quadatro.quadatro.utils.custom.ExpandedGridView;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryContentAdapter extends ListBaseAdapter<CategoryContentAdapter.ViewHolder, CategoryResponse.TaxonsBeanXX.TaxonsBeanX> {
    private Context mContext;
    private List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> mDatas = new ArrayList<>();
    private Click mClick;

    public CategoryContentAdapter(Context context) {
        this.mContext = context;
    }

    public List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> getDatas() {
        return mDatas;
    }

    public Click getClick() {
        return mClick;
    }

    public void setClick(Click click) {
        mClick = click;
    }

    @Override
    public void refresh(List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> datas) {
        // Replaces rather than appends. A null list leaves the adapter empty but still triggers a
        // redraw.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> datas) {
        // Appends. A null list adds nothing, and the view is still told to redraw.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(mContext, position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        // Unlike CategoryAdapter, this does not update the holder's mPosition, which keeps the
        // value given at creation. bind only needs the entry.
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public interface Click {
        void onGetCategroyGoods(int categoryId);
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        CategoryResponse.TaxonsBeanXX.TaxonsBeanX mMode;
        @Bind(R.id.tv_category)
        TextView tvCategory;
        @Bind(R.id.egv_category_content)
        ExpandedGridView egvCategoryContent;
        @Bind(R.id.rl_item)
        LinearLayout rlItem;
        int mPosition;

        ViewHolder(Context context, int position) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPosition = position;
            // The root view listens for clicks, but onClick is empty, so only the grid's items
            // report anything.
            mItemView.setOnClickListener(this);
        }

        public void bind(CategoryResponse.TaxonsBeanXX.TaxonsBeanX model) {
            mMode = model;
            tvCategory.setText(mMode.getName());
            // A fresh grid adapter is built on every bind, so a recycled row never shows the
            // sub-items of the entry it held before.
            egvCategoryContent.setAdapter(new CategoryCotentItemAdapter(mContext, model,
                    new CategoryCotentItemAdapter.ItemClickListener() {
                        @Override
                        public void click(int taxid) {
                            // mClick is read when the grid reports a click, not at bind time. A
                            // listener set after binding still receives the taxon id.
                            mClick.onGetCategroyGoods(taxid);
                        }
                    }));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_category_content;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
