/*
 * Collects a card holder name, card number, expiry month and year, and security code, then submits
 * them as nested JSON to the add-bank API. onCreate inflates the layout, binds the views and sets
 * up the title bar. A tap on the expiry row opens a month/year picker dialog, and a tap on save
 * runs addBanks. The expiry TextView holds both the visible "MM/yyyy" text and, as its tag, the
 * picker timestamp, so reopening the picker starts from the last confirmed value. addBanks checks
 * the fields in order, sends the request with the user token, and closes the screen on success.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quadatro.quadatro.network.respone.BanksResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import my.android.ios.AlertDialog;

import okhttp3.ResponseBody;

import org.velrodor.widget.datepicker.DateTimePicker;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class AddBankActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.et_cardholder_name)
    EditText mEtCardholderName;
    @Bind(R.id.et_car_code)
    EditText mEtCarCode;
    @Bind(R.id.et_security_code)
    EditText mEtSecurityCode;
    @Bind(R.id.et_timeout)
    TextView mTvTimeout;
    /**
     * Pattern shared by the picker text and by addBanks, which splits the text on "/" to get month
     * and year.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_activity);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and
        // initView needs the bound title bar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.add_bank);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
    }

    @OnClick({R.id.rl_timeout, R.id.tv_save_bank})
    public void onClickMessage(View v) {
        // Any id other than the two listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.rl_timeout:
                selectOuttime();
                break;
            case R.id.tv_save_bank:
                addBanks();
                break;
        }
    }

    private void selectOuttime() {
        final DateTimePicker begin = new DateTimePicker(this);
        begin.setFlagTextColor(getResources().getColor(R.color.c4a4a4a));
        begin.setMode(1);
        // Text and tag are written together on confirm, so non-empty text means a timestamp tag
        // exists to seed the picker.
        if (!TextUtils.isEmpty(mTvTimeout.getText().toString().trim())) {
            begin.setDate(new Date((long) mTvTimeout.getTag()));
        }
        AlertDialog dialog = new AlertDialog(this).builder()
                .setPositiveButton(getResources().getString(R.string.tv_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm stores the formatted text and the raw timestamp; the cancel
                        // button leaves both unchanged.
                        mTvTimeout.setText(begin.getTimeText(DATE_FORMAT));
                        mTvTimeout.setTag(begin.getTimestamp());
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setTitle(getResources().getString(R.string.input_timeout))
                .setCustomerView(begin);
        dialog.show();
    }

    public void addBanks() {

        String cardHolderName = mEtCardholderName.getText().toString().trim();
        String carCode = mEtCarCode.getText().toString().trim();
        String timeout = mTvTimeout.getText().toString().trim();
        String securityCode = mEtSecurityCode.getText().toString().trim();

        // Checks stop at the first empty field and show a toast for that field only; nothing is
        // sent in that case.
        if (TextUtils.isEmpty(cardHolderName)) {
            ToastUtil.showToast(this, getString(R.string.input_cardholder_name));
        } else if (TextUtils.isEmpty(carCode)) {
            ToastUtil.showToast(this, getString(R.string.input_car_code));
        } else if (TextUtils.isEmpty(timeout)) {
            ToastUtil.showToast(this, getString(R.string.input_timeout));
        } else if (TextUtils.isEmpty(securityCode)) {
            ToastUtil.showToast(this, getString(R.string.input_security_code));
        } else {
            Map<String, String> cardMap = new HashMap<>();
            // Resulting body: {"credit_card":{"number":…,"name":…,"cvv":…,"year":…,"month":…}},
            // all values as strings.
            Map<String, Map> paramMap = new HashMap<>();
            cardMap.put("number", carCode);
            cardMap.put("name", cardHolderName);
            cardMap.put("cvv", securityCode);
            // timeout is formatted as MM/yyyy
            cardMap.put("year", timeout.split("/")[1]);
            // Index 0 of the split is the month part, kept as text with any leading zero, for
            // example "07".
            cardMap.put("month", timeout.split("/")[0]);
            paramMap.put("credit_card", cardMap);
            // The loading indicator shown here is hidden again in both the error and the success
            // path.
            showLoading();
            // The JSON body and the current user's token go to the API, and the subscription is
            // kept in mSub.
            mSub.add(mApi.addBanks(JSON.toJSON(paramMap).toString(), UserManager.getInstance().getToken()).doOnError(throwable -> {
                hideLoading();
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response()
                            .errorBody();
                    try {
                        // The error body is parsed as a BanksResponse so the server's own error
                        // message can be shown.
                        BanksResponse mBanksResponse = JSONS.parseObject(errorBody.string(), BanksResponse.class);
                        // Only the first base error is shown. A body without base errors gets the
                        // generic toast below.
                        if (mBanksResponse != null && mBanksResponse.getErrors() != null && mBanksResponse.getErrors().getBase() != null
                                && mBanksResponse.getErrors().getBase().size() > 0) {
                            ToastUtil.showToast(this, mBanksResponse.getErrors().getBase().get(0));
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for non-HTTP errors, bodies without base errors, or when reading the error
                // body throws.
                ToastUtil.showToast(this, getString(R.string.network_anomaly));
            }).onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty()).subscribe(response -> {
                // Runs only when the API emits a response; errors were turned into an empty
                // sequence above, so they never reach this lambda.
                hideLoading();
                ToastUtil.showToast(this, "添加成功");
                // The screen closes only after a successful add, so a failed attempt keeps the
                // typed values for another try.
                finish();
            }));
        }
    }
}
