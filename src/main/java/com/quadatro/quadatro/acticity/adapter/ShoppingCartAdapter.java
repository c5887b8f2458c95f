/*
 * Shows shopping-cart line items in a list and sends the add and delete taps on each row to a
 * Click listener. The adapter owns one list of LineItemsBean that refresh replaces and add
 * extends, and each change calls notifyDataSetChanged so the list asks for its rows again.
 * bindViewHolder then feeds the item at that index to ViewHolder.bind. The type string given at
 * construction picks the row mode: "delete" shows the delete icon and hides prices, "subtract"
 * adds an available-count line, and anything else shows prices and the quantity control. setClick
 * must be called before a row's add or delete view is tapped.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表适配器
 */
public class ShoppingCartAdapter extends ListBaseAdapter<ShoppingCartAdapter.ViewHolder, ShoppingCartResponse.LineItemsBean> {

    private Context mContext;
    /**
     * Backing list, created empty and never replaced, so getDatas hands callers the same list the
     * rows are drawn from; changing it directly needs a later notifyDataSetChanged.
     */
    private List<ShoppingCartResponse.LineItemsBean> mDatas = new ArrayList<>();
    /**
     * Receives row taps; onClick uses it without a null check.
     */
    private Click mClick;
    /**
     * Mode string that bind compares against "delete" and "subtract"; any other value, null
     * included, gives the default price layout.
     */
    String type;

    public ShoppingCartAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    public List<ShoppingCartResponse.LineItemsBean> getDatas() {
        return mDatas;
    }

    public Click getClick() {
        return mClick;
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    @Override
    public void refresh(List<ShoppingCartResponse.LineItemsBean> datas) {
        // Clearing before adding means a null argument empties the list instead of keeping the old
        // rows.
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<ShoppingCartResponse.LineItemsBean> datas) {
        // Appends without removing duplicates; a null list still triggers a redraw with unchanged
        // data.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder createViewHolder(int i, ViewGroup viewGroup) {
        // The index passed here is only a starting value, because bindViewHolder overwrites
        // mPosition on every bind.
        return new ViewHolder(mContext, i);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int i) {
        // The list hands holders to other rows, so each bind moves the holder to its row.
        viewHolder.mPosition = i;
        viewHolder.bind(mDatas.get(i));
    }

    @Override
    public int getCount() {
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {

        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_goods_describe)
        TextView tvGoodsDescribe;
        @Bind(R.id.tv_lable)
        TextView tvLable;
        @Bind(R.id.tv_understock)
        TextView tvUnderstock;
        @Bind(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @Bind(R.id.rl_add)
        LinearLayout rlAdd;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_price_original)
        TextView tvPriceOriginal;
        @Bind(R.id.tv_goods_tension)
        TextView tvGoodsTension;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.tv_can_paynumber)
        TextView tvCanPaynumber;
        int mPosition;
        ShoppingCartResponse.LineItemsBean mMode;

        ViewHolder(Context context, int position) {
            super(context);
            // Fields must be bound before the listeners below are attached, since ivDelete and
            // rlAdd are null until then.
            ButterKnife.bind(this, mItemView);
            this.mPosition = position;
            // The whole row, the delete icon and the quantity control all share this holder as
            // their listener, and onClick tells them apart by view id.
            mItemView.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            rlAdd.setOnClickListener(this);
        }

        public void bind(ShoppingCartResponse.LineItemsBean item) {
            mMode = item;
            // Uses the first image's URL, and only when the variant has at least one image.
            if (mMode.getVariant().getImages() != null && mMode.getVariant().getImages().size() > 0) {
                ImageLoader.getInstance().displayImage(mMode.getVariant().getImages().get(0).getProduct_url(), ivCover);
            }
            // The price string is parsed as a double and shown with two decimals, so "12.5"
            // becomes "€12.50". String.format uses the default locale, which can give "€12,50".
            tvPrice.setText("€" + String.format("%.2f", Double.valueOf(mMode.getPrice())));
            tvGoodsNumber.setText(String.valueOf(mMode.getQuantity()));
            tvGoodsDescribe.setText(mMode.getVariant().getName());


            // Stock below 10 shows the low-stock note: 9 on hand shows it, 10 hides it.
            if (mMode.getVariant().getTotal_on_hand() < 10) {
                tvGoodsTension.setVisibility(View.VISIBLE);
            } else {
                tvGoodsTension.setVisibility(View.GONE);
            }
            // Prices are compared as numbers after parsing, so "20.00" against "15.00" shows the
            // discount label, while equal prices hide it.
            if (Double.valueOf(mMode.getVariant().getOrigin_price()) > Double.valueOf(mMode.getVariant().getPrice())) {
                tvLable.setVisibility(View.VISIBLE);
            } else {
                tvLable.setVisibility(View.GONE);
            }
            // This block runs after the checks above and overrides their visibility choices, so in
            // delete mode the low-stock and discount views stay hidden whatever the stock and
            // prices are.
            if ("delete".equals(type)) {
                tvGoodsTension.setVisibility(View.GONE);
                rlAdd.setVisibility(View.GONE);
                tvUnderstock.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                tvPriceOriginal.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvLable.setVisibility(View.GONE);
                tvCanPaynumber.setVisibility(View.GONE);
            } else {
                if ("subtract".equals(type)) {
                    tvCanPaynumber.setVisibility(View.VISIBLE);
                    // String.replace swaps every '0' character in the cna_paynumber text for the
                    // stock count, so with 7 on hand each 0 in the resource becomes 7.
                    tvCanPaynumber.setText(mContext.getResources().getString(R.string.cna_paynumber).replace("0", "" + mMode.getVariant().getTotal_on_hand()));
                } else {
                    tvCanPaynumber.setVisibility(View.GONE);
                }
                ivDelete.setVisibility(View.GONE);
                rlAdd.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                if (Double.valueOf(mMode.getVariant().getOrigin_price()) > Double.valueOf(mMode.getVariant().getPrice())) {
                    tvPriceOriginal.setVisibility(View.VISIBLE);
                    tvPriceOriginal.setText(mMode.getVariant().getDisplay_origin_price());
                    tvLable.setVisibility(View.VISIBLE);
                    // setFlags replaces the paint's whole flag set with strike-through plus
                    // anti-aliasing.
                    tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvPriceOriginal.setVisibility(View.GONE);
                    tvLable.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_shopping_cart1;
        }

        @Override
        public void onClick(View v) {
            // The quantity is read back from the displayed text, which bind filled from
            // getQuantity. It is parsed on every click, including taps on the row itself, which
            // the switch then ignores.
            int number = Integer.valueOf(tvGoodsNumber.getText().toString().trim());
            switch (v.getId()) {
                default:
                    break;
                case R.id.rl_add:
                    // The count and price views are handed over so the listener can update them in
                    // place after changing the quantity.
                    mClick.onChangeLineItemNumber(mMode.getId(), mMode.getVariant().getTotal_on_hand(), tvGoodsNumber, tvPrice, mPosition, number);
                    break;
                case R.id.iv_delete:
                    // Passes mMode.getId() as the id and mPosition as the row index the listener
                    // can remove.
                    mClick.onDeleteItem(mMode.getId(), mPosition);
                    break;

            }
        }
    }

    /**
     * Callbacks for row actions; the parameter named orderId receives the line item's own id from
     * mMode.getId().
     */
    public interface Click {
        void onChangeLineItemNumber(int orderId, int totalOnHand, TextView tvGoodsNumber, TextView tvPrice, int position, int number);

        void onDeleteItem(int orderId, int position);
    }
}
