/*
 * Shows the account balance. onCreate inflates the layout and binds the views. initView then sets
 * the title and back icon and calls getBalance at once. getBalance shows a loader, requests the
 * balance and writes response.getTotal() into tvBalance.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import rx.Observable;

public class BalanceActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.balance);
        menuTitlebar.setLeftText("",R.mipmap.back);
        getBalance();
    }

    private void getBalance() {
        showLoading();
        // On failure, doOnError hides the loader and shows a toast. The error is then swapped for
        // an empty stream, so the subscriber sees only delivered responses.
        mSub.add(mApi.getBalance()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                   // A null response gets the same network warning as a failed request, and the
                   // balance text stays unchanged.
                   if(response ==null) {
                       ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }else{
                      tvBalance.setText(response.getTotal());
                   }
                }));
    }
}
