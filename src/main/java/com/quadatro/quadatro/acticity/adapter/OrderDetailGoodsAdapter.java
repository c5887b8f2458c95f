/*
 * Lists the line items of an order as rows showing a cover image, title, price, quantity and an
 * add-to-cart button whose look depends on stock. refresh and add fill the adapter's own list,
 * getCount limits how many rows appear, and the base adapter then creates holders and binds each
 * one to the item at its position. A holder keeps its current item and position, so tapping its
 * add button either shows an out-of-stock toast or passes the position and variant id to the
 * listener set with setClick.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.ToastUtil;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends ListBaseAdapter<OrderDetailGoodsAdapter.ViewHolder, ShoppingCartResponse.LineItemsBean> {

    private Context mContext;
    private List<ShoppingCartResponse.LineItemsBean> mDatas = new ArrayList<>();
    /**
     * Only exactly "all" shows every item; any other value, including null, limits the list to
     * three rows.
     */
    private String type;

    private Click mClickItem;

    public OrderDetailGoodsAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    public Click getClick() {
        return mClickItem;
    }

    public void setClick(Click mClickItem) {
        this.mClickItem = mClickItem;
    }

    public interface Click {
        void onAddShoppingCart(int postion, int id);
    }

    @Override
    public void refresh(List<ShoppingCartResponse.LineItemsBean> datas) {
        // Replaces the contents; passing null leaves the list empty.
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<ShoppingCartResponse.LineItemsBean> datas) {
        // Appends after the existing items; null adds nothing but still triggers a redraw.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(mContext, position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        // The list hands holders to other rows, so each bind moves the holder to its row.
        viewHolder.mPostion = position;
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        // Example: with five items, "all" gives 5 and any other type gives 3; with two items, both
        // give 2.
        int count = 3;
        if ("all".equals(type)) {
            count = mDatas.size();
        } else {
            count = mDatas.size() <= 3 ? mDatas.size() : 3;

        }
        return count;
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.add_shopping_cart)
        TextView addShoppingCart;
        @Bind(R.id.tv_number)
        TextView tvNumber;

        /**
         * Item last bound, read again by onClick to decide what the add button does.
         */
        ShoppingCartResponse.LineItemsBean mMode;
        int mPostion;

        /**
         * The position is stored when the holder is created and moved on each bind; callbacks
         * report it.
         */
        ViewHolder(Context context, int postion) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPostion = postion;
            // onClick acts only on the add button's id, so a tap on the row itself passes through
            // the switch without effect.
            mItemView.setOnClickListener(this);
            addShoppingCart.setOnClickListener(this);
        }

        public void bind(ShoppingCartResponse.LineItemsBean model) {
            mMode = model;

            // Only the first image is loaded; when there are no images, the cover keeps whatever
            // it showed before.
            if (mMode.getVariant().getImages() != null && mMode.getVariant().getImages().size() > 0) {
                ImageLoader.getInstance().displayImage(mMode.getVariant().getImages().get(0).getProduct_url(), ivCover);
            }
            // Parses the price text as a number and prints it with two decimals in the default
            // locale, e.g. "12.5" becomes "€12.50"; non-numeric text throws NumberFormatException.
            tvPrice.setText("€" + String.format("%.2f", Double.valueOf(mMode.getPrice())));
            tvNumber.setText("×" + mMode.getQuantity());
            tvTitle.setText(mMode.getVariant().getName());

            // Both branches set the text, color and background, so a holder reused from an
            // out-of-stock row is fully switched back.
            if (mMode.getVariant().getTotal_on_hand() == 0) {
                addShoppingCart.setText(mContext.getResources().getString(R.string.moment_stockout));
                addShoppingCart.setTextColor(mContext.getResources().getColor(R.color.a8a8a8));
                addShoppingCart.setBackgroundResource(R.drawable.add_goods_bg1);
            } else {
                addShoppingCart.setText(mContext.getResources().getString(R.string.add_shopping_cart));
                addShoppingCart.setTextColor(mContext.getResources().getColor(R.color.main_color));
                addShoppingCart.setBackgroundResource(R.drawable.add_goods_bg2);
            }

        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_order_detail_goods;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_shopping_cart:
                    // Uses the same zero-stock test as bind, so the button acts exactly as it
                    // looks.
                    if (mMode.getVariant().getTotal_on_hand() == 0) {
                        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.moment_stockout));
                    } else {
                        mClickItem.onAddShoppingCart(mPostion, mMode.getVariant_id());
                    }
                    break;
            }
        }
    }
}
