/*
 * Shows the home-page topics as rows, each with a title, a banner image and a grid of that topic's
 * products. Products arrive separately through setmItemDatas as a map from topic id strings to
 * product lists. Each bind builds a new HomeTopicItemAdapter for the row's grid and fills it from
 * the map entry whose key parses to the topic's id. Tapping rl_topic passes the topic to the Click
 * listener. Setting the map does not redraw, so rows pick up the new map only the next time they
 * are bound.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.network.respone.GetTopicResponse;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.ListBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTopicAdapter extends ListBaseAdapter<HomeTopicAdapter.ViewHolder, GetTopicResponse.TaxonsBean> {
    private Context mContext;
    private List<GetTopicResponse.TaxonsBean> mDatas = new ArrayList<>();
    private Click mClick;
    /**
     * Shared by all holders and overwritten on every bind, so it always refers to the grid adapter
     * of the most recently bound row.
     */
    private HomeTopicItemAdapter homeTopicItemAdapter;
    /**
     * Starts empty, so rows bound before setmItemDatas is called get empty grids. Keys must be
     * numeric strings, because bind parses them with Integer.valueOf.
     */
    private Map<String, List<QueryCategoryResponse.ProductsBean>> map = new HashMap<>();
    /**
     * Keys of topics whose products have been shown. It only grows, and each matching bind adds
     * the key again.
     */
    private List<String> topicIdList = new ArrayList<>();

    public HomeTopicAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public void setmItemDatas(Map<String, List<QueryCategoryResponse.ProductsBean>> mItemDatas) {
        this.map = mItemDatas;
    }

    public List<GetTopicResponse.TaxonsBean> getDatas() {
        return mDatas;
    }

    public Click getClick() {
        return mClick;
    }

    public void setClick(Click click) {
        mClick = click;
    }

    @Override
    public void refresh(List<GetTopicResponse.TaxonsBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(List<GetTopicResponse.TaxonsBean> datas) {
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
        viewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    class ViewHolder extends BaseHolder implements View.OnClickListener {
        GetTopicResponse.TaxonsBean mMode;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.egv_category_content)
        GridView egvCategoryContent;
        @Bind(R.id.rl_item)
        LinearLayout rlItem;
        @Bind(R.id.iv_topic)
        ImageView ivTopic;
        @Bind(R.id.rl_topic)
        RelativeLayout rlTopic;
        int mPosition;

        ViewHolder(Context context, int position) {
            super(context);
            ButterKnife.bind(this, mItemView);
            mPosition = position;
            mItemView.setOnClickListener(this);
            rlTopic.setOnClickListener(this);
        }

        public void bind(GetTopicResponse.TaxonsBean model) {
            mMode = model;
            tvTitle.setText(mMode.getName());
            // Every topic needs a non-null icon, because its banner_url is read here and passed to
            // the image loader.
            ImageLoader.getInstance().displayImage(mMode.getIcon().getBanner_url(), ivTopic);
            homeTopicItemAdapter = new HomeTopicItemAdapter(mContext);
            egvCategoryContent.setAdapter(homeTopicItemAdapter);
            for (String key : map.keySet()) {
                // Example: the map has keys "5" and "7", and the topic id is 7. If "5" comes
                // first, it is not in topicIdList, so the grid is refreshed with null. Then "7"
                // matches, so the grid gets that list, "7" is recorded and the loop stops. If no
                // key matches, the new adapter stays empty.
                if (mMode.getId() == (Integer.valueOf(key))) {
                    homeTopicItemAdapter.refresh(map.get(key));
                    topicIdList.add(key);
                    break;
                } else {
                    if (!topicIdList.contains(key)) {
                        homeTopicItemAdapter.refresh(null);
                    }
                }
            }
        }


        @Override
        public int getLayoutRes() {
            return R.layout.item_home_topic;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_topic:
                    // Requires setClick to have been called first, because mClick is used without
                    // a check.
                    mClick.onClickItemTopic(mMode);
                    break;
            }
        }
    }

    public interface Click {
        void onClickItemTopic(GetTopicResponse.TaxonsBean mMode);
    }
}
