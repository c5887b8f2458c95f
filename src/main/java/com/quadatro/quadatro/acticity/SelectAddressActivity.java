/*
 * Screen that lists the user's saved addresses and lets them add, edit, delete or pick one for an
 * order. initView builds the adapter and the OkHttp client, then loads the list from the
 * users/addresses endpoint; a pull-down refresh and any RESULT_OK return from AddAddressActivity
 * reload it. The adapter's callbacks route edits to AddAddressActivity, deletions through a
 * confirm dialog to mApi.deleteAddress, and a chosen address to mApi.changeOrderAddress, which
 * finishes the screen with RESULT_OK. The field flag shows the loading indicator only until the
 * first successful load.
 */
package com.quadatro.quadatro.acticity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.AddressAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.Urls;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class SelectAddressActivity extends BaseActivity {
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.elv_address)
    ExpandedListView mElvAddress;
    @Bind(R.id.add_address)
    TextView mAddAddress;
    @Bind(R.id.psv_scrollview)
    PullToRefreshScrollView mPsvScrollview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The order matters: the adapter must exist before its click callbacks are set, and initOkHttp
     * must run before either getAllAddress call, since that method uses client without a null
     * check.
     */
    private void initView() {
        mMenuTitlebar.setTitleText(R.string.select_address);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        mAddressAdapter = new AddressAdapter(this);
        mElvAddress.setAdapter(mAddressAdapter);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // A single Intent is reused for every edit click; each click overwrites the same extras
        // before starting the screen.
        final Intent intent = new Intent(this, AddAddressActivity.class);
        mAddressAdapter.setClick(new AddressAdapter.Click() {
            @Override
            public void onChangeAddress(GetAddressResponse.AddressBean mMode) {
                intent.putExtra("type", "change");
                intent.putExtra("mGetAddressResponse", mMode);
                // The request code ADDRESS makes onActivityResult reload the list when the edit
                // screen returns RESULT_OK.
                startActivityForResult(intent, ADDRESS);

            }

            @Override
            public void onChangeOrderAddress(GetAddressResponse.AddressBean mMode) {
                changeOrderAddress(mMode);
            }

            @Override
            public void onDeleteAddress(int addressId, int postion) {
                dialog(addressId, postion);

            }
        });
        initOkHttp();
        mPsvScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getAllAddress();
                // The refresh indicator is closed after a fixed 1000 ms, whether or not the
                // request has finished; the null check skips the call if the field has been
                // cleared by then.
                mPsvScrollview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPsvScrollview != null) {
                            mPsvScrollview.onRefreshComplete();
                        }
                    }
                }, 1000);
            }

            // Pull-up is left empty, so only pull-down triggers a reload.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        getAllAddress();
    }

    private void initOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Built once in initOkHttp with 10-second connect and read timeouts, and shared by every
     * getAllAddress call.
     */
    private OkHttpClient client;
    @OnClick({R.id.add_address})
    public void onClickMessage(View view) {
        // Only the add button is bound to this handler; it opens AddAddressActivity in "add" mode
        // with the same ADDRESS request code as editing.
        switch (view.getId()) {
            case R.id.add_address:
                startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("type", "add"), ADDRESS);
                break;
        }
    }

    /**
     * Only the positive button leads to deleteAddress; the address id and the row position are
     * passed through unchanged.
     */
    protected void dialog(final int addressId, final int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.sure_delete);
        builder.setTitle(R.string.hint);
        builder.setPositiveButton(R.string.tv_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteAddress(addressId, postion);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }
    AddressAdapter mAddressAdapter;

    /**
     * Starts true and is cleared only after a successful response, so the first load shows the
     * loading indicator while later refreshes run silently; a failed first load keeps it true for
     * the next attempt.
     */
    boolean flag = true;

    public void getAllAddress() {
        Request request = new Request.Builder()
                .get()
                .url(Urls.REQUEST_URL + "users/addresses")
                .addHeader("access-token", UserManager.getInstance().getToken())
                .build();
        if (flag) {
            showLoading();
        }
        // OkHttp runs these callbacks off the main thread, which is why the toasts and the adapter
        // update are posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                runOnUiThread(() -> ToastUtil.showToast(SelectAddressActivity.this, getString(R.string.network_anomaly)));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                hideLoading();
                // A refusal, such as for an expired token, carries an object, not the list.
                if (!response.isSuccessful()) {
                    // The body is closed here because this path never reads it.
                    response.close();
                    runOnUiThread(() -> ToastUtil.showToast(SelectAddressActivity.this, getString(R.string.network_anomaly)));
                    return;
                }
                flag = false;
                String string = response.body().string();
                // The endpoint returns a bare array; wrap it so it maps onto GetAddressResponse.
                string = "{\"address\":" + string + "}";
                // Stored in a field so the posted Runnable can read it; if parsing yields null,
                // the adapter keeps its old rows.
                mGetAddressResponse = JSONS.parseObject(string, GetAddressResponse.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGetAddressResponse != null) {
                            mAddressAdapter.refresh(mGetAddressResponse.getAddress());
                        }

                    }
                });
            }
        });


    }

    /**
     * One request code covers both adding and editing, so a RESULT_OK return from either reloads
     * the list.
     */
    int ADDRESS = 1000;
    String orderNumber;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDRESS && resultCode == RESULT_OK) {
            getAllAddress();
        }
    }

    /**
     * postion must still index the same row in the adapter's data, because a successful delete
     * removes that row locally instead of reloading the list.
     */
    public void deleteAddress(int addressId, final int postion) {
        showLoading();
        mSub.add(mApi.deleteAddress(String.valueOf(addressId), UserManager.getInstance().getToken())
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    ToastUtil.showToast(this, "删除成功");
                    mAddressAdapter.getDatas().remove(postion);
                    mAddressAdapter.notifyDataSetChanged();
                }));
    }

    /**
     * If the screen was started without an "orderNumber" extra, it only shows the network-anomaly
     * toast and sends nothing.
     */
    public void changeOrderAddress(GetAddressResponse.AddressBean mMode) {
        if (TextUtils.isEmpty(orderNumber)) {
            ToastUtil.showToast(this, getString(R.string.network_anomaly));
        } else {
            Map<String, String> address = new HashMap<>();
            Map<String, Map> orderAddresses = new HashMap<>();
            Map<String, Map> orderRequest = new HashMap<>();
            address.put("firstname", mMode.getFirstname());
            address.put("lastname", mMode.getLastname());
            address.put("phone", mMode.getPhone());
            address.put("address1", mMode.getAddress1());
            address.put("address2", "");
            address.put("city", mMode.getCity());
            address.put("zipcode", mMode.getZipcode());
            address.put("country_id", String.valueOf(mMode.getCountry_id()));
            address.put("state_id", String.valueOf(mMode.getState_id()));
            // The same map is used for both shipping and billing; the body becomes
            // {"order":{"ship_address_attributes":{...},"bill_address_attributes":{...}}}, with
            // address2 always empty and the country and state ids sent as strings.
            orderAddresses.put("ship_address_attributes", address);
            orderAddresses.put("bill_address_attributes", address);
            orderRequest.put("order", orderAddresses);
            showLoading();
            mSub.add(mApi.changeOrderAddress(orderNumber, JSON.toJSON(orderRequest).toString(), UserManager.getInstance().getToken())
                    .doOnError(throwable -> {
                        hideLoading();
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe(response -> {
                        hideLoading();
                        // RESULT_OK tells the screen that opened this one that the order's address
                        // was changed.
                        setResult(RESULT_OK);
                        finish();
                    }));

        }


    }


    /**
     * Written on the OkHttp callback thread and read on the UI thread by the Runnable in
     * getAllAddress.
     */
    GetAddressResponse mGetAddressResponse;


}
