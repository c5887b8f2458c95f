/*
 * Lets the user create an address or edit an existing one, then sends it to the server. onCreate
 * binds the views, and initView reads the "type" extra; for "change" it fills the form from a
 * serialized AddressBean and keeps its country and state ids. The two choose icons load countries
 * or states, then open SelectDistributionActivity, whose choice comes back through the two
 * onEventMainThread overloads that set countryId and areaId. Save checks every field, then calls
 * the update or the create request. On success it sets RESULT_OK and finishes. A region can only
 * be fetched once a country id is known.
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

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AddAddressActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.tv_surname)
    EditText mTvSurname;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_contact)
    EditText mTvContact;
    @Bind(R.id.tv_nation)
    TextView mTvNation;
    @Bind(R.id.iv_choose1)
    ImageView mIvChoose1;
    @Bind(R.id.tv_city)
    EditText mTvCity;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.iv_choose)
    ImageView mIvChoose;
    @Bind(R.id.tv_detail_address)
    EditText mTvDetailAddress;
    @Bind(R.id.tv_area_code)
    EditText mTvAreaCode;
    @Bind(R.id.tv_save_address)
    TextView mTvSaveAddress;
    /**
     * Country id as text, filled from the loaded address or a country choice. getArea and both
     * save paths refuse to go on while it is empty.
     */
    String countryId;
    /**
     * Region id as text; it is set by a region choice and cleared whenever a new country is
     * picked.
     */
    String areaId;
    /**
     * Set only in "change" mode. Its id selects which server record the update overwrites.
     */
    GetAddressResponse.AddressBean mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The add title and back icon are the default, and only the "change" mode replaces the
        // title.
        mMenuTitlebar.setTitleText(R.string.add_address1);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        if ("change".equals(getIntent().getStringExtra("type"))) {
            mMenuTitlebar.setTitleText(R.string.change_address);
            // The address being edited arrives as a Serializable extra under the key
            // "mGetAddressResponse".
            mAddress = (GetAddressResponse.AddressBean) getIntent().getSerializableExtra("mGetAddressResponse");
            change(mAddress);
        }
    }

    private void change(GetAddressResponse.AddressBean mAddress) {
        // With no address passed, the form stays empty after the toast, and changeAddress later
        // stops at the same null check.
        if (mAddress == null) {
            ToastUtil.showToast(this, getString(R.string.network_anomaly));
        } else {
            mTvSurname.setText(mAddress.getFirstname());
            mTvName.setText(mAddress.getLastname());
            mTvContact.setText(mAddress.getPhone());
            mTvNation.setText(mAddress.getCountry().getName());
            mTvCity.setText(mAddress.getCity());
            mTvArea.setText(mAddress.getState().getName());
            mTvDetailAddress.setText(mAddress.getAddress1());
            mTvAreaCode.setText(mAddress.getZipcode());
            // Ids are kept as strings so emptiness checks and the request map can use them
            // directly; for example, a country id of 42 becomes "42".
            countryId = String.valueOf(mAddress.getCountry().getId());
            areaId = String.valueOf(mAddress.getState().getId());
        }
    }

    @OnClick({R.id.tv_save_address, R.id.iv_choose1, R.id.iv_choose})
    public void onClickMessage(View view) {
        // Chooses the action by the clicked view's id; on save the "type" extra is read again, so
        // the mode matches the one initView used.
        switch (view.getId()) {
            case R.id.iv_choose1:
                getCountry();//选择所在国家
                break;
            case R.id.iv_choose:
                getArea();//选择所在地区
                break;
            case R.id.tv_save_address:
                if ("change".equals(getIntent().getStringExtra("type"))) {
                    changeAddress();//修改地址
                } else {
                    creationAddress();//保存地址
                }
                break;
        }
    }

    //获取国家列表
    public void getCountry() {
        showLoading();
        // doOnError hides the spinner and shows the toast first. The two resume operators then
        // replace the failure with an empty stream, so the success lambda is skipped and no error
        // reaches a subscriber that has no error handler.
        mSub.add(mApi.getCountry()
                .doOnError((t) -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe((response) -> {
                    hideLoading();
                    // A list with no entries is treated like a failure, so the picker never opens
                    // empty.
                    if (response != null && response.getCount() > 0) {
                        // The picker is told what to list through the "type" extra; its choice
                        // returns through onEventMainThread(String).
                        Intent intent = new Intent(AddAddressActivity.this, SelectDistributionActivity.class);
                        intent.putExtra("country", response);
                        intent.putExtra("type", "country");
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }
                }));
    }

    //根据国家信息获取地区
    public void getArea() {
        // Regions are fetched per country, so without a chosen country the user is asked to pick
        // one first.
        if (TextUtils.isEmpty(countryId)) ToastUtil.showToast(this, getString(R.string.please_nation));
        else {
            showLoading();
            mSub.add(mApi.getArea(countryId)
                    .doOnError((t) -> {
                        hideLoading();
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe((response) -> {
                        hideLoading();
                        // As with countries, an empty state list shows the network toast instead
                        // of opening the picker.
                        if (response != null && response.getStates().size() > 0) {
                            Intent intent = new Intent(AddAddressActivity.this, SelectDistributionActivity.class);
                            intent.putExtra("area", response);
                            intent.putExtra("type", "area");
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        }
                    }));
        }
    }

    //修改地址
    public void changeAddress() {
        // An update needs the existing record's id, so editing stops here if no address was
        // loaded.
        if (mAddress == null) {
            ToastUtil.showToast(this, "网络异常");
            return;
        }
        // Values are trimmed first, so a field with only spaces counts as empty.
        String surname = mTvSurname.getText().toString().trim();
        String name = mTvName.getText().toString().trim();
        String contact = mTvContact.getText().toString().trim();
        String city = mTvCity.getText().toString().trim();
        String detailAddress = mTvDetailAddress.getText().toString().trim();
        String areaCode = mTvAreaCode.getText().toString().trim();

        // Checks run in form order, and only the first missing value is reported. For example, a
        // surname of "  " trims to "", so please_surname is shown and nothing is sent.
        if (TextUtils.isEmpty(surname)) {
            ToastUtil.showToast(this, getString(R.string.please_surname));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.please_name));
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtil.showToast(this, getString(R.string.please_contact));
        } else if (TextUtils.isEmpty(countryId)) {
            ToastUtil.showToast(this, getString(R.string.please_nation));
        } else if (TextUtils.isEmpty(city)) {
            ToastUtil.showToast(this, getString(R.string.please_city));
        } else if (TextUtils.isEmpty(areaId)) {
            ToastUtil.showToast(this, getString(R.string.please_area));
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast(this, getString(R.string.please_detail_address));
        } else if (TextUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(this, getString(R.string.please_area_code));
        } else {
            // The body is shaped as {"address": {...}}, with address2 always sent empty and the
            // ids sent as strings.
            Map<String, String> address = new HashMap<>();
            Map<String, Map> tempMap = new HashMap<>();
            address.put("firstname", surname);
            address.put("lastname", name);
            address.put("phone", contact);
            address.put("address1", detailAddress);
            address.put("address2", "");
            address.put("city", city);
            address.put("zipcode", areaCode);
            address.put("country_id", countryId);
            address.put("state_id", areaId);
            tempMap.put("address", address);
            showLoading();
            // The record id goes in as a path argument, the JSON text as the body, and the
            // signed-in user's token for authorization.
            mSub.add(mApi.changeAddress(String.valueOf(mAddress.getId()), JSON.toJSON(tempMap).toString(), UserManager.getInstance().getToken())
                    .doOnError((t) -> {
                        hideLoading();
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe((response) -> {
                        // Any emitted response counts as success, because its content is not
                        // inspected before the screen closes with RESULT_OK.
                        hideLoading();
                        ToastUtil.showToast(this, "修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }));
        }
    }

    //创建地址
    public void creationAddress() {
        // Uses the same trimming and validation order as changeAddress, but needs no loaded
        // address because the server creates a new record.
        String surname = mTvSurname.getText().toString().trim();
        String name = mTvName.getText().toString().trim();
        String contact = mTvContact.getText().toString().trim();
        String city = mTvCity.getText().toString().trim();
        String detailAddress = mTvDetailAddress.getText().toString().trim();
        String areaCode = mTvAreaCode.getText().toString().trim();

        if (TextUtils.isEmpty(surname)) {
            ToastUtil.showToast(this, getString(R.string.please_surname));
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.please_name));
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtil.showToast(this, getString(R.string.please_contact));
        } else if (TextUtils.isEmpty(countryId)) {
            ToastUtil.showToast(this, getString(R.string.please_nation));
        } else if (TextUtils.isEmpty(city)) {
            ToastUtil.showToast(this, getString(R.string.please_city));
        } else if (TextUtils.isEmpty(areaId)) {
            ToastUtil.showToast(this, getString(R.string.please_area));
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast(this, getString(R.string.please_detail_address));
        } else if (TextUtils.isEmpty(areaCode)) {
            ToastUtil.showToast(this, getString(R.string.please_area_code));
        } else {
            Map<String, String> address = new HashMap<>();
            Map<String, Map> tempMap = new HashMap<>();
            address.put("firstname", surname);
            address.put("lastname", name);
            address.put("phone", contact);
            address.put("address1", detailAddress);
            address.put("address2", "");
            address.put("city", city);
            address.put("zipcode", areaCode);
            address.put("country_id", countryId);
            address.put("state_id", areaId);
            tempMap.put("address", address);
            showLoading();
            // Unlike the update, no record id is passed; only the body and the token are sent.
            mSub.add(mApi.creationAddress(JSON.toJSON(tempMap).toString(), UserManager.getInstance().getToken())
                    .doOnError((t) -> {
                        hideLoading();
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe((response) -> {
                        hideLoading();
                        ToastUtil.showToast(this, "添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }));
        }
    }

    //接收国家数据
    public void onEventMainThread(String mode) {
        // The country choice arrives as a single "name,id" string; for example "France,75" shows
        // France and stores "75" as countryId.
        Log.i("dev", "选择了：" + mode);
        mTvNation.setText(mode.split(",")[0]);
        countryId = mode.split(",")[1];
        // A region belongs to one country, so a new country clears the region picked before.
        areaId = null;
        mTvArea.setText("");
    }

    //接收地区数据
    public void onEventMainThread(String[] mode) {
        // The region choice arrives as an array with the display name at index 0 and the region id
        // at index 1.
        Log.i("dev", "选择了：" + mode[0] + mode[1]);
        // The country and countryId are left unchanged, so a region choice never clears the
        // country.
        mTvArea.setText(mode[0]);
        areaId = mode[1];
    }
}
