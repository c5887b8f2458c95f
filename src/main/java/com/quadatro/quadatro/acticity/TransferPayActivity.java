/*
 * Confirms payment of an existing order by a method other than card. initView reads the order
 * number, payment method id and balance flag from the launching intent. A tap on the okay button
 * runs nonCardsPay, which builds the payment request from those values and sends it with the
 * user's token. A response in the complete state resets the goods count, opens the success web
 * page and closes the pooled activities; any other state, or a failed call, shows a toast instead.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.PaymentMethod;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TransferPayActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;

    String orderNumber;
    int paymentMethodId;
    boolean isBalance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_pay_activity);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mMenuTitlebar.setTitleText(R.string.transfer_pay);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Without the extra the id is -1, and nonCardsPay still sends it, as the text "-1".
        paymentMethodId = getIntent().getIntExtra("paymentMethodId", -1);
        isBalance = getIntent().getBooleanExtra("isBalance", false);
    }

    @OnClick({R.id.tv_okay})
    public void onClickMessage(final View v) {
        switch (v.getId()) {
            case R.id.tv_okay: // 提交

                nonCardsPay();
                break;
        }
    }

    public void nonCardsPay() {
        // An empty or missing order number stops here with the network error toast, so no request
        // is sent.
        if(TextUtils.isEmpty(orderNumber)){
            ToastUtil.showToast(this,getString(R.string.network_anomaly));
        }else {
            PaymentMethod request = new PaymentMethod();
            PaymentMethod.OrderBean.PaymentsAttributesBean paymentsAttributesBean = new PaymentMethod.OrderBean.PaymentsAttributesBean();
            PaymentMethod.OrderBean orderBean = new PaymentMethod.OrderBean();
            List<PaymentMethod.OrderBean.PaymentsAttributesBean> mList = new ArrayList<>();

            // The single payment entry carries the method id as text, so id 3 becomes "3"; the
            // order sends store credit as 1 when isBalance is true and 0 otherwise.
            paymentsAttributesBean.setPayment_method_id(String.valueOf(paymentMethodId));
            mList.add(paymentsAttributesBean);
            orderBean.setChannel("android");
            if(isBalance)
                orderBean.setUse_store_credit(1);
            else orderBean.setUse_store_credit(0);
            orderBean.setPayments_attributes(mList);
            request.setOrder(orderBean);
            Log.i("dbg","dbg"+JSON.toJSON(request).toString());
            showLoading();

            mSub.add(mApi.nonCardsPay(orderNumber, JSON.toJSON(request).toString(),UserManager.getInstance().getToken())
                    .doOnError(throwable -> {
                       hideLoading();
                        ToastUtil.showToast(this,getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.empty())
                    .subscribe(r -> {
                        hideLoading();
                        if ("complete".equals(r.getState())) {
                            app.setGoodsNumber(0);
                            startActivity(new Intent(this, WebViewActivity.class).putExtra("url","http://h5.store.example/complete/transfer").putExtra("title", getResources().getString(R.string.submit_succeed)));
                            // The current activity joins the pool before the pool is finished, so
                            // this screen closes along with the others in the pool.
                            app.addActivityPool(this);
                            app.finishActivityPool();
                        } else {
                            ToastUtil.showToast(this, "下单失败，请稍后重试");
                        }
                    }));
        }
    }
}
