/*
 * Shows the user's orders in a pull-to-refresh list. onCreate binds the views, then initView sets
 * up the title bar, creates the adapter, registers the refresh listener and loads the orders once.
 * getMyOrder fetches the orders through mApi. The flag field makes only the loads before the first
 * success show the loading indicator, so later pull-down refreshes reload without it.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.MyOrderAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import rx.Observable;

public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.plv_listview)
    PullToRefreshListView plvListview;
    MyOrderAdapter mMyOrderAdapter;
    /**
     * Stays true until a request returns a non-null response. While it is true, getMyOrder shows
     * the loading indicator.
     */
    boolean flag =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pullrefresh_listview);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mMenuTitlebar.setTitleText(R.string.myorder);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        mMyOrderAdapter = new MyOrderAdapter(this);

        plvListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyOrder();
                // The refresh spinner is closed after a fixed 1000 ms, whether or not the request
                // has finished. The null check covers the field having been cleared by then.
                plvListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (plvListview != null) {
                            plvListview.onRefreshComplete();
                        }
                    }
                }, 1000);
            }

            // Pulling up does nothing; only pulling down reloads the orders.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        getMyOrder();
    }



    public void getMyOrder() {
        if (flag) {
            showLoading();
        }
        // After the toast, errors are turned into an empty stream, so the subscribe lambda runs
        // only when a result arrives.
        mSub.add(mApi.getMyOrder().doOnError(throwable -> {
            hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if(null == response){
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }else {
                        flag = false;
                        // Each successful load refreshes the adapter with the new orders and sets
                        // it on the list again.
                        mMyOrderAdapter.refresh(response.getOrders());
                        plvListview.setAdapter(mMyOrderAdapter);
                    }
                }));
    }
}
