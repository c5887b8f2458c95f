/*
 * Screen that takes a new password twice, checks it, and sends it to one of three server calls
 * chosen by the "type" extra: registration, password recovery, or password change. initView reads
 * the intent extras into fields that the request builders read later. Each request shows a loading
 * indicator and is kept in mSub. Server responses and HTTP errors both end by closing the activity
 * pool, while other failures only show a network toast.
 */
package com.quadatro.quadatro.acticity;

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
import com.quadatro.quadatro.network.respone.ResetPasswordResponse;
import com.quadatro.quadatro.network.respone.RgisterResponse;
import com.quadatro.quadatro.network.respone.SettingPasswordResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

/**
 * 注册(设置密码)
 */
public class RegisterPasswordActivity extends BaseActivity 
{
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_affirm_password)
    EditText etAffirmPassword;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_password_explain)
    TextView tvPasswordExplain;

    /**
     * These are filled once from the intent in initView. type selects the mode: "register",
     * "findpassword", or anything else (including null), which means a password change.
     */
    String type;
    String request_id;
    String phone;
    String country_extension;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_password_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() 
    {
        menuTitlebar.setLeftText("", R.mipmap.back);
        
        type            = getIntent().getStringExtra("type");
        phone           = getIntent().getStringExtra("phone");
        request_id      = getIntent().getStringExtra("request_id");
        country_extension = getIntent().getStringExtra("country_extension");
        // Only "register" gets the registration texts. Password recovery and password change share
        // the reset wording.
        if ("register".equals(type)) {
            tvPasswordExplain.setText(getResources().getString(R.string.setting_password_explain));
            menuTitlebar.setTitleText(R.string.setting_password);
        }else{
            tvPasswordExplain.setText(getResources().getString(R.string.reset_password));
            menuTitlebar.setTitleText(R.string.setting_new_password);
        }
    }

    @OnClick({R.id.tv_ok})
    public void onClickMessage(View view) 
    {
        switch (view.getId()) {
            /*确定*/
            case R.id.tv_ok:
                settingPassword();
                break;
            default:
                break;
        }
    }
    
    /*设置密码*/
    public void settingPassword() 
    {
        // Both inputs are trimmed before checking, so leading and trailing spaces never count. For
        // example, " abc12345 " becomes "abc12345", which has 8 characters and passes.
        String password = etPassword.getText().toString().trim();
        String affirmPassword = etAffirmPassword.getText().toString().trim();
        // The checks run in order: at least 8 characters, then a non-empty confirmation, then
        // equality. Only the first failing check shows its toast, and no request is sent.
        if (!TextUtils.isEmpty(password) && password.length() >= 8) 
        {
            if (!TextUtils.isEmpty(affirmPassword)) 
            {
                if (password.equals(affirmPassword)) 
                {
                    // This uses the same type rules as initView. Because of the final else, a
                    // missing or unknown type falls through to resetPassword.
                    if ("register".equals(type)) {
                        register(password);
                    }else if("findpassword".equals(type)){
                        findPassword(password);
                    }else{
                        resetPassword(password);
                    }
                }else{
                    ToastUtil.showToast(this, getString(R.string.inconformity));
                }
            }else{
                ToastUtil.showToast(this, getString(R.string.input_affirm_password));
            }
        }else{
            ToastUtil.showToast(this, getString(R.string.setting_password_explain2));
        }
    }

    //注册账户
    private void register(String password) 
    {
        // The map is serialized by fastjson into a JSON string that becomes the request body. The
        // phone, request_id and country_extension values come from the intent extras.
        Map<String, String> registerMap = new HashMap<>();
        registerMap.put("type", "phone");
        registerMap.put("password", password);
        registerMap.put("phone", phone);
        registerMap.put("request_id", request_id);
        registerMap.put("country_extension", country_extension);
        showLoading();
        mSub.add(
            mApi.register(JSON.toJSON(registerMap).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    if (throwable instanceof HttpException) {
                        ResponseBody body = ((HttpException)throwable).response().errorBody();
                        try {
                            // For an HTTP error, the error body is logged and a type-specific
                            // failure toast is shown. The return then skips the generic network
                            // toast.
                            if ("register".equals(type)) {
                                Log.i("lxl",body.string());
                                ToastUtil.showToast(this, getString(R.string.register_error));
                            } else {
                                ToastUtil.showToast(this, getString(R.string.find_password_error));
                            }
                            // This is the same exit as the success path: the screen joins the
                            // app's activity pool, and the pool is finished.
                            app.addActivityPool(RegisterPasswordActivity.this);
                            app.finishActivityPool();
                            return;
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    
                })
                .onExceptionResumeNext(Observable.<RgisterResponse>empty())
                .onErrorResumeNext(Observable.<RgisterResponse>empty())
                .subscribe(response-> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }else{
                        if ("register".equals(type)) {
                            // Registration counts as successful only when the response carries a
                            // non-empty access token. Either way the pool is then finished.
                            if (!TextUtils.isEmpty(response.getAccess_token())) {
                                ToastUtil.showToast(this, getString(R.string.register_succeed));
                            } else {
                                ToastUtil.showToast(this, getString(R.string.register_error));
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getAccess_token())) {
                                ToastUtil.showToast(this, getString(R.string.find_password_succeed));
                            } else {
                                ToastUtil.showToast(this, getString(R.string.find_password_error));
                            }
                        }
                        app.addActivityPool(this);
                        app.finishActivityPool();
                    }
                })
        );
    }

    //找回密码-设置密码
    private void findPassword(String password) 
    {
        // Recovery sends only the new password and the request_id obtained in an earlier step,
        // with no phone number.
        Map<String, String> settingPassword = new HashMap<>();
        settingPassword.put("password", password);
        settingPassword.put("request_id", request_id);
        showLoading();
        mSub.add(
            mApi.findPassword(JSON.toJSON(settingPassword).toString())
                .doOnError(throwable-> {
                    hideLoading();
                    if (throwable instanceof HttpException) {
                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                        try {
                            // The HTTP error body is parsed as a ResetPasswordResponse. If it
                            // reports failure, the first server error message is shown instead of
                            // a fixed text.
                            ResetPasswordResponse mResetPasswordResponse = JSONS.parseObject(body.string(), ResetPasswordResponse.class);
                            if (mResetPasswordResponse != null && !mResetPasswordResponse.isSuccess()) {
                                ToastUtil.showToast(this, mResetPasswordResponse.getErrors().get(0));
                            }
                            // The pool is finished even when the parsed body is null or reports
                            // success, so an HTTP error always leaves this screen.
                            app.addActivityPool(RegisterPasswordActivity.this);
                            app.finishActivityPool();
                            return;
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    
                })
                .onExceptionResumeNext(Observable.<SettingPasswordResponse>empty())
                .onErrorResumeNext(Observable.<SettingPasswordResponse>empty())
                .subscribe(response-> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    } else {
                        // Unlike registration, an unsuccessful response keeps the screen open so
                        // the user can retry. Only success finishes the pool.
                        if (response.isSuccess()) {
                            ToastUtil.showToast(this, getString(R.string.reset_succeed));
                            app.addActivityPool(this);
                            app.finishActivityPool();
                        } else {
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        }
                    }
                })
        );
    }

    //修改密码-设置密码
    private void resetPassword(String password) 
    {
        // Changing the password sends the value twice, once as the confirmation field. It sends no
        // request_id or phone and relies on the request carrying the current session.
        Map<String, String> settingPassword = new HashMap<>();
        settingPassword.put("password", password);
        settingPassword.put("password_confirmation", password);
        showLoading();
        mSub.add(
            mApi.settingPassword(JSON.toJSON(settingPassword).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    if (throwable instanceof HttpException) {
                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                        try {
                            // HTTP errors are handled the same way as in findPassword: the first
                            // server error is shown and the pool is finished.
                            ResetPasswordResponse mResetPasswordResponse = JSONS.parseObject(body.string(), ResetPasswordResponse.class);
                            if (mResetPasswordResponse != null && !mResetPasswordResponse.isSuccess()) {
                                ToastUtil.showToast(this, mResetPasswordResponse.getErrors().get(0));
                            }
                            app.addActivityPool(RegisterPasswordActivity.this);
                            app.finishActivityPool();
                            return;
                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    
                })
                .onExceptionResumeNext(Observable.<SettingPasswordResponse>empty())
                .onErrorResumeNext(Observable.<SettingPasswordResponse>empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    } else {
                        // On a successful change, the reset success text is shown and the pool is
                        // closed. A reported failure shows only the network toast and leaves the
                        // screen open.
                        if (response.isSuccess()) {
                            ToastUtil.showToast(this, getString(R.string.reset_succeed));
                            app.addActivityPool(this);
                            app.finishActivityPool();
                        } else {
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        }
                    }
                })
        );
    }
}
