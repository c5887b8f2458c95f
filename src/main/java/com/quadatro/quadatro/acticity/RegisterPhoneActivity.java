/*
 * Collects a country and a phone number and asks the server whether that number is registered, for
 * one of three flows chosen by the "type" intent extra: "register", "change", or anything else,
 * which is handled as password recovery. Tapping the chooser calls getCountry, which opens
 * SelectDistributionActivity with the country list; the choice comes back as a comma-separated
 * string to onEventMainThread, which fills countryId, country and number_extension. Tapping next
 * calls isExistPhone, which needs countryId, queries mApi.isExistPhone and then either shows a
 * message or opens RegisterAuthCodeActivity with the phone, number_extension and flow type.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.GetCountryResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import rx.Observable;

public class RegisterPhoneActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.tv_country)
    TextView tvCountry;//国家
    @Bind(R.id.iv_choose)
    ImageView ivChoose;//选择
    @Bind(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;//手机前缀
    @Bind(R.id.et_phone)
    EditText etPhone;//手机号码
    @Bind(R.id.tv_next)
    TextView tvNext;//下一步
    @Bind(R.id.tv_explain)
    TextView tvExplain;//说明
    @Bind(R.id.tv_register_email)
    TextView tvRegisterEmail;//用邮箱注册
    @Bind(R.id.tv_mlj)
    TextView tvMlj;
    /**
     * Read once in initView; if the extra is missing it stays null, and both initView and
     * isExistPhone then treat it like the password-recovery flow.
     */
    String type;//注册类型：注册，修改手机，忘记密码

    /**
     * Null until a country is chosen in onEventMainThread; while it is empty, isExistPhone shows
     * please_country and stops.
     */
    String countryId;//国家id
    String country;//国家
    /**
     * Holds the dialling code digits without a plus sign, for example "44"; the plus is added only
     * for display in tvPhonePrefix, and the bare digits are sent on as the number_extension extra.
     */
    String number_extension;//分机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView must come after bind because it uses those fields.
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        menuTitlebar.setLeftText("", R.mipmap.back);
        type = getIntent().getStringExtra("type");
        // Only registration shows the email-registration link; the change and recovery flows hide
        // it, show tvMlj instead and share the authentication_phone text, differing only in their
        // title.
        if ("register".equals(type)) {
            tvRegisterEmail.setVisibility(View.VISIBLE);
            tvMlj.setVisibility(View.GONE);
            menuTitlebar.setTitleText(R.string.register);
            tvExplain.setText(getResources().getString(R.string.register_explain));
        } else if ("change".equals(type)) {
            tvRegisterEmail.setVisibility(View.GONE);
            tvMlj.setVisibility(View.VISIBLE);
            menuTitlebar.setTitleText(R.string.authentication);
            tvExplain.setText(getResources().getString(R.string.authentication_phone));
        } else {
            tvRegisterEmail.setVisibility(View.GONE);
            tvMlj.setVisibility(View.VISIBLE);
            menuTitlebar.setTitleText(R.string.find_password);
            tvExplain.setText(getResources().getString(R.string.authentication_phone));
        }
    }


    /**
     * 验证手机是否存在
     */
    @SuppressWarnings("unchecked")
    public void isExistPhone() {
        // The checks run in the order country, empty phone, length, so only the first failure is
        // shown; length is tested on the trimmed text, so "123" fails and "1234" passes.
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(countryId)) {
            ToastUtil.showToast(this, getString(R.string.please_country));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.please_phone));
        } else if (phone.length() < 4) {
            ToastUtil.showToast(this, getString(R.string.error_phone));
        } else {
            showLoading();
            // doOnError hides the loading view and shows network_anomaly. The two resume operators
            // then replace the error with an empty sequence, so the subscriber lambda never runs
            // and the one-argument subscribe never receives an error it has no handler for.
            mSub.add(mApi.isExistPhone(phone)
                    .doOnError(throwable -> {
                        hideLoading();
                        ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe(response -> {
                        hideLoading();
                        if (response == null) {
                            ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.network_anomaly));
                        } else {
                            // Registration goes ahead only for a number that is not yet known, and
                            // closes this screen if it is known. The change and recovery flows are
                            // the reverse: they go ahead only for a known number and otherwise
                            // stay here with inexistence_phone. Each path that goes ahead first
                            // calls app.addActivityPool and leaves this screen open.
                            if ("register".equals(type)) {
                                if (response.isExist()) {
                                    ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.exist_phone));
                                    finish();
                                } else {
                                    app.addActivityPool(RegisterPhoneActivity.this);
                                    startActivity(new Intent(RegisterPhoneActivity.this, RegisterAuthCodeActivity.class)
                                            .putExtra("phone", phone).putExtra("number_extension",number_extension)
                                    .putExtra("type", "register"));
                                }
                            } else if ("change".equals(type)) {
                                if (response.isExist()) {
                                    app.addActivityPool(RegisterPhoneActivity.this);
                                    startActivity(new Intent(RegisterPhoneActivity.this, RegisterAuthCodeActivity.class).putExtra("phone", phone)
                                    .putExtra("number_extension",number_extension).putExtra("type", "change"));
                                } else {
                                    ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.inexistence_phone));
                                }
                            } else {
                                if (response.isExist()) {
                                    app.addActivityPool(RegisterPhoneActivity.this);
                                    startActivity(new Intent(RegisterPhoneActivity.this, RegisterAuthCodeActivity.class).putExtra("phone", phone)
                                    .putExtra("number_extension", number_extension).putExtra("type", "findpassword"));
                                } else {
                                    ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.inexistence_phone));
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * 获取国家
     */
    @SuppressWarnings("unchecked")
    public void getCountry() {
        showLoading();
        // Uses the same error handling as isExistPhone; a null response or a count of zero or less
        // is reported as network_anomaly instead of opening the chooser.
        mSub.add(mApi.getCountry()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null || response.getCount() <= 0) {
                        ToastUtil.showToast(RegisterPhoneActivity.this, getString(R.string.network_anomaly));
                    } else {
                        Intent intent = new Intent(RegisterPhoneActivity.this, SelectDistributionActivity.class);
                        // An entry named 中国 with numcode 86 is added to the end of the server's
                        // list before the whole response is put in the "country" extra.
                        GetCountryResponse.CountriesBean countriesBean = new GetCountryResponse.CountriesBean();
                        countriesBean.setName("中国");
                        countriesBean.setNumcode(86);
                        response.getCountries().add(countriesBean);
                        intent.putExtra("country", response);
                        intent.putExtra("type", "country");
                        startActivity(intent);
                    }
                }));
    }


    // 选择结果格式：国家名,国家id,分机号
    public void onEventMainThread(String mode) {
        Log.i("dev", "选择了：" + mode);
        // Each field comes from its own split. An index past the last part throws
        // ArrayIndexOutOfBoundsException and leaves any fields already assigned in place. For
        // example, "Name,12,44" gives countryId "12", country "Name" and prefix "+44".
        countryId = mode.split(",")[1];
        country = mode.split(",")[0];
        tvCountry.setText(country);
        number_extension = mode.split(",")[2];
        tvPhonePrefix.setText("+" + number_extension);
    }

    /**
     * The three ids match the views the binder wires to this method; an id that is not in the
     * switch does nothing.
     */
    @OnClick({R.id.iv_choose, R.id.tv_next, R.id.tv_register_email})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
                getCountry();
                break;
            case R.id.tv_next:
                isExistPhone();
                break;
            case R.id.tv_register_email:
                // Opens email registration with no extras, leaving the type and the entered number
                // as they are.
                app.addActivityPool(RegisterPhoneActivity.this);
                startActivity(new Intent(RegisterPhoneActivity.this, RegisterEmailActivity.class));
                break;
        }
    }
}
