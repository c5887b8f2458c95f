/*
 * Lists the signed-in user's addresses and lets the user add, edit or delete one, or pick a
 * default. The list comes from a plain OkHttp GET whose JSON array is wrapped, parsed and passed
 * to AddressManageAdapter on the UI thread. Delete and set-default go through the Rx mApi calls
 * inherited from BaseActivity. Add and edit open AddAddressActivity under the request code
 * ADDRESS, and onActivityResult reloads the list when it returns RESULT_OK. The fetch, the adapter
 * callback and setDefaultAddress share defaultAddressId, so tapping the current default sends no
 * request.
 */
package com.quadatro.quadatro.acticity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.AddressManageAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.Urls;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.quadatro.quadatro.network.respone.SetDefaultAddress;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class AddressManageActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    AddressManageAdapter mAddressManageAdapter;

    @Bind(R.id.elv_address)
    ExpandedListView mElvAddress;

    /**
     * Holds the last parsed fetch; each successful load replaces it, and the UI runnable posted by
     * that load reads it.
     */
    GetAddressResponse mGetAddressResponse;
    private OkHttpClient client;
    /**
     * Stays true until the first successful fetch, and getAllAddress shows the loading spinner
     * only while it is true. Later pull-downs and reloads after an edit therefore run without the
     * spinner. A failed or refused fetch leaves it true.
     */
    boolean flag = true;

    /**
     * Request code shared by the add and edit launches; onActivityResult checks it before
     * reloading.
     */
    int ADDRESS = 1000;

    @Bind(R.id.psv_scrollview)
    PullToRefreshScrollView mPsvScrollview;

    /**
     * -1 means no default is known yet. The fetched list and a confirmed set-default both update
     * it, and onSetDefaultAddress compares against it to skip the address that is already default.
     */
    int defaultAddressId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_activity);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.address_manager);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        mAddressManageAdapter = new AddressManageAdapter(this);
        mElvAddress.setAdapter(mAddressManageAdapter);
        // One Intent serves every edit tap. Each tap overwrites its type and address extras before
        // launching, so a later edit never carries an earlier address.
        final Intent intent = new Intent(this, AddAddressActivity.class);
        mAddressManageAdapter.setClick(new AddressManageAdapter.Click() {
            @Override
            public void onChangeAddress(GetAddressResponse.AddressBean mMode) {
                //修改地址
                intent.putExtra("type", "change");
                intent.putExtra("mGetAddressResponse", mMode);
                AddressManageActivity.this.startActivityForResult(intent, ADDRESS);
            }

            @Override
            public void onDeleteAddress(int addressId, int postion) {
                //删除地址
                dialog(addressId, postion);
            }

            @Override
            public void onSetDefaultAddress(int addressId, int postion) {
                //设置默认地址
                if (defaultAddressId != addressId) {
                    setDefaultAddress(String.valueOf(addressId), postion);
                }
            }
        });
        // The client must exist before the getAllAddress call at the end of this method, which
        // uses it.
        initOkHttp();
        mPsvScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getAllAddress();
                // Ends the refresh indicator after a fixed second, whether or not the request has
                // finished. The null check covers the case where unbind has cleared the field in
                // the meantime.
                mPsvScrollview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPsvScrollview != null) {
                            mPsvScrollview.onRefreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {


            }
        });
        getAllAddress();
    }

    /**
     * The address list request gets 10-second connect and read timeouts; delete and set-default go
     * through mApi and do not use this client.
     */
    private void initOkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @OnClick(R.id.add_address)
    public void onClickMessage(View v) {
        //这个直接跳转到新增地址界面
        switch (v.getId()) {
            case R.id.add_address:
                // Uses the same ADDRESS code as edits, so a successful add also triggers a reload.
                startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("type", "add"), ADDRESS);
                break;
            default:
                break;
        }

    }

    /**
     * Asks for confirmation before deleting. Only the positive button calls deleteAddress, passing
     * the id and row position the adapter reported.
     */
    protected void dialog(final int addressId, final int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.sure_delete);
        builder.setTitle(R.string.hint);
        builder.setPositiveButton(R.string.tv_ok,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        deleteAddress(addressId, postion);
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Loads all addresses for the token sent in the access-token header. The callbacks run on an
     * OkHttp worker thread, so toasts and adapter updates are posted with runOnUiThread.
     */
    public void getAllAddress() {
        Request request = new Request.Builder()
                .get()
                .url(Urls.REQUEST_URL + "users/addresses")
                .addHeader("access-token", UserManager.getInstance().getToken())
                .build();
        if (flag) {
            showLoading();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The spinner is hidden first so that it closes on every outcome, whether success
                // or refusal.
                hideLoading();
                // A refusal, such as for an expired token, carries an object, not the list.
                if (!response.isSuccessful()) {
                    // A refused response's body is never read, so closing it here releases the
                    // connection.
                    response.close();
                    runOnUiThread(() -> ToastUtil.showToast(AddressManageActivity.this, getString(R.string.network_anomaly)));
                    return;
                }
                flag = false;
                // string() reads the whole body and closes it.
                String json = response.body().string();
                // The endpoint answers with a bare JSON array, and wrapping it lets the array map
                // onto the address list of GetAddressResponse. Example: [{...},{...}] becomes
                // {"address":[{...},{...}]}.
                json = "{\"address\":" + json + "}";
                mGetAddressResponse = JSONS.parseObject(json, GetAddressResponse.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGetAddressResponse != null) {
                            // Scans every address and keeps the id of the last one flagged as
                            // default. If no address is flagged, defaultAddressId keeps its
                            // earlier value and does not return to -1.
                            for (int i = 0; i < mGetAddressResponse.getAddress().size(); i++) {
                                if (mGetAddressResponse.getAddress().get(i).isDefaultX()) {
                                    defaultAddressId = mGetAddressResponse.getAddress().get(i).getId();
                                }
                            }
                            mAddressManageAdapter.refresh(mGetAddressResponse.getAddress());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from AddAddressActivity leaves the list unchanged.
        if (requestCode == ADDRESS && resultCode == RESULT_OK) {
            getAllAddress();
        }
    }

    /**
     * Deletes the address on the server, then removes the row locally by position instead of
     * fetching again. postion must therefore still index the adapter's current list.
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
        .subscribe((ShoppingCartResponse response) -> {
            hideLoading();
            ToastUtil.showToast(this, "删除成功");
            mAddressManageAdapter.getDatas().remove(postion);
            mAddressManageAdapter.notifyDataSetChanged();
        }));
    }

    /**
     * Asks the server to make addressId the default and relies on the returned flag. Only a reply
     * marked as default updates defaultAddressId and moves the adapter's highlight to postion; any
     * other reply shows the network message.
     */
    public void setDefaultAddress(String addressId, final int postion) {
        showLoading();
        mSub.add(mApi.setDefaultAddress(addressId)
                .doOnError(throwable -> {
                        hideLoading();
                        Log.i("devlog", throwable.toString());
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe((SetDefaultAddress response) -> {
                    hideLoading();
                    if (response.isDefaultX()) {
                        // Parses back the id that onSetDefaultAddress turned into text (for
                        // example "15" becomes 15), so a later tap on this address is skipped.
                        defaultAddressId = Integer.valueOf(addressId);
                        ToastUtil.showToast(this, getString(R.string.setting_address));
                        mAddressManageAdapter.setCur_pos(postion);
                        mAddressManageAdapter.setFirst(false);
                        mAddressManageAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }
                }));
    }
}
