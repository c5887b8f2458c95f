/*
 * Shows a RecyclerView of topics from `GetTopicResponse`. Each row has a title, a banner image and
 * a GridView of that topic's products, which it looks up in a map keyed by topic id. `refresh`
 * replaces the topic list and `add` appends to it; both redraw. `setmItemDatas` only swaps the
 * map, so rows pick up new products the next time they are bound. Tapping a row's `rl_topic` area
 * passes that row's topic to the `Click` listener.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTopicAdapter1 extends RecyclerView.Adapter<HomeTopicAdapter1.ViewHolder> {

    private Activity mActivity;
    private Click mClick;
    /**
     * Owned list; `refresh` and `add` copy the caller's elements into it instead of keeping the
     * caller's list.
     */
    private List<GetTopicResponse.TaxonsBean> mDatas = new ArrayList<>();
    /**
     * Overwritten on every `bind`, so it holds the grid adapter of the most recently bound row.
     */
    private HomeTopicItemAdapter homeTopicItemAdapter;
    /**
     * Keys are topic ids written as decimal strings. `bind` parses each key with
     * `Integer.valueOf`, so a non-numeric key throws `NumberFormatException`.
     */
    private Map<String, List<QueryCategoryResponse.ProductsBean>> map = new HashMap<>();
    /**
     * Records each map key that matched a topic in `bind`. It grows on every such match, and a
     * repeated match adds the key again.
     */
    private List<String> topicIdList = new ArrayList<>();

    public HomeTopicAdapter1(Activity activity) {
        mActivity = activity;
    }

    /**
     * Replaces the map reference without notifying, so rows already on screen keep the products
     * they showed.
     */
    public void setmItemDatas(Map<String, List<QueryCategoryResponse.ProductsBean>> map) {
        this.map = map;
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

    /**
     * A null argument leaves the list empty. Rows are redrawn in either case.
     */
    public void refresh(List<GetTopicResponse.TaxonsBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing, but every row is still redrawn.
     */
    public void add(List<GetTopicResponse.TaxonsBean> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        GetTopicResponse.TaxonsBean mMode;
        int mPosition;

        ViewHolder(ViewGroup parent) {
            // Inflated through the activity's inflater against the RecyclerView, so the row keeps
            // its own layout params.
            super(mActivity.getLayoutInflater().inflate(R.layout.item_home_topic, parent, false));
            ButterKnife.bind(this, itemView);
            rlTopic.setOnClickListener(this);
        }

        public void bind(int position) {
            // The topic is kept in `mMode` so `onClick` reports the topic this row last showed.
            mMode = mDatas.get(position);
            tvTitle.setText(mMode.getName());
            // `getIcon()` must be non-null, or this line throws.
            ImageLoader.getInstance().displayImage(mMode.getIcon().getBanner_url(), ivTopic);
            // A fresh grid adapter starts empty, so a recycled row does not keep the previous
            // topic's products.
            homeTopicItemAdapter = new HomeTopicItemAdapter(mActivity);
            egvCategoryContent.setAdapter(homeTopicItemAdapter);
            // Fill the grid with the products cached for this topic's id, if any
            for (String key : map.keySet()) {
                // Example: for a topic with id 12 and key "12", the grid gets `map.get("12")`,
                // "12" is recorded, and the loop stops. A non-matching key that was never recorded
                // calls `refresh(null)`, which leaves the new adapter empty. If no key matches,
                // the grid stays empty.
                if (mMode.getId() == Integer.valueOf(key)) {
                    homeTopicItemAdapter.refresh(map.get(key));
                    topicIdList.add(key);
                    break;
                } else if (!topicIdList.contains(key)) {
                    homeTopicItemAdapter.refresh(null);
                }
            }
        }


        @Override
        public void onClick(View view) {
            // Only `rl_topic` has this listener. `setClick` must have been called before a tap,
            // because `mClick` is used without a null check.
            switch (view.getId()) {
                case R.id.rl_topic:
                    mClick.onClickItemTopic(mMode);
                    break;
            }
        }
    }

    /**
     * Receives the topic of the row whose `rl_topic` area was tapped.
     */
    public interface Click {
        void onClickItemTopic(GetTopicResponse.TaxonsBean model);
    }
}
