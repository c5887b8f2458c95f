/*
 * Lists orders, each shown from a `ShoppingCartResponse`. A row shows the creation date, a state
 * label from `ToolsHelper.setState`, the item count, the display total and up to four item
 * thumbnails. `refresh` replaces the orders and `add` appends; both copy elements and redraw.
 * Tapping the row's `rl_item` container starts `OrderDetailActivity`, passing the order number
 * under the extra "number".
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.OrderDetailActivity;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.ToolsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends ListBaseAdapter<MyOrderAdapter.ViewHolder, ShoppingCartResponse> {
    private Context mContext;

    /**
     * Owned copy of the orders, read by `bindViewHolder` and `getCount`.
     */
    private List<ShoppingCartResponse> mDatas = new ArrayList<>();

    public MyOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument empties the list. The list is notified in either case.
     */
    @Override
    public void refresh(List<ShoppingCartResponse> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the list unchanged but still redraws.
     */
    @Override
    public void add(List<ShoppingCartResponse> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        // The holder stores the creation position in `mPosition`.
        return new ViewHolder(mContext, position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.iv_goods1)
        ImageView ivGoods1;
        @Bind(R.id.iv_goods2)
        ImageView ivGoods2;
        @Bind(R.id.iv_goods3)
        ImageView ivGoods3;
        @Bind(R.id.iv_goods4)
        ImageView ivGoods4;
        @Bind(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_right_arrow)
        ImageView ivRightArrow;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        ShoppingCartResponse mMode;
        int mPosition;
        /**
         * Every `bind` appends the same four views again. The list therefore grows by four per
         * bind, while indices 0 to 3 always give `ivGoods1` to `ivGoods4`.
         */
        List<ImageView> mList = new ArrayList<>();

        ViewHolder(Context context, int position) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPosition = position;
            mItemView.setOnClickListener(this);
            // Both the row view and `rlItem` get this listener, but `onClick` acts only on
            // `rl_item`.
            rlItem.setOnClickListener(this);
        }

        /**
         * `created_at` must contain "T". Otherwise `indexOf` returns -1 and `substring` throws
         * `StringIndexOutOfBoundsException`.
         */
        public void bind(ShoppingCartResponse model) {
            mMode = model;
            // Keep only the date part of the ISO timestamp
            String time = mMode.getCreated_at().substring(0, mMode.getCreated_at().indexOf("T"));
            tvTime.setText(time);
            // `String.replace` swaps every "0" in the localized text for the line-item count.
            // Example: a text with a single "0" and 3 items shows 3 there, but any other "0" in
            // the text would change too.
            tvGoodsNumber.setText(mContext.getString(R.string.goods_number).replace("0", mMode.getLine_items().size() + ""));
            tvPrice.setText(mMode.getDisplay_total());
            ToolsHelper.setState(mMode.getState(), tvState, mContext);
            // All four thumbnails are hidden first, so a recycled row does not keep the images of
            // an earlier order.
            ivGoods1.setVisibility(View.GONE);
            ivGoods2.setVisibility(View.GONE);
            ivGoods3.setVisibility(View.GONE);
            ivGoods4.setVisibility(View.GONE);
            mList.add(ivGoods1);
            mList.add(ivGoods2);
            mList.add(ivGoods3);
            mList.add(ivGoods4);
            // Show thumbnails of at most the first four line items
            for (int i = 0; i < mMode.getLine_items().size(); i++) {
                // Caps the thumbnails at four. With 6 items only items 0 to 3 are drawn, while the
                // count text still says 6. An item with no images leaves its own slot hidden, and
                // later items do not move into it.
                if (i <= 3) {
                    if (mMode.getLine_items().get(i).getVariant().getImages() != null && mMode.getLine_items().get(i).getVariant().getImages().size() > 0) {
                        // `getVariant()` must be non-null for each of the first four items.
                        ImageLoader.getInstance().displayImage(mMode.getLine_items().get(i).getVariant().getImages().get(0).getProduct_url(), mList.get(i));
                        mList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_my_order;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Any click from a view whose id is not `rl_item` falls through and does nothing.
                case R.id.rl_item:
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("number", mMode.getNumber()));
                    break;
            }
        }
    }
}
