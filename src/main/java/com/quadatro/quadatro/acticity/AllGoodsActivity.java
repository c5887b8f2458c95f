/*
 * Shows every line item of a ShoppingCartResponse passed in through the intent, in a list whose
 * pull gestures are turned off. Each row's add-to-cart callback posts one unit of that row's
 * variant through mApi, and the outcome becomes a toast. An HTTP error status is reported as out
 * of stock, and any other failure as a network problem.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.OrderDetailGoodsAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class AllGoodsActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    OrderDetailGoodsAdapter mOrderDetailGoodsAdapter;

    @Bind(R.id.plv_listview)
    PullToRefreshListView plvListview;

    ShoppingCartResponse mShoppingCartResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pullrefresh_listview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.all_goods);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        // The extra must be present. Its line items are read right away, so a missing extra ends
        // in a NullPointerException at the refresh call.
        mShoppingCartResponse = (ShoppingCartResponse) getIntent().getSerializableExtra("mShoppingCartResponse");
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, "all");
        mOrderDetailGoodsAdapter.refresh(mShoppingCartResponse.getLine_items());
        plvListview.setAdapter(mOrderDetailGoodsAdapter);
        // Both pull directions are disabled, so the list stays static and nothing here reloads it.
        plvListview.setMode(PullToRefreshBase.Mode.DISABLED);
        mOrderDetailGoodsAdapter.setClick(new OrderDetailGoodsAdapter.Click() {

            @Override
            public void onAddShoppingCart(int position,int variant_id) {
                addShoppingCart(variant_id);
            }
        });
    }

    /**
     * For variant_id 7 this builds the body {"line_item":{"quantity":"1","variant_id":"7"}}, with
     * both values sent as strings. Because HashMap is used, the key order inside may differ.
     */
    public void addShoppingCart(int variant_id){
        Map<String,String> shoppingCat = new HashMap<String,String>();
        Map<String,Map> lineItem = new HashMap<String,Map>();
        shoppingCat.put("quantity",String.valueOf(1));
        shoppingCat.put("variant_id",String.valueOf(variant_id));
        lineItem.put("line_item",shoppingCat);
        Log.i("devlog",JSON.toJSON(lineItem).toString());
        showLoading();
        mSub.add(mApi.addShoppingCart(JSON.toJSON(lineItem).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    // An HttpException means the server answered with an error status. Its body is
                    // logged, the out-of-stock message is shown, and the return skips the generic
                    // message. If reading the body throws, control falls through to the network
                    // message.
                    if (throwable instanceof HttpException) {
                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                        try {
                            Log.i("devlog",body.string());
                            ToastUtil.showToast(this,getString(R.string.stockout));
                            return;
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(this,getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe((ShoppingCartResponse response) -> {
                    hideLoading();
                    // A failed call never reaches this point, because its error was replaced by an
                    // empty stream. The check only guards against a null reply.
                    if(response==null){
                        ToastUtil.showToast(this,getString(R.string.network_anomaly));
                    }else{
                        ToastUtil.showToast(this,getString(R.string.add_cart_succeed));
                    }
                }));
    }
}
