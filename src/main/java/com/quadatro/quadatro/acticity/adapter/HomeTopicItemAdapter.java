/*
 * Backs a GridView of product cells for one topic. Each cell shows the product's master title,
 * first image, display price and, when it is higher than the price, the original price struck
 * through. `getView` reuses cells through a holder stored in the view tag. It works on a JSON
 * round-trip copy of the product, and a tap starts `GoodsDetailActivity` with that copy under the
 * extra "goodsDetail". `refresh` replaces all items and redraws.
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
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.JSONS;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HomeTopicItemAdapter extends BaseAdapter {
    private Context mContext;

    private ItemClickListener listener;
    private int id;

    private List<QueryCategoryResponse.ProductsBean> mDatas = new ArrayList<>();
    public CompositeSubscription mSub = new CompositeSubscription();// rx逻辑处理集合

    public HomeTopicItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument empties the grid. The grid is notified in either case.
     */
    public void refresh(List<QueryCategoryResponse.ProductsBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches yield `mDatas.size()`.
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is refreshed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no recycled view. Its holder is kept in the
        // tag so a recycled cell skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_home_topic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Copy the item through JSON so the detail screen gets its own instance
        final QueryCategoryResponse.ProductsBean mModel = JSONS.parseObject(JSON.toJSON(mDatas.get(position)).toString(), QueryCategoryResponse.ProductsBean.class);
        // `getMaster()` must be non-null for every product. Every field read below goes through
        // it.
        holder.tvTitle.setText(mModel.getMaster().getName());
        // Without images the cover shows the loader's picture for an empty URI.
        if (mModel.getMaster().getImages() != null && mModel.getMaster().getImages().size() > 0) {
            ImageLoader.getInstance().displayImage(mModel.getMaster().getImages().get(0).getProduct_url(), holder.ivCover);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.ivCover);
        }
        holder.tvPrice.setText(mModel.getMaster().getDisplay_price());
        // Both prices are parsed with `Double.valueOf`, so a null or non-numeric string throws.
        // Example: origin "25.00" and price "19.90" give 25.0 > 19.9, so the struck-through
        // original is shown. Equal prices hide it. The else branch also hides it on a recycled
        // cell that showed it before.
        if (Double.valueOf(mModel.getMaster().getOrigin_price()) > Double.valueOf(mModel.getMaster().getPrice())) {
            holder.tvPriceOriginal.setVisibility(View.VISIBLE);
            holder.tvPriceOriginal.setText(mModel.getMaster().getDisplay_origin_price());
            // `setFlags` replaces all paint flags with just strike-through and anti-alias.
            holder.tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tvPriceOriginal.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this position's copy, so a recycled
        // cell opens the product it currently shows.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("goodsDetail", mModel));
            }
        });
        return convertView;
    }


    /**
     * Looks up its views by id once through ButterKnife, when a cell is inflated.
     */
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

    public interface ItemClickListener {
        void click(int position);

    }
}
