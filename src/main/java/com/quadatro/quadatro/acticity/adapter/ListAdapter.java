/*
 * Lists strings through the `ListBaseAdapter` holder pattern. Each row shows the text before the
 * first comma, and a tap passes the full string to `ClickItem`. `refresh` replaces the rows and
 * `add` appends to them; both copy the caller's elements and redraw. The row layout comes from the
 * holder's `getLayoutRes`.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends ListBaseAdapter<ListAdapter.ViewHolder, String> {
    private Context mContext;

    /**
     * Owned copy of the rows. `getCount` and `bindViewHolder` both read from it.
     */
    private List<String> mDatas = new ArrayList<>();
    private ClickItem mClickItem;

    public ListAdapter(Context context) {
        mContext = context;
    }

    public ClickItem getClickItem() {
        return mClickItem;
    }

    public void setClickItem(ClickItem clickItem) {
        mClickItem = clickItem;
    }

    /**
     * A null argument empties the list. The list is notified in either case.
     */
    @Override
    public void refresh(List<String> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still redraws.
     */
    @Override
    public void add(List<String> datas) {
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
    public void bindViewHolder(ViewHolder viewHolder, final int position) {
        // The position must be below `getCount()`, or `get` throws.
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        @Bind(R.id.iv_item)
        TextView mIvItem;

        String mModel;

        ViewHolder(Context context, int position) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mItemView.setOnClickListener(this);
        }

        /**
         * Example: "Red,Large" shows "Red", and a string without a comma shows whole. A null model
         * throws here.
         */
        public void bind(String model) {
            mModel = model;
            // Show only the part before the first comma
            mIvItem.setText(model.split(",")[0]);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_list;
        }

        /**
         * The whole row view is clickable. `setClickItem` must have been called first, because
         * `mClickItem` is used without a null check.
         */
        @Override
        public void onClick(View view) {
            mClickItem.onClickItem(mModel);
        }
    }

    public interface ClickItem {
        void onClickItem(String model);
    }
}
