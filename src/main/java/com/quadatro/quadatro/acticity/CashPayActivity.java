/*
 * Confirms a non-card payment for an order. The order number, payment method id and balance flag
 * arrive as intent extras in initView. Tapping okay runs nonCardsPay, which builds a PaymentMethod
 * body, serializes it with fastjson and posts it together with the user's token. A "complete"
 * state resets the cart count, opens the cash completion page in WebViewActivity and finishes the
 * pooled activities; any other state shows a failure toast.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.PaymentMethod;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CashPayActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;

    String orderNumber;
    int paymentMethodId;
    boolean isBalance=false;//余额是否选中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_pay_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.cash_pay);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        orderNumber =getIntent().getStringExtra("orderNumber");
        // Falls back to -1 when the extra is missing, and that value is then sent as the string
        // "-1".
        paymentMethodId=getIntent().getIntExtra("paymentMethodId",-1);
        isBalance=getIntent().getBooleanExtra("isBalance",false);
    }

    @OnClick({R.id.tv_okay})
    public void onClickMessage(View v) {
        switch (v.getId()) {
            case R.id.tv_okay:
                nonCardsPay();
                break;

        }

    }


    public void nonCardsPay() {
            // Without an order number, nothing is sent and only the network toast appears.
            if (TextUtils.isEmpty(orderNumber)){
                ToastUtil.showToast(this,getString(R.string.network_anomaly));
                return;
            }
            PaymentMethod paymentMethod = new PaymentMethod();
            PaymentMethod.OrderBean.PaymentsAttributesBean paymentsAttributesBean = new PaymentMethod.OrderBean.PaymentsAttributesBean();
            PaymentMethod.OrderBean orderBean = new PaymentMethod.OrderBean();
            List<PaymentMethod.OrderBean.PaymentsAttributesBean> mList = new ArrayList<>();
            // The single payment entry carries the method id as text; for example, id 5 is sent as
            // "5".
            paymentsAttributesBean.setPayment_method_id(String.valueOf(paymentMethodId));
            mList.add(paymentsAttributesBean);
            orderBean.setChannel("android");
            // The balance choice is sent as 1 when selected and 0 otherwise.
            if (isBalance){
                orderBean.setUse_store_credit(1);
            }else {
                orderBean.setUse_store_credit(0);
            }
            orderBean.setPayments_attributes(mList);
            paymentMethod.setOrder(orderBean);
            showLoading();
            // Errors hide the spinner and show a toast in doOnError, then become an empty stream,
            // so the success lambda below runs only for a real response.
            mSub.add(
                    mApi.nonCardsPay(orderNumber, JSON.toJSON(paymentMethod).toString(), UserManager.getInstance().getToken())
                            .doOnError(throwable -> {
                                hideLoading();
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            }).onExceptionResumeNext(Observable.empty())
                            .onErrorResumeNext(Observable.<ShoppingCartResponse>empty()).subscribe(response -> {
                        hideLoading();
                        // Calling equals on the literal keeps a null state from throwing; a null
                        // state simply falls to the failure toast.
                        if ("complete".equals(response.getState())){
                            app.setGoodsNumber(0);
                            startActivity(new Intent(this, WebViewActivity.class).
                                    putExtra("url","http://h5.shop.example/complete/cash").
                                    putExtra("title",getResources().getString(R.string.submit_succeed)));
                            // This screen joins the activity pool before the pool is finished, so
                            // it is closed along with the other pooled screens.
                            app.addActivityPool(this);
                            app.finishActivityPool();

                        }else {
                            // Any state other than "complete" shows a fixed message saying the
                            // order failed and asking the user to retry later.
                            ToastUtil.showToast(this, "下单失败，请稍后重试");
                        }
                    }));
        }


}
