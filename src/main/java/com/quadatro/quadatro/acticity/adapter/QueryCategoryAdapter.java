/*
 * Lists products from a category query as rows with a title, current price, an original price
 * struck through when it is higher, a cover image, colored tag chips and an add-to-cart button.
 * refresh and add fill the adapter's own list, every item becomes a row, and each holder is bound
 * to the item at its position. A holder keeps its item and position; tapping the row sends both to
 * the listener's onClickItem, and tapping the add button either shows a toast or sends the
 * position and master id to onAddShoppingCart.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.ToastUtil;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class QueryCategoryAdapter extends ListBaseAdapter<QueryCategoryAdapter.ViewHolder, QueryCategoryResponse.ProductsBean> {

    private List<QueryCategoryResponse.ProductsBean> mDatas = new ArrayList<>();

    private Context mContext;

    private Click mClickItem;

   /**
    * Created once from the context's system service and used for each tag view built in bind.
    */
   LayoutInflater mInflate = null;

    public QueryCategoryAdapter(Context context) {
        this.mContext = context;
        mInflate = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Click getClick() {
        return mClickItem;
    }

    public void setClick(Click mClickItem) {
        this.mClickItem = mClickItem;
    }

    public interface Click {
        void onAddShoppingCart(int postion, int id);

        void onClickItem(int postion, QueryCategoryResponse.ProductsBean productsBean);
    }

    @Override
    public void refresh(List<QueryCategoryResponse.ProductsBean> datas) {
        // Replaces the contents, and null leaves the list empty; add below appends instead, and
        // both methods redraw.
        mDatas.clear();
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<QueryCategoryResponse.ProductsBean> datas) {
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(mContext, position);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.mPostion = position;
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price_original)
        TextView tvPriceOriginal;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.add_shopping_cart)
        TextView addShoppingCart;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.id_flowlayout)
        TagFlowLayout idFlowlayout;

        QueryCategoryResponse.ProductsBean mMode;
        int mPostion;

        /**
         * The position is stored when the holder is created and again on each bind, and both
         * callbacks report that stored position.
         */
        ViewHolder(Context context, int postion) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPostion = postion;
            mItemView.setOnClickListener(this);
            addShoppingCart.setOnClickListener(this);
            rlItem.setOnClickListener(this);
        }

        public void bind(QueryCategoryResponse.ProductsBean model) {
            mMode = model;

            tvTitle.setText(mMode.getMaster().getName());
            tvPrice.setText(mMode.getMaster().getDisplay_price());
            // Both prices arrive as text and are compared as numbers: an origin of "20.00" against
            // a price of "15.00" shows the struck original price, while equal values hide it.
            if (Double.valueOf(mMode.getOrigin_price()) > Double.valueOf(mMode.getPrice())) {
                tvPriceOriginal.setVisibility(View.VISIBLE);
                tvPriceOriginal.setText(mMode.getMaster().getDisplay_origin_price());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
                tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvPriceOriginal.setVisibility(View.GONE);
            }

            // Only the first image is loaded; when there is none, the cover is left unchanged.
            if (mMode.getMaster().getImages() != null && mMode.getMaster().getImages().size() > 0) {
                ImageLoader.getInstance().displayImage(mMode.getMaster().getImages().get(0).getProduct_url(), ivCover);
            }

            // The button is greyed only when stock is zero and the master is also unavailable;
            // zero stock with an available master keeps the button active.
            if (mMode.getTotal_on_hand() == 0 && !mMode.getMaster().isIs_available()) {
                addShoppingCart.setText(mContext.getResources().getString(R.string.moment_stockout));
                addShoppingCart.setTextColor(mContext.getResources().getColor(R.color.a8a8a8));
                addShoppingCart.setBackgroundResource(R.drawable.add_goods_bg1);
            } else {
                addShoppingCart.setText(mContext.getResources().getString(R.string.add_shopping_cart));
                addShoppingCart.setTextColor(mContext.getResources().getColor(R.color.main_color));
                addShoppingCart.setBackgroundResource(R.drawable.add_goods_bg2);
            }

            if (mMode.getTags() != null && mMode.getTags().size() > 0) {
                idFlowlayout.setVisibility(View.VISIBLE);
                // Each tag is packed as "name,color" and split again in getView, e.g.
                // "New,#FF0000" gives the label New on red. This holds only while the name
                // contains no comma, and the color part must be in a form Color.parseColor
                // accepts, or it throws.
                List<String> tagsList = new ArrayList<String>();
                for (int i = 0; i < mMode.getTags().size(); i++) {
                    tagsList.add(mMode.getTags().get(i).getName() + "," + mMode.getTags().get(i).getColor());
                }
                // A fresh adapter on each bind replaces the tags left over from the row this
                // holder showed before.
                idFlowlayout.setAdapter(new TagAdapter<String>(tagsList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated against the flow layout so it gets matching layout parameters,
                        // but not attached here; the returned view is handed back to the flow
                        // layout.
                        TextView tv = (TextView) mInflate.inflate(R.layout.item_tags,
                                idFlowlayout, false);
                        tv.setText(s.split(",") [0]);
                        tv.setBackgroundColor(Color.parseColor(s.split(",") [1]));
                        return tv;
                    }
                });

            } else {
                // Hiding the layout leaves any earlier adapter in place, but out of sight.
                idFlowlayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_query_category;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item:
                    // Reports the stored position together with the whole product bean.
                    mClickItem.onClickItem(mPostion, mMode);
                    break;
                case R.id.add_shopping_cart:
                    // Repeats bind's two-part stock test, so the toast appears exactly when the
                    // button is greyed.
                    if (mMode.getTotal_on_hand() == 0 && !mMode.getMaster().isIs_available()) {
                        ToastUtil.showToast(mContext, "暂时缺货") ;
                    } else {
                        // Reports the master's id together with the stored position.
                        mClickItem.onAddShoppingCart(mPostion, mMode.getMaster().getId());
                    }
                    break;
            }
        }
    }
}
