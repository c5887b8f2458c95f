/*
 * Shows a topic's products in an expanding grid, fetched from the network, with a cached copy for
 * each topic to fall back on. onCreateView inflates and binds the layout, then initView builds the
 * adapter and starts the request for topicId, so setTopicId must be called before initView runs. A
 * successful response is saved to preferences as JSON under a key built from the topic id and then
 * passed to the adapter. A failure shows a toast and reloads the cached copy instead.
 */
package com.quadatro.quadatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.HomeTopicItemAdapter;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.network.respone.GetTopicProducts;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.quadatro.quadatro.utils.custom.ExpandedGridView;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import rx.Observable;

public class HomeTopicItemFragment extends BaseFragment {

    @Bind(R.id.egv_category_content)
    ExpandedGridView egvCategoryContent;
    @Bind(R.id.rl_item)
    LinearLayout rlItem;
    HomeTopicItemAdapter homeTopicItemAdapter;
    QueryCategoryResponse queryCategoryResponse;
    /**
     * Topic whose products are fetched; it stays 0 if it is never set.
     */
    int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void HomeTopicItemFragment(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // The adapter must exist before the request starts, because both the success path and the
        // error path refresh it.
        homeTopicItemAdapter = new HomeTopicItemAdapter(getContext());
        egvCategoryContent.setAdapter(homeTopicItemAdapter);
        getTopicProducts(topicId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_home_topic_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }


    public void getTopicProducts(int id) {
        Log.i("dev","获取topic下前6个商品");
        showLoading();
        // doOnError handles the failure first, then the two resume operators replace any error
        // with an empty stream, so the subscriber, which has no error handler, only ever receives
        // responses.
        mSub.add(mApi.getTopicProducts(id)
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    // fall back to the cached response
                    queryCategoryResponse = JSONS.parseObject(mSb.getString("home_topic_item_" + id, null), GetTopicProducts.class);
                    // Each topic has its own cached copy. If parsing gives null, the list is left
                    // as it is.
                    if (queryCategoryResponse != null)
                        homeTopicItemAdapter.refresh(queryCategoryResponse.getProducts());
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        // Caches the response as JSON under this topic's key, e.g. id 7 gives
                        // home_topic_item_7, which the error path reads back.
                        mSb.edit().putString("home_topic_item_" + id, JSONS.parseJson(response)).apply();
                        homeTopicItemAdapter.refresh(response.getProducts());
                    }
                }));
    }
}
