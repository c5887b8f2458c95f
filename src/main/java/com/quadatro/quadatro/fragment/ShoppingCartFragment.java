/*
 * Shows the signed-in user's shopping cart, sorts its line items into stock groups, and lets the
 * user change quantities, delete items, apply a coupon code and go to checkout. getShoppingCart
 * fetches the cart with the user's token and stores the response, then calls showData, which
 * switches between empty and filled layouts, fills the totals, and calls setList to split items
 * into group lists that feed the adapters. Each adapter's callbacks lead either to a delete
 * confirmation or to a quantity picker, and both end in a server call followed by another
 * getShoppingCart. Coupon, quantity and delete requests need the stored response for the order
 * number, so they only work after a successful load.
 */
package com.quadatro.quadatro.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.OrderActivity;
import com.quadatro.quadatro.acticity.adapter.ShoppingCartAdapter;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.fragment.bean.ProvinceBean;
import com.quadatro.quadatro.network.respone.AddOrSubtractGoodsResponse;
import com.quadatro.quadatro.network.respone.CheckCouponResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BaseFragment {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    @Bind(R.id.plv_ScrollView)
    PullToRefreshScrollView mPlvScrollView;
    @Bind(R.id.tv_car_empty)
    TextView mTvCarEmpty;
    @Bind(R.id.ll_to_payment)
    LinearLayout mLlToPayment;
    @Bind(R.id.tv_weight)
    TextView mTvWeight;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.et_promotion_code)
    EditText mEtPromotionCode;

    @Bind(R.id.ll_weight)
    LinearLayout mLlWeight;
    @Bind(R.id.tv_view)
    TextView mTvView;

    @Bind(R.id.goods_together)
    TextView mGoodsTogether;

    @Bind(R.id.tv_go_payment)
    TextView mTvGoPayment;

    @Bind(R.id.tv_stockout_delete)
    TextView tvStockoutDelete;
    @Bind(R.id.elv_stockout_delete)
    ExpandedListView elvStockoutDelete;
    @Bind(R.id.tv_stockout_reduce)
    TextView tvStockoutReduce;
    @Bind(R.id.elv_stockout_reduce)
    ExpandedListView elvStockoutReduce;
    @Bind(R.id.tv_stockout_buy)
    TextView tvStockoutBuy;
    @Bind(R.id.elv_stockout_buy)
    ExpandedListView elvStockoutBuy;
    @Bind(R.id.tv_stockout_on_hand)
    TextView tvStockoutOnHand;
    @Bind(R.id.elv_stockout_on_hand)
    ExpandedListView elvStockoutOnHand;
    @Bind(R.id.tv_stockout_backorderable)
    TextView tvStockoutBackorderable;
    @Bind(R.id.elv_stockout_backorderable)
    ExpandedListView elvStockoutBackorderable;

    @Bind(R.id.shipments_linear_layout)
    LinearLayout shipmentLayout;

    /**
     * There is one adapter per stock group. The on-hand and backorderable adapters are built with
     * the same "buy" mode string as the buy adapter.
     */
    ShoppingCartAdapter mShoppingCartDeleteAdapter, mShoppingCartSubtractAdapter, mShoppingCartBuyAdapter, mShoppingCartOnHandAdapter, mShoppingCartBackorderableAdapter;


    List<ShoppingCartAdapter> mShoppingCartShipmentsAdapter = new ArrayList<>();

    /**
     * This is the last successfully loaded cart, and it stays null until the first load succeeds.
     * Its getNumber() identifies the order in the coupon, quantity and delete requests.
     */
    ShoppingCartResponse mShoppingCartResponse;

    List shipmentDataSources = new ArrayList<>();

    /**
     * These are the line items of the last load. getShoppingCart empties this list first and
     * replaces it with the response's list when the load succeeds.
     */
    List<ShoppingCartResponse.LineItemsBean> datas = new ArrayList<>();

    /**
     * This stays true until the first successful load. getShoppingCart shows the loading indicator
     * only while it is true, so later reloads, such as a pull-down refresh, run without it.
     */
    boolean flag = true;

    /**
     * This is the line-item count of the last non-empty cart and is set in showData.
     */
    int goodsNumber = 0;

    /**
     * setList fills these group lists and onClickMessage and showData read them. deleteList holds
     * items that are out of stock and not backorderable, reduceList holds items whose quantity
     * exceeds stock and that are not backorderable, backorderabelList holds backorderable items
     * with no stock, and onHandList holds everything else.
     */
    List<ShoppingCartResponse.LineItemsBean> deleteList = new ArrayList<>();
    List<ShoppingCartResponse.LineItemsBean> reduceList = new ArrayList<>();
    List<ShoppingCartResponse.LineItemsBean> buyList = new ArrayList<>();
    List<ShoppingCartResponse.LineItemsBean> onHandList = new ArrayList<>();
    List<ShoppingCartResponse.LineItemsBean> backorderabelList = new ArrayList<>();
    /**
     * This is false only for the first setList call. After that, each setList empties the group
     * lists before sorting, so items from an earlier load are not counted twice.
     */
    boolean flagClear = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_cart_fragment, null);
        // Binding must come before setTitleText, because mMenuTitlebar is only set once the views
        // are bound.
        ButterKnife.bind(this, view);
        mMenuTitlebar.setTitleText(R.string.shopping_cart);
        return view;
    }

    /**
     * Attaches an adapter to each stock group's list view, sets up pull-down refresh, gives every
     * adapter the same delete and quantity callbacks, then starts the first cart load.
     */
    @Override
    public void initView() {

        mShoppingCartDeleteAdapter = new ShoppingCartAdapter(getContext(), "delete");
        mShoppingCartSubtractAdapter = new ShoppingCartAdapter(getContext(), "subtract");
        mShoppingCartBuyAdapter = new ShoppingCartAdapter(getContext(), "buy");
        mShoppingCartOnHandAdapter = new ShoppingCartAdapter(getContext(), "buy");
        mShoppingCartBackorderableAdapter = new ShoppingCartAdapter(getContext(), "buy");

        elvStockoutDelete.setAdapter(mShoppingCartDeleteAdapter);
        elvStockoutReduce.setAdapter(mShoppingCartSubtractAdapter);
        elvStockoutBuy.setAdapter(mShoppingCartBuyAdapter);
        elvStockoutOnHand.setAdapter(mShoppingCartOnHandAdapter);
        elvStockoutBackorderable.setAdapter(mShoppingCartBackorderableAdapter);


        // A pull-down refresh reloads the cart. The refresh indicator closes after a fixed 1000
        // ms, not when the response arrives.
        mPlvScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getShoppingCart();
                mPlvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable can run after onDestroyView has unbound the views and set
                        // this field to null, so it checks before closing the indicator.
                        if (mPlvScrollView != null) {
                            mPlvScrollView.onRefreshComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // All five adapters route the same way: a delete request asks for confirmation, and a
        // quantity change opens the picker whose choices are capped at changeNumber.
        mShoppingCartDeleteAdapter.setClick(new ShoppingCartAdapter.Click() {
            @Override
            public void onDeleteItem(int id, int postion) {
                dialog(id, postion);
            }

            @Override
            public void onChangeLineItemNumber(int LineItemId, int changeNumber, TextView textView, TextView mTvPrice, int postion, int goodsNumber) {
                initOptionPicker(LineItemId, changeNumber, textView, mTvPrice, postion, goodsNumber);
            }
        });
        mShoppingCartSubtractAdapter.setClick(new ShoppingCartAdapter.Click() {
            @Override
            public void onDeleteItem(int id, int postion) {
                dialog(id, postion);
            }

            @Override
            public void onChangeLineItemNumber(int LineItemId, int changeNumber, TextView textView, TextView mTvPrice, int postion, int goodsNumber) {
                initOptionPicker(LineItemId, changeNumber, textView, mTvPrice, postion, goodsNumber);
            }
        });
        mShoppingCartBuyAdapter.setClick(new ShoppingCartAdapter.Click() {
            @Override
            public void onDeleteItem(int id, int postion) {
                dialog(id, postion);
            }

            @Override
            public void onChangeLineItemNumber(int LineItemId, int changeNumber, TextView textView, TextView mTvPrice, int postion, int goodsNumber) {
                initOptionPicker(LineItemId, changeNumber, textView, mTvPrice, postion, goodsNumber);
            }
        });
        mShoppingCartOnHandAdapter.setClick(new ShoppingCartAdapter.Click() {
            @Override
            public void onDeleteItem(int id, int postion) {
                dialog(id, postion);
            }

            @Override
            public void onChangeLineItemNumber(int LineItemId, int changeNumber, TextView textView, TextView mTvPrice, int postion, int goodsNumber) {
                initOptionPicker(LineItemId, changeNumber, textView, mTvPrice, postion, goodsNumber);
            }
        });
        mShoppingCartBackorderableAdapter.setClick(new ShoppingCartAdapter.Click() {
            @Override
            public void onDeleteItem(int id, int postion) {
                dialog(id, postion);
            }

            @Override
            public void onChangeLineItemNumber(int LineItemId, int changeNumber, TextView textView, TextView mTvPrice, int postion, int goodsNumber) {
                initOptionPicker(LineItemId, changeNumber, textView, mTvPrice, postion, goodsNumber);
            }
        });
        // Runs the first load, and the flag is still true here, so the loading indicator is shown.
        getShoppingCart();
    }


    /**
     * A single handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_ok, R.id.tv_go_payment})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The code is trimmed, so an input made only of spaces counts as empty and only
                // triggers the prompt toast.
                String code = mEtPromotionCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(getContext(), getString(R.string.please_coupon));
                    return;
                }
                // The request body is the JSON object {"coupon_code": code}.
                Map<String, String> couponCode = new HashMap<>();
                couponCode.put("coupon_code", code);
                checkPromotionCode(JSON.toJSON(couponCode).toString());
                break;
            case R.id.tv_go_payment:
                // Checkout is blocked while any out-of-stock or over-quantity item remains. If
                // both kinds exist, the delete message wins because it is checked first. The lists
                // reflect the last setList run.
                if (deleteList.size() > 0) {
                    ToastUtil.showToast(getContext(), getString(R.string.delete_goods));
                } else if (reduceList.size() > 0) {
                    ToastUtil.showToast(getContext(), getString(R.string.reduce_goods));
                } else {
                    startActivity(new Intent(getContext(), OrderActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-column picker with a delete row at index 0 followed by rows 1 to changeNumber,
     * so a row's index equals its quantity. For example, changeNumber 3 gives [delete, 1, 2, 3].
     */
    private void initOptionPicker(final int LineItemId, int changeNumber, final TextView textView, final TextView mTvPrice, final int postion, int goodsNumber) {
        options1Items.clear();
        options1Items.add(new ProvinceBean(0, getString(R.string.delete), "", ""));
        // The loop runs from 1 up to and including changeNumber. With changeNumber 0 the picker
        // holds only the delete row.
        for (int i = 1; i < changeNumber + 1; i++) {
            options1Items.add(new ProvinceBean(i, i + "", "", ""));
        }

        pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The listener reads options1Items when a row is chosen, not when the picker is
                // built, so it sees whatever list the latest call filled.
                String tx = options1Items.get(options1).getPickerViewText();
                // The delete row is recognised by its text. Every other row's text is the plain
                // number written at build time, so Integer.valueOf can parse it.
                if ("删除".equals(tx)) {
                    dialog(LineItemId, postion);
                } else {
                    changeLineItemNumber(LineItemId, Integer.valueOf(tx), textView, mTvPrice);
                }
            }
        })
                .setTitleText(getString(R.string.select_paynumber))
                .setContentTextSize(16)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(goodsNumber <= changeNumber ? goodsNumber : changeNumber)
                .setBgColor(0xffffffff)
                .setTitleBgColor(getContext().getResources().getColor(R.color.cebebeb))
                .setTitleColor(0xff000000)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setTitleSize(16)
                .setBackgroundId(0x66000000)
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * The picker and its items are shared fields. Each initOptionPicker call clears and refills
     * the item list and replaces the picker.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    /**
     * Sends the new quantity for one line item. On success it updates the row's quantity text at
     * once, then reloads the whole cart so totals and stock groups follow the change.
     */
    public void changeLineItemNumber(final int LineItemId, final int changeNumber, final TextView textView, final TextView mTvPrice) {
        showLoading();
        Map<String, String> quantity = new HashMap<>();
        Map<String, Map> line_item = new HashMap<>();
        // The body is {"line_item": {"quantity": "N"}}, with the quantity sent as a string.
        quantity.put("quantity", String.valueOf(changeNumber));
        line_item.put("line_item", quantity);
        JSON.toJSON(line_item);

        if (mShoppingCartResponse == null) {
            ToastUtil.showToast(getContext(), getString(R.string.network_error));
        } else {
            // The request needs the order number from the loaded cart, the line item id as a
            // string, the JSON body and the user's token. The subscription goes into mSub with the
            // fragment's other requests.
            mSub.add(mApi.addLineItem(mShoppingCartResponse.getNumber(), String.valueOf(LineItemId), JSON.toJSON(line_item).toString(), UserManager.getInstance().getToken())
                    .doOnError(
                            throwable -> {
                                hideLoading();
                                ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                            }
                    )
                    .onExceptionResumeNext(Observable.<AddOrSubtractGoodsResponse>empty())
                    .onErrorResumeNext(Observable.<AddOrSubtractGoodsResponse>empty())
                    .subscribe(
                            response -> {
                                hideLoading();
                                if (response == null) {
                                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                                } else {
                                    // Only the quantity text is updated here. The price view
                                    // passed in is left for the reload triggered next.
                                    textView.setText(String.valueOf(changeNumber));
                                    ToastUtil.showToast(getContext(), getString(R.string.reset_succeed));
                                    getShoppingCart();
                                }
                            }
                    )
            );
        }

    }

    /**
     * Sends the coupon body for the loaded order and shows the server's message as a toast, from
     * the success body or, on an HTTP error, from the parsed error body.
     */
    public void checkPromotionCode(String couponCode) {
        if (mShoppingCartResponse == null) {
            ToastUtil.showToast(getContext(), "网络异常，请刷新后重试");
        } else {
            showLoading();
            mSub.add(mApi.checkPromotionCode(mShoppingCartResponse.getNumber(), couponCode, UserManager.getInstance().getToken())
                    .doOnError(
                            throwable -> {
                                hideLoading();
                                // For HTTP errors, the error body is parsed as a
                                // CheckCouponResponse. If it reports failure, its error text is
                                // shown. The method then returns without the generic toast, even
                                // when parsing yields nothing to show.
                                if (throwable instanceof HttpException) {
                                    HttpException error = (HttpException) throwable;
                                    ResponseBody body = error.response().errorBody();
                                    try {
                                        CheckCouponResponse mCheckCouponResponse = JSONS.parseObject(body.string(), CheckCouponResponse.class);
                                        if (mCheckCouponResponse != null && !mCheckCouponResponse.isSuccessful()) {
                                            ToastUtil.showToast(getContext(), mCheckCouponResponse.getError());
                                        }
                                        return;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                            }
                    )
                    .onExceptionResumeNext(Observable.<CheckCouponResponse>empty())
                    .onErrorResumeNext(Observable.<CheckCouponResponse>empty())
                    .subscribe(
                            response -> {
                                hideLoading();
                                // A success response shows its success text, and a failure
                                // response shows its error text. Appending "" passes a String to
                                // showToast.
                                if (response != null && response.isSuccessful()) {
                                    ToastUtil.showToast(getContext(), response.getSuccess());
                                } else if (response != null && !response.isSuccessful()) {
                                    ToastUtil.showToast(getContext(), response.getError() + "");
                                }
                            }
                    )
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the shared goods count is 0. showData sets that count only for a
        // non-empty cart, so after such a load, resuming does not refetch unless the count becomes
        // 0 again.
        if (app.getGoodsNumber() == 0) {
            getShoppingCart();
        }
    }

    /**
     * Asks for confirmation before deleting. Only the positive button goes on to onDeleteGooas,
     * and cancel just closes the dialog.
     */
    protected void dialog(final int LineItemId, final int postion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.sure_delete);
        builder.setTitle(R.string.hint);
        builder.setPositiveButton(R.string.tv_ok, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onDeleteGooas(LineItemId, postion);
            }
        });
        builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Deletes a line item on the server. On success it starts a cart reload and also removes the
     * item locally from the first group list whose entry has this id, searched in the order
     * reduce, delete, on-hand, backorderable.
     */
    public void onDeleteGooas(final int LineItemId, final int postion) {
        if (mShoppingCartResponse == null) {
            ToastUtil.showToast(getContext(), "网络异常，请刷新后重试");
        } else {
            showLoading();
            mSub.add(mApi.deleteLineItem(mShoppingCartResponse.getNumber(), String.valueOf(LineItemId), UserManager.getInstance().getToken())
                    .doOnError(
                            throwable -> {
                                hideLoading();
                                ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                            }
                    )
                    .onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                    .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                    .subscribe(
                            response -> {
                                hideLoading();
                                ToastUtil.showToast(getContext(), getString(R.string.delete_succeed));

                                // The reload only starts the request, so the local removal below
                                // runs first and the reload's setList later rebuilds all groups.
                                getShoppingCart();
                                for (int i = 0; i < reduceList.size(); i++) {
                                    if (reduceList.get(i).getId() == LineItemId) {
                                        reduceList.remove(i);
                                        // The adapter row is removed by the position the adapter
                                        // reported, while the group list is searched by id. For
                                        // example, an item with id 7 at position 2 of the subtract
                                        // list removes entry 2 from the adapter's data.
                                        mShoppingCartSubtractAdapter.getDatas().remove(postion);
                                        mShoppingCartSubtractAdapter.notifyDataSetChanged();
                                        // The method returns after the first match, so at most one
                                        // group changes. An id found in no group list leaves the
                                        // local lists untouched.
                                        return;
                                    }
                                }
                                for (int i = 0; i < deleteList.size(); i++) {
                                    if (deleteList.get(i).getId() == LineItemId) {
                                        deleteList.remove(i);
                                        mShoppingCartDeleteAdapter.getDatas().remove(postion);
                                        mShoppingCartDeleteAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                                for (int i = 0; i < onHandList.size(); i++) {
                                    if (onHandList.get(i).getId() == LineItemId) {
                                        onHandList.remove(i);
                                        mShoppingCartOnHandAdapter.getDatas().remove(postion);
                                        mShoppingCartOnHandAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                                for (int i = 0; i < backorderabelList.size(); i++) {
                                    if (backorderabelList.get(i).getId() == LineItemId) {
                                        backorderabelList.remove(i);
                                        mShoppingCartBackorderableAdapter.getDatas().remove(postion);
                                        mShoppingCartBackorderableAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                    )
            );
        }
    }

    /**
     * Loads the cart for the current user's token. On success it stores the response and line
     * items and hands them to showData. On failure the error is shown as a toast and then
     * swallowed as an empty stream.
     */
    public void getShoppingCart() {
        if (datas != null) {
            // datas is emptied before the request, so it stays empty if the load fails.
            datas.clear();
        }
        if (flag) {
            showLoading();
        }
        mSub.add(mApi.getShoppingCart(UserManager.getInstance().getToken())
                .doOnError(
                        throwable -> {
                            hideLoading();
                            ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                        }
                )
                .onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                .subscribe(
                        response -> {
                            hideLoading();
                            if (response == null) {
                                ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                            } else {
                                // After the first success, flag stays false, so later loads no
                                // longer show the loading indicator.
                                flag = false;
                                mShoppingCartResponse = response;
                                datas = response.getLine_items();
                                showData(response);
                            }
                        }
                )
        );

    }

    /**
     * Switches between the empty-cart text and the cart content. For a non-empty cart it also
     * sorts items into groups, records the item count and fills the server-formatted weight,
     * freight and item totals.
     */
    private void showData(final ShoppingCartResponse mResponse) {

        // For an empty cart the shared goods count is not updated, so onResume still sees whatever
        // value was stored before.
        if (mResponse.getLine_items().size() == 0) {//购物车为空
            mLlWeight.setVisibility(View.GONE);
            mPlvScrollView.setVisibility(View.GONE);
            mTvView.setVisibility(View.GONE);
            mLlToPayment.setVisibility(View.GONE);
            mTvCarEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlWeight.setVisibility(View.VISIBLE);
            mPlvScrollView.setVisibility(View.VISIBLE);
            mTvView.setVisibility(View.VISIBLE);
            mLlToPayment.setVisibility(View.VISIBLE);
            mTvCarEmpty.setVisibility(View.GONE);

            setList(mResponse.getLine_items(), mResponse);
            // The shared goods count is set to the number of line items, which lets onResume skip
            // reloading while it is non-zero.
            app.setGoodsNumber(mResponse.getLine_items().size());
            goodsNumber = mResponse.getLine_items().size();

            mTvWeight.setText(mResponse.getDisplay_total_weight());
            mTvFreight.setText(mResponse.getDisplay_ship_total());
            mTvTotalPrice.setText(mResponse.getDisplay_item_total());

            // The pay button is greyed exactly when onClickMessage would block checkout, that is,
            // when the delete or reduce group is non-empty.
            if (deleteList.size() > 0) {
                mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.c9b9b9b));
            } else if (reduceList.size() > 0) {
                mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.c9b9b9b));
            } else {
                mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.main_color));
            }
        }
    }

    /**
     * Sorts each line item into one group by the first rule that matches. For example, stock 2
     * with quantity 5 goes to reduce when not backorderable, but to on-hand when backorderable,
     * because only the no-stock rule checks backorderable items.
     */
    private void setList(List<ShoppingCartResponse.LineItemsBean> mModel, ShoppingCartResponse mResponse) {
        if (flagClear) {
            deleteList.clear();
            reduceList.clear();
            buyList.clear();
            onHandList.clear();
            backorderabelList.clear();
        }
        for (int i = 0; i < mModel.size(); i++) {
            // Zero or negative stock without backorder goes to delete. This check comes before the
            // quantity check, so such items never land in reduce.
            if (mModel.get(i).getVariant().getTotal_on_hand() <= 0 && !mModel.get(i).getVariant().isIs_backorderable()) {
                deleteList.add(mModel.get(i));
            } else if (mModel.get(i).getQuantity() > mModel.get(i).getVariant().getTotal_on_hand() && !mModel.get(i).getVariant().isIs_backorderable()) {
                reduceList.add(mModel.get(i));
            } else if (mModel.get(i).getVariant().getTotal_on_hand() <= 0 && mModel.get(i).getVariant().isIs_backorderable()) {
                backorderabelList.add(mModel.get(i));
            } else {
                onHandList.add(mModel.get(i));
            }
        }
        if (deleteList.size() > 0) {
            tvStockoutDelete.setVisibility(View.VISIBLE);
            // The header text is the string resource with every '0' character replaced by the
            // group size. A group of 3 puts "3" wherever the resource text has a 0.
            tvStockoutDelete.setText(getResources().getString(R.string.stockout_delete).replace("0", deleteList.size() + ""));
            // When the delete group is empty its adapter is not refreshed, but its list view is
            // hidden.
            mShoppingCartDeleteAdapter.refresh(deleteList);
            elvStockoutDelete.setVisibility(View.VISIBLE);
        } else {
            tvStockoutDelete.setVisibility(View.GONE);
            elvStockoutDelete.setVisibility(View.GONE);
        }
        if (reduceList.size() > 0) {
            tvStockoutReduce.setVisibility(View.VISIBLE);
            tvStockoutReduce.setText(getResources().getString(R.string.stockout_reduce).replace("0", reduceList.size() + ""));
            mShoppingCartSubtractAdapter.refresh(reduceList);
            elvStockoutReduce.setVisibility(View.VISIBLE);
        } else {
            tvStockoutReduce.setVisibility(View.GONE);
            elvStockoutReduce.setVisibility(View.GONE);
        }
        // The buy header shows only a count, and no adapter is refreshed for this group.
        if (buyList.size() > 0) {
            tvStockoutBuy.setVisibility(View.VISIBLE);
            tvStockoutBuy.setText(getResources().getString(R.string.stockout_buy).replace("0", buyList.size() + ""));
        } else {
            tvStockoutBuy.setVisibility(View.GONE);
        }
        // The on-hand and backorderable groups reuse the stockout_buy text. Their adapters are
        // refreshed even when empty, so rows from an earlier load are cleared, and their list
        // views are never hidden here.
        if (onHandList.size() > 0) {
            tvStockoutOnHand.setVisibility(View.VISIBLE);
            tvStockoutOnHand.setText(getResources().getString(R.string.stockout_buy).replace("0", onHandList.size() + ""));
            mShoppingCartOnHandAdapter.refresh(onHandList);
        } else {
            tvStockoutOnHand.setVisibility(View.GONE);
            mShoppingCartOnHandAdapter.refresh(onHandList);
        }
        if (backorderabelList.size() > 0) {
            tvStockoutBackorderable.setVisibility(View.VISIBLE);
            tvStockoutBackorderable.setText(getResources().getString(R.string.stockout_buy).replace("0", backorderabelList.size() + ""));
            mShoppingCartBackorderableAdapter.refresh(backorderabelList);
        } else {
            tvStockoutBackorderable.setVisibility(View.GONE);
            mShoppingCartBackorderableAdapter.refresh(backorderabelList);
        }
        // From the second call on, the group lists are emptied at the start, so a reload does not
        // add items on top of the previous sort.
        flagClear = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the delayed refresh runnable
        // checks mPlvScrollView before use.
        ButterKnife.unbind(this);
    }
}
