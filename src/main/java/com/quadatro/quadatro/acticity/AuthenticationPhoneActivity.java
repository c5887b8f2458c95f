/*
 * Collects a phone number and passes it on to code verification. onCreate inflates the layout,
 * binds the views and runs initView, which picks the title from the "type" extra. Tapping confirm
 * goes through onClickMessage to authPhone. authPhone checks the trimmed input, adds this activity
 * to the app's activity pool and opens RegisterAuthCodeActivity with type "auth" and the phone.
 * getCountry fetches countries and opens a selection screen when any come back.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import rx.Observable;

public class AuthenticationPhoneActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    String type;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it uses menuTitlebar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setLeftText("",R.mipmap.back);
        type = getIntent().getStringExtra("type");
        // Only the exact value "change" selects the authentication title; a missing extra or any
        // other value shows the find-password title.
        if ("change".equals(type)) {
            menuTitlebar.setTitleText(R.string.authentication);
        } else {
            menuTitlebar.setTitleText(R.string.find_password);
        }
    }

    public void getCountry() {
        showLoading();
        // doOnError hides the loader and warns before the resume operators turn the error into an
        // empty stream, so the subscriber runs only for a real response.
        mSub.add(mApi.getCountry()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    // A null response or a count of zero is reported like a network failure, and
                    // no screen opens.
                    if (response != null && response.getCount() > 0) {
                        Intent intent = new Intent(this,SelectDistributionActivity.class);
                        intent.putExtra("country",response);
                        intent.putExtra("type","country");
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }
                }));
    }


    @OnClick(R.id.tv_ok)
    public void onClickMessage(View v){
        switch (v.getId()){
            case R.id.tv_ok:
                authPhone();
                break;
        }
    }

    public void authPhone() {
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToast(this, getString(R.string.please_phone));
        }else if(phone.length()<4){
            ToastUtil.showToast(this, getString(R.string.error_phone));
        }else{
            app.addActivityPool(this);
            startActivity(new Intent(this, RegisterAuthCodeActivity.class).putExtra("type", "auth").putExtra("phone",phone));
        }
    }



}
