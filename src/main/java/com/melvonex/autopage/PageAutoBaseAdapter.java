/*
 * Pager adapter for an endlessly scrolling carousel, with a pool of detached page views sorted by
 * type. With two or more items getCount reports Integer.MAX_VALUE pages, and each page position
 * maps back to an item through position % getItemCount(). destroyItem detaches a page and parks it
 * in the pool under "type" plus its view type. instantiateItem takes a pooled view of the matching
 * type if one exists and otherwise calls getItemView. It then runs buildView on the view before
 * adding it. Subclasses with several page layouts override getItemViewType so that views are
 * reused only within one type.
 */
package com.melvonex.autopage;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自动轮播的适配
 */
public abstract class PageAutoBaseAdapter extends PagerAdapter {
    protected Context mContext;

    /**
     * 这里用Map缓存View
     */
    private Map<String, List<View>> mViewMap = new ArrayMap<>();

    public PageAutoBaseAdapter(Context cxt) {
        this.mContext = cxt;
    }

    /**
     * item数量
     */
    protected abstract int getItemCount();

    /**
     * 返回view
     */
    protected abstract View getItemView(int position);

    /**
     * 页面的view缓存区分类型
     */
    protected int getItemViewType(int position) {
        return 0;
    }

    /**
     * 页面数据处理
     */
    protected abstract void buildView(View view, int position);


    @Override
    public final int getCount() {
        // For example, 0 items give 0 pages, 1 item gives a single page with no scrolling, and 3
        // items give Integer.MAX_VALUE pages.
        return getItemCount() <= 0 ? 0 : (getItemCount() == 1 ? 1 : Integer.MAX_VALUE);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the match.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        //判断类型; with no items left the page goes back under the default type
        int viewType = getItemCount() <= 0 ? 0 : getItemViewType(position % getItemCount());
        //移除并缓存
        List<View> viewList = mViewMap.get("type" + viewType);
        if (viewList == null) {
            viewList = new ArrayList<>();
            mViewMap.put("type" + viewType, viewList);
        }
        // The containment check keeps a view from being pooled twice and then handed out twice.
        if (!viewList.contains(object)) {
            viewList.add((View) object);
        }
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        //判断类型
        int viewType = getItemViewType(position % getItemCount());
        View view;
        //获取缓存view
        List<View> viewList = mViewMap.get("type" + viewType);

        //获取view
        if (viewList == null || viewList.isEmpty()) {
            view = getItemView(position % getItemCount());
        } else {
            // The first pooled view is taken and removed so that no other page gets it.
            view = viewList.get(0);
            viewList.remove(view);
        }

        //显示数据
        buildView(view, position % getItemCount());
        container.addView(view);

        return view;
    }
}
