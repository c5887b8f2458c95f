/*
 * Login screen: it reads the name and password fields, builds a JSON login request, and on success
 * stores the returned access token, marks the user logged in and closes. onCreate inflates the
 * layout and binds the views with ButterKnife before initView runs, so the fields are usable only
 * after that bind. onClickMessage sends the login link to login() and opens other screens for the
 * other three links. The request is added to the inherited mSub, with showLoading and hideLoading
 * around it.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.utils.ToolsHelper;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_find_pass)
    TextView tvFindPass;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * setLeftText gets an empty label plus the back icon. This must run after ButterKnife.bind, or
     * menuTitlebar is still null.
     */
    private void initView() {
        menuTitlebar.setTitleText(R.string.login);
        menuTitlebar.setLeftText("",R.mipmap.back);
    }

    public void login() {
        // Both inputs are trimmed, so input of only spaces counts as empty and is rejected below
        // with a toast, without any network call.
        final String username = etName.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(this, getString(R.string.input_username));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.input_password));
            return;
        }
        Map<String,String> loginInfo = new HashMap<>();
        String type;
        if (ToolsHelper.validEmail(username)){
            type = "email";
            loginInfo.put("email",username);
            loginInfo.put("phone","");
        }else {
            type = "phone";
            loginInfo.put("phone",username);
            loginInfo.put("email","");
        }
        // code is always sent empty. The whole map is serialised with fastjson into one JSON
        // string, and that string is what mApi.login receives.
        loginInfo.put("code","");
        loginInfo.put("password",password);
        loginInfo.put("type",type);
        loginInfo.put("device","android");
        showLoading();
        // doOnError only reacts to a failure. The two resume operators that follow replace any
        // error with an empty stream, so after a failure the subscribe lambda never runs and no
        // error reaches the subscriber.
        mSub.add(mApi.login(JSON.toJSON(loginInfo).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    // For an HTTP error status, the error body is read and logged, a login-error
                    // toast is shown, and return skips the network toast. A non-HTTP failure, or
                    // an IOException while reading the body, falls through to the network-anomaly
                    // toast.
                    if (throwable instanceof HttpException) {
                        ResponseBody responseBody = ((HttpException)throwable).response().errorBody();
                        try {
                            String responseString = responseBody.string();
                            Log.i("dev",responseString);
                            ToastUtil.showToast(this, getString(R.string.login_error));
                            return;
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    // A null item is treated like a network failure. A response without a
                    // non-empty access token is reported as a login error.
                    if(null == response){
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }else {
                        if (!TextUtils.isEmpty(response.getAccess_token())) {
                            // The token is saved before the logged-in flag is set. finish() then
                            // closes only this screen, returning to whatever started it.
                            UserManager.getInstance().saveToken(response.getAccess_token());
                            UserManager.getInstance().saveLogin(true);
                            ToastUtil.showToast(this, getString(R.string.login_succeed));
                            LoginActivity.this.finish();
                        }else {
                            ToastUtil.showToast(this, getString(R.string.login_error));
                        }
                    }
                }));
    }

    @OnClick({R.id.tv_login, R.id.tv_find_pass, R.id.tv_register, R.id.tv_protocol})
    public void onClickMessage(View view) {
        // The password-reset and register links both open RegisterPhoneActivity and differ only in
        // the "type" extra. The protocol link passes a fixed address and a localized title to
        // WebViewActivity.
        switch (view.getId()) {
            case R.id.tv_login:  // 登录
                login();
                break;
            case R.id.tv_find_pass:  // 忘记密码
                startActivity(new Intent(this, RegisterPhoneActivity.class).putExtra("type","findPassword"));
                break;
            case R.id.tv_register:  // 注册
                startActivity(new Intent(this, RegisterPhoneActivity.class).putExtra("type","register"));
                break;
            case R.id.tv_protocol: // 协议
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.shop.example/privacy")
                        .putExtra("title", getResources().getString(R.string.protocol)));
                break;
        }
    }
}
