/*
 * Shows a home-page topic's products as tiles with a cover image, a name, the current price and,
 * when discounted, a struck-through original price. getView reuses row views through a ViewHolder
 * stored as the view's tag. It converts each stored topic product into a
 * QueryCategoryResponse.ProductsBean by writing it out with fastjson and parsing it back, then
 * fills the tile from that object's master. Tapping a tile opens GoodsDetailActivity with the
 * converted product under the goodsDetail extra.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.GoodsDetailActivity;
import com.quadatro.quadatro.network.respone.GetHomeThemeResponse;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.JSONS;

import java.util.ArrayList;
import java.util.List;

public class HomeNewGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds copies of the items passed to refresh, so the caller's list object is not kept.
     */
    private List<GetHomeThemeResponse.TopicsBean.ProductsBean> mDatas=new ArrayList<>();
    private ItemClickListener listener;
    public HomeNewGoodsAdapter(Context context) {
        this.mContext = context;
    }
    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    public void refresh(List<GetHomeThemeResponse.TopicsBean.ProductsBean> datas) {
        mDatas.clear();
        if (datas!=null){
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
        // Row ids are simply positions, so they do not follow a product when refresh changes the
        // order.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its holder saved as the tag only when no recycled view is
        // offered. Otherwise the tag returns the holder bound when that view was first created.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.item_home_topic_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // JSON.toJSON turns the topic product into a JSON structure. JSONS.parseObject reads its
        // text into the product type that the detail screen receives.
        final QueryCategoryResponse.ProductsBean mModel=JSONS.parseObject(JSON.toJSON(mDatas.get(i)).toString(), QueryCategoryResponse.ProductsBean.class);
        if (mModel!=null){
            holder.tvTitle.setText(mModel.getMaster().getName());
            // The cover uses the first image's product_url. With no images it shows the loader's
            // picture for an empty URI.
            if (mModel.getMaster().getImages()!=null&&mModel.getMaster().getImages().size()>0){
                ImageLoader.getInstance().displayImage(mModel.getMaster().getImages().get(0).getProduct_url(),holder.ivCover);
            } else {
                ImageLoader.getInstance().displayImage(null, holder.ivCover);
            }

            holder.tvPrice.setText(mModel.getMaster().getDisplay_price());
            // The original price shows only when it is strictly greater than the current price.
            // For example, origin 120 against price 99 shows it, while 99 against 99 hides it.
            if (Double.valueOf(mModel.getMaster().getOrigin_price())>Double.valueOf(mModel.getMaster().getPrice())){
                holder.tvPriceOriginal.setVisibility(View.VISIBLE);
                holder.tvPriceOriginal.setText(mModel.getMaster().getDisplay_origin_price());
                // setFlags replaces the paint's flags with anti-aliasing plus strike-through
                // instead of adding to the existing flags.
                holder.tvPriceOriginal.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint. STRIKE_THRU_TEXT_FLAG );
            }else{
                // Hiding the view is required here, because a recycled row may still show a struck
                // price from an earlier product.
                holder.tvPriceOriginal.setVisibility(View.GONE);
            }

            // A new listener is set on every call, so the tap opens the product shown now, not the
            // one the recycled view first held.
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // putExtra with an object compiles only if ProductsBean is Serializable or
                    // Parcelable.
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goodsDetail",mModel));
                }
            });
        }

        return convertView;
    }
    class ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_price_original)
        TextView tvPriceOriginal;
        @Bind(R.id.rl_item)
        LinearLayout rlItem;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface  ItemClickListener{
        void click(int type,int categoryType);
    }
}
