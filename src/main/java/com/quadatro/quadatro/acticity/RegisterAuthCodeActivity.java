/*
 * Lets the user request an SMS verification code for a phone number and submit it, then moves on
 * to setting a password. initView reads the phone, extension and type extras, builds the request
 * map shared by both send methods, and sends a code at once; the type "findpassword" picks the
 * reset endpoint, any other value the register one. Each successful send stores request_id and
 * starts a countdown driven by mHandler that keeps the resend view disabled. authAuthCode needs
 * that request_id, posts it with the typed code, and on success opens RegisterPasswordActivity.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class RegisterAuthCodeActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.get_auth_code)
    TextView getAuthCode;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.auth_code_explain)
    TextView authCodeExplain;
    /**
     * Seconds left on the resend countdown; reset to 60 by startVerification and decremented once
     * per handler message.
     */
    private int mTimes = 60;
    /**
     * Each message 100 takes one second off: starting from 60, ticks show 59s down to 1s, and the
     * 60th tick, reaching 0, restores the resend view instead of posting again.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mTimes--;
            if (mTimes == 0) {
                stopVerification();//倒计时为0，停止显示，计时清零
            } else {
                getAuthCode.setText(mTimes + "s");//显示计时
                sendVerification();//开始倒计时
            }
        }
    };

    /**
     * Request body for both send calls, holding number and number_extension; built once in
     * initView and reused on every resend.
     */
    Map<String, String> sendsendSms;
    /**
     * Set by a successful send; empty until then, which makes authAuthCode refuse to submit.
     */
    String request_id;
    String phone;
    String number_extension;
    String type;

    /**
     * 获取验证码
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_auth_code_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        mHandler.removeMessages(100);
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.please_auth_code);
        menuTitlebar.setLeftText("", R.mipmap.back);
        phone = getIntent().getStringExtra("phone");
        number_extension = getIntent().getStringExtra("number_extension");
        type = getIntent().getStringExtra("type");
        sendsendSms = new HashMap<>();
        sendsendSms.put("number", phone);
        //设置验证码说明
        authCodeExplain.setText(getResources().getString(R.string.auth_code_explain).replace("0000", phone));
        sendsendSms.put("number_extension", number_extension);
        // The first code is sent as soon as the screen opens, so the user does not have to tap to
        // get it.
        if ("findpassword".equals(type)) {
            getAuthCode();
        } else {
            sendSms();
        }
    }

    @OnClick({R.id.tv_ok, R.id.get_auth_code})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                //验证验证码
                authAuthCode();
                break;
            case R.id.get_auth_code:
                //点击再次获取验证码
                if ("findpassword".equals(type)) {
                    getAuthCode();
                } else {
                    sendSms();
                }
                break;
        }
    }

    /**
     * 验证验证码
     */
    public void authAuthCode() {
        String authCode = etAuthCode.getText().toString().trim();
        // Checks run in order: empty input first, then a missing request_id, meaning no code was
        // ever sent successfully.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showToast(this, getString(R.string.please_auth_code));
        } else if (TextUtils.isEmpty(request_id)) {
            ToastUtil.showToast(this, getString(R.string.auth_code_error));
        } else {
            Map<String, String> submitCode = new HashMap<>();
            submitCode.put("code", authCode);
            submitCode.put("request_id", request_id);
            showLoading();
            mSub.add(mApi.authAuthCode(JSON.toJSON(submitCode).toString())
                    //异常消息提示
                    .doOnError(throwable -> {
                        hideLoading();
                        // An HTTP error status is treated as a rejected code, so the body is only
                        // logged and the code-error toast shown; if reading the body fails,
                        // control falls through to the generic network toast.
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.i("lxl", body.string());
                                ToastUtil.showToast(this, getString(R.string.auth_code_error));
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
                                    if ("success".equals(response.getResult())) {
                                        // This activity is pooled before the password screen
                                        // opens; the extension is passed on under the key
                                        // country_extension, not number_extension.
                                        app.addActivityPool(this);
                                        startActivity(new Intent(this, RegisterPasswordActivity.class).putExtra("type", type).putExtra("phone", phone).putExtra("country_extension", number_extension).putExtra("request_id", request_id));
                                    } else {
                                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                                    }
                                }
                            }
                    ));
        }
    }

    /**
     * 获取验证码
     */
    public void getAuthCode() {
        // Same flow as sendSms but against the reset-password call; only type findpassword reaches
        // it.
        showLoading();
        mSub.add(mApi.resetPasswordCode(JSON.toJSON(sendsendSms).toString())
                //异常消息提示
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.empty())//防止崩溃
                .subscribe(response -> {
                            hideLoading();
                            if (response == null) {
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            } else {
                                // Each successful send overwrites request_id with the newest one
                                // and restarts the countdown from 60.
                                request_id = response.getRequest_id();
                                startVerification();
                                ToastUtil.showToast(this, getString(R.string.send_succeed));
                            }
                        }
                ));
    }

    /**
     * 获取验证码
     */
    public void sendSms() {
        showLoading();
        mSub.add(mApi.sendAuthCode(JSON.toJSON(sendsendSms).toString())
                //异常消息提示
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.empty())//防止崩溃
                .subscribe(response -> {
                            hideLoading();
                            if (response == null) {
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            } else {
                                request_id = response.getRequest_id();
                                startVerification();
                                ToastUtil.showToast(this, getString(R.string.send_succeed));
                            }
                        }
                ));
    }

    /**
     * 开始计时
     */
    public void startVerification() {
        // Clearing pending ticks first keeps a restart from running two countdown chains that
        // would each subtract a second.
        stopVerification();
        mTimes = 60;
        getAuthCode.setText(mTimes + "s");
        getAuthCode.setEnabled(false);//设置控件无法点击
        getAuthCode.setTextColor(getResources().getColor(R.color.c9b9b9b));
        sendVerification();
    }

    /**
     * Removes any queued tick and re-enables the resend view; called when the countdown reaches 0
     * and before each restart.
     */
    public void stopVerification() {
        mHandler.removeMessages(100);
        getAuthCode.setText(R.string.again_get_auth_code);
        getAuthCode.setEnabled(true);
        getAuthCode.setTextColor(getResources().getColor(R.color.c0076ff));
    }

    /**
     * 一秒后发送计时消息
     */
    public void sendVerification() {
        // Posts the next tick one second out; handleMessage calls this again until mTimes reaches
        // 0, forming the countdown chain.
        mHandler.sendEmptyMessageDelayed(100, 1000);
    }
}
