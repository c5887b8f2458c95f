/*
 * Shows a list of top-level category entries, each as a name on a row. The row at cur_pos gets a
 * white background and every other row gets ceaeaea. Callers fill it with refresh or add, set
 * cur_pos and register a Click listener. Tapping a row's ll_item area passes that entry's child
 * taxons and its row position to the listener. setCur_pos does not redraw by itself, so the
 * highlight only moves when rows are bound again, for example after refresh or
 * notifyDataSetChanged.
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
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ListBaseAdapter<CategoryAdapter.ViewHolder, CategoryResponse.TaxonsBeanXX> {
    private Context mContext;
    /**
     * The adapter's own list: refresh and add copy the caller's items into it. getDatas returns
     * this same live list, not a copy.
     */
    private List<CategoryResponse.TaxonsBeanXX> mDatas=new ArrayList<>();
    private Click mClick;
    /**
     * Index of the highlighted row. The starting value of -1 matches no position, so every row
     * starts with the ceaeaea background.
     */
    public int cur_pos = -1;
    public CategoryAdapter(Context context) {
        this.mContext = context;
    }
    public int getCur_pos() {
        return cur_pos;
    }

    public void setCur_pos(int cur_pos) {
        this.cur_pos = cur_pos;
    }

    public List<CategoryResponse.TaxonsBeanXX> getDatas() {
        return mDatas;
    }

    public Click getClick() {
        return mClick;
    }

    public void setClick(Click click) {
        mClick = click;
    }

    @Override
    public void refresh(List<CategoryResponse.TaxonsBeanXX> datas) {
        // Replaces the contents. A null list leaves the adapter empty, and the view is still told
        // to redraw.
        mDatas.clear();
        if (datas!=null){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(List<CategoryResponse.TaxonsBeanXX> datas) {
        // Appends to the current rows. A null list adds nothing, but the view is still told to
        // redraw.
        if (datas!=null){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // bindViewHolder moves the holder to each row it shows, so highlighting and the click
        // callback use the row's own position when rows are recycled.
        return new ViewHolder(mContext,position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        // The position must be stored before bind runs, because bind compares it with cur_pos to
        // choose the background.
        viewHolder.mPosition = position;
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
    class  ViewHolder extends BaseHolder  implements View.OnClickListener{
        CategoryResponse.TaxonsBeanXX mMode;
        @Bind(R.id.tv_category)
        TextView tvCategory;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        int mPosition;

        ViewHolder(Context context,int position) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPosition=position;
            mItemView.setOnClickListener(this);
            // Both the root view and ll_item get this listener, but onClick only acts on the
            // ll_item id.
            llItem.setOnClickListener(this);
        }

        public void bind(CategoryResponse.TaxonsBeanXX model) {
            mMode=model;
            tvCategory.setText(mMode.getName());
            if (mPosition==cur_pos){
                llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else{
                llItem.setBackgroundColor(mContext.getResources().getColor(R.color.ceaeaea));
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_category;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_item:
                    // Requires setClick to have been called before any tap, because mClick is used
                    // here without a check.
                    mClick.onSeleteCategroy(mMode.getTaxons(),mPosition);
                    break;
            }
        }
    }
    public interface Click {
        void onSeleteCategroy(List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> categroy, int postion);
    }
}
