/*
 * Shows the signed-in user's profile and a menu of rows that each open another screen. initView
 * sets the title and loads the profile, and onResume loads it again, so changes made in a screen
 * opened from here show up on return. Each load sends the stored token, saves the returned user id
 * through UserManager and fills the name, phone and avatar views; a network failure ends in a
 * toast. Row taps reach onClickMessage, which starts the activity that matches the tapped view's
 * id.
 */
package com.quadatro.quadatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.AddressManageActivity;
import com.quadatro.quadatro.acticity.BalanceActivity;
import com.quadatro.quadatro.acticity.BankManageActivity;
import com.quadatro.quadatro.acticity.MyOrderActivity;
import com.quadatro.quadatro.acticity.PersonInfoActivity;
import com.quadatro.quadatro.acticity.SeetingActivity;
import com.quadatro.quadatro.acticity.ServiceActivity;
import com.quadatro.quadatro.acticity.WebViewActivity;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.UserInfoResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;

public class PersonFragment extends BaseFragment {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    @Bind(R.id.rl_bank)
    RelativeLayout rlBank;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(R.id.rl_service)
    RelativeLayout rlService;
    @Bind(R.id.rl_explain_pay)
    RelativeLayout rlExplainPay;
    @Bind(R.id.rl_my_order)
    RelativeLayout rlMyOrder;


    // show the loading indicator only until the first response arrives
    boolean flag=true;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        menuTitlebar.setTitleText(R.string.me);
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; once a load has succeeded, flag is false and these reloads show
        // no loading indicator.
        getUserInfo();
    }

    public void getUserInfo() {
        // flag stays true after a failed load, because only the success path clears it, so the
        // next attempt shows the indicator again.
        if(flag) showLoading();
        // After doOnError hides the loader and shows the toast, the two resume operators turn any
        // error into an empty stream, so the subscriber, which has no error handler, only receives
        // responses.
        mSub.add(mApi.getUserInfo(UserManager.getInstance().getToken())
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    flag=false;
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        // Stores the numeric id as a string, e.g. 42 becomes "42".
                        UserManager.getInstance().saveUserId(String.valueOf(response.getId()));
                        showData(response);

                    }
                }));
    }

    /**
     * Each field is written only when it is present, so a reload that lacks a value keeps what the
     * view already shows. Nickname is applied after name and so wins when both are set: name A
     * with nickname B shows B.
     */
    private void showData(UserInfoResponse response) {
        if (!TextUtils.isEmpty(response.getName())) {
            tvName.setText(response.getName());
        }
        if (!TextUtils.isEmpty(response.getNickname())) {
            tvName.setText(response.getNickname());
        }
        if (!TextUtils.isEmpty(response.getPhone())) {
            tvPhone.setText(response.getPhone());
        }
        // The avatar object is null-checked before its URL is read; ImageLoader then loads the
        // image into the round head view.
        if (response.getAvatar() != null && !TextUtils.isEmpty(response.getAvatar().getNormal_url())) {
            ImageLoader.getInstance().displayImage(response.getAvatar().getNormal_url(), userHead);
        }

    }

    /**
     * The id list must match the views wired in the generated binder; each id goes to one case
     * below, and any other id falls to the default and does nothing.
     */
    @OnClick({R.id.rl_user_info, R.id.rl_balance, R.id.rl_my_order, R.id.rl_bank, R.id.rl_address, R.id.rl_setting, R.id.rl_service, R.id.rl_explain_pay, R.id.rl_my_discount})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                startActivity(new Intent(getContext(), BankManageActivity.class));
                break;
            case R.id.rl_address:
                startActivity(new Intent(getContext(), AddressManageActivity.class));
                break;
            case R.id.rl_user_info:
                startActivity(new Intent(getContext(), PersonInfoActivity.class));
                break;
            case R.id.rl_balance:
                startActivity(new Intent(getContext(), BalanceActivity.class));
                break;
            case R.id.rl_my_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;
            case R.id.rl_my_discount:
                // The discount page opens in the web view with a type extra of coupons and a title
                // from resources, unlike the rl_explain_pay case below, which passes only the url
                // and title extras.
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url","http://h5.shopapp.example/user/coupons#availble")
                        .putExtra("type","coupons")
                        .putExtra("title", getResources().getString(R.string.my_discount))
                );

                break;
            case R.id.rl_setting:
                startActivity(new Intent(getContext(), SeetingActivity.class));
                break;
            case R.id.rl_service:
                startActivity(new Intent(getContext(), ServiceActivity.class));
                break;
            case R.id.rl_explain_pay:
                startActivity(new Intent(getContext(),WebViewActivity.class)
                        .putExtra("url", "http://h5.shopapp.example/delivery-fee")
                        .putExtra("title", getResources().getString(R.string.explain_pay1)));
                break;
            default:
                break;
        }
    }
}
