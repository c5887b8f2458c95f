/*
 * Registers an account from an email and password typed by the user. onClickMessage sends the next
 * tap to register, which checks the password locally, posts a request with type email and empty
 * phone fields, and reports the server's answer in a toast. Both a received response and an HTTP
 * error end by adding this activity to the app pool and calling finishActivityPool; the
 * phone-register tap just finishes this screen.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.RegisterEmailErrorResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class RegisterEmailActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_password)
    EditText etPassword;

    /**
     * 填写邮箱和密码注册账号
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_email_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.register_email);
        menuTitlebar.setLeftText("", R.mipmap.back);
    }

    private void register() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Only the password is checked here: after trimming it must have at least 8 characters, so
        // "  abc  " fails as length 3; the email goes to the server as typed.
        if(!TextUtils.isEmpty(password)&&password.length()>=8) {
            Map<String, String> registerMap = new HashMap<>();
            // The body always carries all six keys; the phone-related ones are empty strings for
            // email sign-up.
            registerMap.put("type", "email");
            registerMap.put("password", password);
            registerMap.put("phone", "");
            registerMap.put("email", email);
            registerMap.put("request_id", "");
            registerMap.put("country_extension", "");
            showLoading();
            mSub.add(mApi.register(JSON.toJSON(registerMap).toString())
                    //异常消息提示
                    .doOnError(throwable -> {
                        hideLoading();
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                String bodyString;
                                bodyString = body.string();
                                // The error body is parsed to show the server's first full
                                // message; if it has no errors object, a generic register error is
                                // shown instead.
                                RegisterEmailErrorResponse response = JSONS.parseObject(bodyString, RegisterEmailErrorResponse.class);
                                if (response != null && response.getErrors() != null) {
                                    ToastUtil.showToast(this, response.getErrors().getFull_messages().get(0));
                                } else {
                                    ToastUtil.showToast(this, getString(R.string.register_error));
                                }
                                // Even after an HTTP error the pool is finished, just as on a
                                // response; only a failure to read the body or a non-HTTP error
                                // leaves the screen open with the network toast.
                                app.addActivityPool(this);
                               app.finishActivityPool();
                                return;
                            } catch (IOException IOe) {
                                IOe.printStackTrace();
                            }
                        }
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.empty())//防止崩溃
                    .subscribe(response -> {
                                hideLoading();
                                if (response == null) {
                                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                                } else {
                                    // A non-empty access token counts as success; any other
                                    // response shows the register-error toast, yet both paths
                                    // finish the pool.
                                    if (!TextUtils.isEmpty(response.getAccess_token())) {
                                        ToastUtil.showToast(this, getString(R.string.register_succeed));
                                    } else {
                                        ToastUtil.showToast(this, getString(R.string.register_error));
                                    }
                                    app.addActivityPool(this);
                                    app.finishActivityPool();
                                }
                            }
                    ));
        }else{
            ToastUtil.showToast(this, getString(R.string.setting_password_explain2));
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_register_phone})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                //邮箱注册
                register();
                break;
            case R.id.tv_register_phone:
                //返回手机号码注册界面
                finish();
                break;
        }
    }
}
