/*
 * Drives the order confirmation screen. It loads the cart from the API, draws address, totals,
 * discounts and one block per shipment, and sends the user to payment. The cart response is shared
 * state: onCreate loads it, address selection reloads it, and the click handler and payment calls
 * read its order number. Click branches record the chosen payment type, the balance toggle and the
 * selected card in fields, and the go-payment branch reads them. Card payment is a two-step chain:
 * cardPay posts the card and, on a "confirm" state, complete finishes the order.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.ConstantValue;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.CardPaymentMethod;
import com.quadatro.quadatro.network.respone.GetBanksResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 确认订单页面
 */
public class OrderActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.tv_empty_address)
    TextView mTvEmptyAddress;
    @Bind(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @Bind(R.id.ll_address)
    RelativeLayout mLlAddress;
    @Bind(R.id.iv_online_pay)
    ImageView mIvOnlinePay;
    @Bind(R.id.iv_right_arrow1)
    ImageView mIvRightArrow1;
    @Bind(R.id.rl_online_pay)
    RelativeLayout mRlOnlinePay;
    @Bind(R.id.iv_offline_pay)
    ImageView mIvOfflinePay;
    @Bind(R.id.rl_offline_pay)
    RelativeLayout mRlOfflinePay;
    @Bind(R.id.iv_offline_delivery)
    ImageView mIvOfflineDelivery;
    @Bind(R.id.rl_offline_delivery)
    RelativeLayout mRlOfflineDelivery;
    @Bind(R.id.rl_balance_pay)
    RelativeLayout mRlBalancePay;
    @Bind(R.id.tv_goods_money)
    TextView mTvGoodsMoney;
    @Bind(R.id.tv_freight1)
    TextView mTvFreight1;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_favorable1)
    TextView mTvFavorable1;
    @Bind(R.id.tv_favorable)
    TextView mTvFavorable;
    @Bind(R.id.tv_together)
    TextView mTvTogether;
    @Bind(R.id.plv_ScrollView)
    ScrollView mPlvScrollView;
    @Bind(R.id.tv_go_payment)
    TextView mTvGoPayment;
    @Bind(R.id.ll_to_payment)
    LinearLayout mLlToPayment;
    @Bind(R.id.tv_goods_together)
    TextView mTvGoodsTogether;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.rl_address)
    LinearLayout mRlAddress;
    @Bind(R.id.tv_card_id)
    TextView mTvCardId;
    @Bind(R.id.iv_balance_pay)
    ImageView mIvBalancePay;
    @Bind(R.id.tv_adjustment_detail)
    TextView mTvAdjustmentDetail;
    @Bind(R.id.rl_adjustment)
    RelativeLayout mRlAdjustment;
    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.tv_offline_balance_pay)
    TextView mTvOfflineBalancePay;
    @Bind(R.id.tv_freight_detail)
    TextView mTvFreightDetail;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @Bind(R.id.tv_freight_insurance)
    TextView tvFreightInsurance;
    @Bind(R.id.ll_freight_insurance)
    LinearLayout llFreightInsurance;
    @Bind(R.id.checkout_shipments_linear_layout)
    LinearLayout checkout_shipments_linear_layout;

    /**
     * Last cart loaded; null until the first getShoppingCart call succeeds, which the address,
     * balance and distribution branches check before use.
     */
    ShoppingCartResponse mShoppingCartResponse;
    /**
     * Set from the cart only when it has an address, and cleared when a reload has none;
     * go-payment refuses to proceed while it is null.
     */
    ShoppingCartResponse.ShipAddressBean mShipAddressBean;
    /**
     * Static, so the chosen card outlives this activity instance and is offered again the next
     * time the order screen opens in the same process. It is set only from SelectBankActivity's
     * result.
     */
    static GetBanksResponse.CreditCardsBean mCreditCardsBean;
    /**
     * One of "iv_online_pay", "iv_offline_pay" or "iv_offline_delivery"; initView sets the online
     * value before the first load.
     */
    String payType = null;
    /**
     * Controls only whether getShoppingCart shows the loading indicator. It is true at both call
     * sites shown here and is cleared after each successful load.
     */
    boolean flag = true;
    boolean switchBalance = false;
    /**
     * Sent as the "isBalance" extra to the cash and transfer screens; the card path does not read
     * it.
     */
    boolean isBalance = false;
    /**
     * True only when the discount row shows unused coupons, which is also the only case where
     * tapping it opens the coupon page.
     */
    boolean isCoupons = false;
    /**
     * "normal" while the cart shown has no address, else "canPay" or "nonPay". Go-payment blocks
     * on "normal" and "nonPay".
     */
    String type = "normal";

    /**
     * Content view and binding come before initView, because initView writes to the bound title
     * bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The default payment type is set before the cart loads, so showData's cash-on-delivery check
     * sees a defined value.
     */
    private void initView() {
        mMenuTitlebar.setTitleText(R.string.sure_goods);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        payType = "iv_online_pay";
        getShoppingCart();
    }


    /**
     * Every id here is also wired by the binder; adding an id needs both a case below and an entry
     * in this list.
     */
    @OnClick({R.id.ll_address, R.id.rl_distribution_type, R.id.rl_online_pay, R.id.iv_online_pay, R.id.iv_offline_pay
            , R.id.iv_offline_delivery, R.id.tv_go_payment,R.id.tv_freight_detail,R.id.ll_freight_insurance,R.id.rl_discount
            ,R.id.iv_balance_pay})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // The address screen needs the order number, so it cannot open before a cart has
                // loaded.
                if (mShoppingCartResponse == null) {
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                } else {
                    // An ORDER_ADDRESS result with RESULT_OK triggers a cart reload, so the new
                    // address, totals and shipping are drawn.
                    startActivityForResult(new Intent(this, SelectAddressActivity.class)
                            .putExtra("orderNumber", mShoppingCartResponse.getNumber()), ConstantValue.ORDER_ADDRESS);
                }

                break;
            case R.id.rl_online_pay:
                // The chosen card comes back only with ORDER_BANK_RESULT, not RESULT_OK.
                startActivityForResult(new Intent(this, SelectBankActivity.class).putExtra("cardModel", mCreditCardsBean), ConstantValue.ORDER_BANK);
                break;
            // The three icon cases store a payment type and then redraw all three radio icons
            // through switchPay, so exactly one appears selected.
            case R.id.iv_online_pay:
                payType = "iv_online_pay";
                switchPay(mIvOnlinePay);
                break;
            case R.id.iv_offline_pay:
                payType = "iv_offline_pay";
                switchPay(mIvOfflinePay);
                break;
            case R.id.iv_offline_delivery:
                payType = "iv_offline_delivery";
                switchPay(mIvOfflineDelivery);
                break;
            case R.id.rl_discount:
                // Because isCoupons is set only inside showData, a true value guarantees
                // mShoppingCartResponse is loaded before its number is read for the coupon page
                // address.
                if(isCoupons){
                    String url = "https://h5.shop.example/checkout/" + mShoppingCartResponse.getNumber() + "/coupons";
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", url).putExtra("type", "coupons")
                            .putExtra("title", getResources().getString(R.string.my_discount)));
                }
                break;
            case R.id.iv_balance_pay:
                if (mShoppingCartResponse == null) {
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                } else {
                    // The store credit arrives as a string and is parsed here; with zero or
                    // negative credit the toggle stays in its current state and only a toast
                    // appears.
                    if(Double.valueOf(mShoppingCartResponse.getStore_credit().getCan_use_store_credit()) <= 0){
                        ToastUtil.showToast(this, getString(R.string.balance_deficiency));
                    }else {
                        // Flips isBalance and swaps the toggle background to match, so the
                        // drawable always mirrors the flag.
                        if (isBalance) {
                            isBalance = false;
                            mIvBalancePay.setBackgroundResource(R.drawable.ic_toggle_button_close);
                        } else {
                            isBalance = true;
                            mIvBalancePay.setBackgroundResource(R.drawable.ic_toggle_button_open);
                        }
                    }
                }

                break;
            case R.id.rl_distribution_type:
                if (mShoppingCartResponse == null) {
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                } else {
                    // An empty shipment list means no address has been set, so there is no
                    // shipping rate to choose from.
                    if(mShoppingCartResponse.getShipments().size() == 0){
                        ToastUtil.showToast(this, getString(R.string.please_order_address));
                    }else {
                        Intent intent = new Intent(this, SelectDistributionActivity.class);
                        // Only the first shipment's selected rate is passed, even when the cart
                        // holds several shipments.
                        intent.putExtra("shipments", mShoppingCartResponse.getShipments().get(0).getSelected_shipping_rate());
                        intent.putExtra("type","shipments");
                        // Started without a result code, so a choice made there does not return
                        // through onActivityResult on this screen.
                        startActivity(intent);
                    }

                }

                break;
            case R.id.tv_freight_detail:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "https://h5.shop.example/delivery-fee")
                        .putExtra("title", getResources().getString(R.string.logistics_explain)));
                break;
            case R.id.ll_freight_insurance:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "https://h5.shop.example/shipment-insurance")
                        .putExtra("title", getResources().getString(R.string.freight_insurance)));
                break;
            case R.id.tv_go_payment:
                // Checks run in order: no address, then the type set by showData. With an address,
                // "normal" can only remain if no cart has been drawn.
                if(mShipAddressBean == null){
                    ToastUtil.showToast(this,getString(R.string.please_order_address));
                }else {
                    if ("normal".equals(type)) {
                        ToastUtil.showToast(this,getString(R.string.network_anomaly));
                    } else if("nonPay".equals(type)){
                        ToastUtil.showToast(this, getString(R.string.min_money));
                    } else {
                        // Added to the activity pool before leaving, so complete's
                        // finishActivityPool can close this screen with the rest of the checkout.
                        app.addActivityPool(this);
                        if ("iv_offline_delivery".equals(payType)) {
                            // An ORDER_ACTIVITY result with RESULT_OK finishes this screen. The
                            // values 4 and 7 are sent as the payment method ids for the cash and
                            // transfer screens.
                            startActivityForResult(new Intent(this, CashPayActivity.class).putExtra("orderNumber", mShoppingCartResponse.getNumber())
                                    .putExtra("paymentMethodId", 4).putExtra("isBalance", isBalance), ConstantValue.ORDER_ACTIVITY);
                        } else if ("iv_offline_pay".equals(payType)) {
                            startActivityForResult(new Intent(this, TransferPayActivity.class).putExtra("orderNumber", mShoppingCartResponse.getNumber())
                                    .putExtra("paymentMethodId", 7).putExtra("isBalance", isBalance), ConstantValue.ORDER_ACTIVITY);
                        } else if ("iv_online_pay".equals(payType)) {
                            // The online branch needs a selected card; cardPay checks for one and
                            // shows a toast instead of calling the API when none is set.
                            cardPay();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the card payment body, posts it for the current order and, if the returned state is
     * "confirm", continues with complete. Any other state only hides the loading indicator.
     */
    public void cardPay() {
        if (mCreditCardsBean == null) {
            ToastUtil.showToast(this, getResources().getString(R.string.please_select_bank));
        } else {
            CardPaymentMethod cardPaymentMethod = new CardPaymentMethod();
            CardPaymentMethod.OrderBean orderBean = new CardPaymentMethod.OrderBean();
            orderBean.setChannel("android");
            // The card id is sent as a string; for id 12 the body carries "12" as existing_card.
            orderBean.setExisting_card(mCreditCardsBean.getId() + "");
            cardPaymentMethod.setOrder(orderBean);
            Log.i("dev", JSON.toJSON(cardPaymentMethod).toString());
            showLoading();
            // On a failed call, doOnError hides loading and shows a toast, then both resume
            // operators swap in an empty stream. The subscriber never sees the error, and the
            // success lambda does not run.
            mSub.add(
                    mApi.cardsPay(mShoppingCartResponse.getNumber(), JSON.toJSON(cardPaymentMethod).toString(), UserManager.getInstance().getToken())
                            .doOnError(throwable ->
                            {
                                hideLoading();
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            })
                            .onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                            .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                            .subscribe(response ->
                            {
                                hideLoading();
                                // A null response shows the same toast as a network failure.
                                if (response == null) {
                                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                                } else {
                                    Log.i("dev", "devstate:" + response.getState());
                                    if ("confirm".equals(response.getState())) {
                                        complete(response);
                                    }
                                }

                            })
            );
        }
    }

    /**
     * The parameter hides the field of the same name; the order number comes from the card payment
     * response, not from the stored cart.
     */
    private void complete(ShoppingCartResponse mShoppingCartResponse) {
        showLoading();
        mSub.add(
                mApi.complete(mShoppingCartResponse.getNumber(), UserManager.getInstance().getToken())
                        .doOnError(throwable ->
                        {
                            hideLoading();
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        })
                        .onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                        .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                        .subscribe(response ->
                        {
                            hideLoading();
                            // The success lambda does not inspect the response; any emitted value
                            // counts as completion and opens the result web page.
                            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://h5.shop.example/complete/stripe")
                                    .putExtra("title", getResources().getString(R.string.submit_succeed)));
                            // The cart badge count is reset and every pooled activity, including
                            // this one, is finished once the result page has been started.
                            app.setGoodsNumber(0);
                            app.finishActivityPool();

                        })
        );

    }

    /**
     * Resets all three payment icons to unselected, then marks the given one, so the caller needs
     * no knowledge of the previous choice.
     */
    private void switchPay(ImageView imageView) {
        mIvOnlinePay.setImageResource(R.mipmap.ic_select_normal);
        mIvOfflinePay.setImageResource(R.mipmap.ic_select_normal);
        mIvOfflineDelivery.setImageResource(R.mipmap.ic_select_normal);
        imageView.setImageResource(R.mipmap.ic_select);
    }


    /**
     * The three result branches are keyed on request codes set in onClickMessage; other
     * combinations, including a cancelled selection, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A payment screen returned success, so this screen closes as well.
        if (resultCode == RESULT_OK && requestCode == ConstantValue.ORDER_ACTIVITY) {
            finish();
        } else if (requestCode == ConstantValue.ORDER_ADDRESS && resultCode == RESULT_OK) {
            // flag is raised again so the reload after an address change shows the loading
            // indicator.
            flag = true;
            getShoppingCart();
        } else if (requestCode == ConstantValue.ORDER_BANK && resultCode == ConstantValue.ORDER_BANK_RESULT) {
            // data must carry "select_bank" with this result code.
            mCreditCardsBean = (GetBanksResponse.CreditCardsBean) data.getSerializableExtra("select_bank");
            // The card number is shown masked: a card ending in 4242 displays as "****  4242".
            mTvCardId.setVisibility(View.VISIBLE);
            mTvCardId.setText("****  " + mCreditCardsBean.getLast_digits());
        }
    }

    /**
     * Fetches the user's cart with the stored token, and on success stores it and redraws the
     * whole screen through showData. Errors end in a toast with the previous cart left in place.
     */
    public void getShoppingCart() {
        if (flag) {
            showLoading();
        }
        mSub.add(
                mApi.getShoppingCart(UserManager.getInstance().getToken())
                        .doOnError(throwable ->
                        {
                            hideLoading();
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        })
                        .onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                        .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                        .subscribe(response ->
                        {
                            hideLoading();
                            if (response == null) {
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            } else {
                                // The response is stored before showData runs, because showData
                                // reads the store credit from the field rather than from its
                                // argument.
                                flag = false;
                                mShoppingCartResponse = response;
                                showData(mShoppingCartResponse);
                            }

                        })
        );
    }

    /**
     * Redraws everything from one cart: the address block and pay state, store credit,
     * adjustments, totals, discount row and the shipment blocks. It recomputes type,
     * mShipAddressBean and isCoupons on every call, so each reload replaces the previous state.
     */
    private void showData(ShoppingCartResponse mResponse) {
        // With an address present, the address lines and payment section are shown and type
        // becomes "canPay" or "nonPay"; without one, type returns to "normal".
        if (mResponse.getShip_address() != null) {
            mShipAddressBean = mResponse.getShip_address();
            mTvUsername.setText(mResponse.getShip_address().getFull_name() + "    " + mResponse.getShip_address().getPhone());
            mTvDetailAddress.setText(mResponse.getShip_address().getAddress1() + "    " + mResponse.getShip_address().getCity());
            mTvArea.setText(mResponse.getShip_address().getState().getName() + "    " + mResponse.getShip_address().getCountry().getName());
            mTvEmptyAddress.setVisibility(View.GONE);
            mRlAddress.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
            // Cash on delivery is offered only when the address state name equals "Madrid". Those
            // orders can pay with no minimum total applied.
            if("Madrid".equals(mResponse.getShip_address().getState().getName())){
                mRlOfflineDelivery.setVisibility(View.VISIBLE);
                type = "canPay";
                mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.main_color));
                mTvGoPayment.setText(getResources().getString(R.string.go_account));
            }else {
                mRlOfflineDelivery.setVisibility(View.GONE);
                // Cash on delivery goes with its row, back to the card.
                if ("iv_offline_delivery".equals(payType)) {
                    payType = "iv_online_pay";
                    switchPay(mIvOnlinePay);
                }
                // Outside that state the total must reach 20.00. A total of "19.99" gives "nonPay"
                // and a grey button with the minimum-amount text; "20.00" gives "canPay".
                if(Double.valueOf(mResponse.getTotal()) < 20.00){
                    type = "nonPay";
                    mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.c9b9b9b));
                    mTvGoPayment.setText(getResources().getString(R.string.min_money));
                }else {
                    type = "canPay";
                    mTvGoPayment.setBackgroundColor(getResources().getColor(R.color.main_color));
                    mTvGoPayment.setText(getResources().getString(R.string.go_account));
                }
            }
        } else {
            // Clearing the address bean here keeps go-payment blocked after a reload that returns
            // no address.
            mShipAddressBean = null;
            type = "normal";
            mTvEmptyAddress.setVisibility(View.VISIBLE);
            mRlAddress.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
        }
        // Credit above zero is shown with two decimals, e.g. "7.5" becomes "7.50"; zero or less
        // shows a fixed "0.0".
        if (Double.valueOf(mShoppingCartResponse.getStore_credit().getCan_use_store_credit()) > 0) {
            mTvOfflineBalancePay.setText(getResources().getString(R.string.offline_balance_pay) + "€  " + String.format("%.2f", Double.valueOf(mShoppingCartResponse.getStore_credit().getCan_use_store_credit())));
        } else {
            mTvOfflineBalancePay.setText(getResources().getString(R.string.offline_balance_pay) + "€  " + "0.0");
        }

        // Hidden first so a reload with no eligible adjustment does not keep an old label.
        mTvAdjustmentDetail.setVisibility(View.GONE);
        if (mResponse.getAdjustments() == null || mResponse.getAdjustments().size() <= 0) {
            mTvAdjustmentDetail.setVisibility(View.GONE);
        } else {
            // Each eligible adjustment overwrites the label, so the last eligible one is shown;
            // with eligible entries at positions 0 and 2, position 2's label wins.
            for (int i = 0; i < mResponse.getAdjustments().size(); i++) {
                ShoppingCartResponse.AdjustmentsBean adjustment = mResponse.getAdjustments().get(i);
                if (adjustment.isEligible()) {
                    mTvAdjustmentDetail.setText(adjustment.getLabel());
                    mTvAdjustmentDetail.setVisibility(View.VISIBLE);
                }
            }
        }
        mTvFreight.setText(mResponse.getDisplay_ship_total());
        mTvTogether.setText(mResponse.getDisplay_total());
        mTvTotal.setText(mResponse.getDisplay_total());
        mTvGoodsMoney.setText(mResponse.getDisplay_item_total());
        tvFreightInsurance.setText(mResponse.getDisplay_shipment_insurance_total());
        // Discount row cases in order: no coupon list, a negative adjustment total, coupons with a
        // zero total, none with a zero total. A positive adjustment total matches no case and
        // leaves the row's text and isCoupons as they were.
        if(mResponse.getCoupons() == null){
            tvDiscount.setText(getResources().getString(R.string.coupons_non));
            tvDiscount.setTextColor(getResources().getColor(R.color.c999999));
            isCoupons = false;
        }else if(Double.valueOf(mResponse.getAdjustment_total())< 0){
            isCoupons = false;
            tvDiscount.setText(mResponse.getDisplay_adjustment_total());
            tvDiscount.setTextColor(getResources().getColor(R.color.main_color));

        }else if(mResponse.getCoupons().size() > 0 && Double.valueOf(mResponse.getAdjustment_total()) == 0){
            isCoupons = true;
            tvDiscount.setTextColor(getResources().getColor(R.color.main_color));
            tvDiscount.setText(mResponse.getCoupons().size()+getResources().getString(R.string.coupons_can));
        } else if(mResponse.getCoupons().size() == 0 && Double.valueOf(mResponse.getAdjustment_total()) == 0){
            tvDiscount.setText(getResources().getString(R.string.coupons_non));
            tvDiscount.setTextColor(getResources().getColor(R.color.c999999));
            isCoupons = false;
        }

        // Only updated when adjustments exist; otherwise the previous or layout text stays.
        if (mResponse.getAdjustments() != null && mResponse.getAdjustments().size() > 0) {
            mTvFavorable.setText(mResponse.getDisplay_adjustment_total());
        }


        // One checkout_shipment view per shipment fills the container, emptied first so a reload
        // does not add the blocks again.
        checkout_shipments_linear_layout.removeAllViews();
        // Each pass inflates a checkout_shipment view, fills its images and texts from that
        // shipment, and appends it to the container.
        for (int i = 0; i < mResponse.getShipments().size(); i++) {
            ShoppingCartResponse.ShipmentsBean shipment = mResponse.getShipments().get(i);
            // Inflated with no parent; addView at the end attaches it to the container.
            View view = View.inflate(getBaseContext(), R.layout.checkout_shipment, null);
            List<ShoppingCartResponse.LineItemsBean> shipment_line_items = shipment.getLineItems(mResponse);
            //拿出图片imagesview，先添加进入list
            List<ImageView> imageList = new ArrayList<ImageView>();

            ImageView iv_goods1 = (ImageView) view.findViewById(R.id.iv_goods1);
            ImageView iv_goods2 = (ImageView) view.findViewById(R.id.iv_goods2);
            ImageView iv_goods3 = (ImageView) view.findViewById(R.id.iv_goods3);
            ImageView iv_goods4 = (ImageView) view.findViewById(R.id.iv_goods4);

            imageList.add(iv_goods1);
            imageList.add(iv_goods2);
            imageList.add(iv_goods3);
            imageList.add(iv_goods4);

            // At most the first four line items get an image slot, matching the four image views.
            // With six items, slots 0 to 3 are filled and the count texts still report 6.
            for (int j = 0; j<shipment_line_items.size() && j <=3; j++) {
                if(shipment_line_items.get(j).getVariant().getImages() != null && shipment_line_items.get(j).getVariant().getImages().size() > 0){
                    ImageLoader.getInstance().displayImage(shipment_line_items.get(j).getVariant().getImages().get(0).getProduct_url(), imageList.get(j));
                }

                //设置可见性
                imageList.get(j).setVisibility(View.VISIBLE);
            }


            TextView tv_goods_number = (TextView) view.findViewById(R.id.tv_goods_number);
            // Every "0" character in the goods_number text is replaced by the line item count,
            // e.g. 5 items turns each "0" into "5".
            tv_goods_number.setText(getString(R.string.goods_number).replace("0",""+shipment_line_items.size()+""));

            TextView tv_shipment_total_price = (TextView) view.findViewById(R.id.tv_shipment_total_price);
            tv_shipment_total_price.setText(shipment.getDisplay_item_cost());

            TextView tv_products_number = (TextView) view.findViewById(R.id.tv_products_number);
            tv_products_number.setText(getString(R.string.products_number).replace("0",""+shipment_line_items.size()+""));


            TextView tv_shipment_name = (TextView) view.findViewById(R.id.tv_shipment_name);
            tv_shipment_name.setText("配送方式:"+shipment.getSelected_shipping_rate().getName());

            TextView tv_shipment_cost = (TextView) view.findViewById(R.id.tv_shipment_cost);
            tv_shipment_cost.setText(shipment.getSelected_shipping_rate().getDisplay_cost());

            TextView tv_estimate_arrive_time = (TextView) view.findViewById(R.id.tv_estimate_arrive_time);
            tv_estimate_arrive_time.setText(shipment.getSelected_shipping_rate().getEstimate_arrive_time());

            TextView tv_shipment_title = (TextView) view.findViewById(R.id.tv_shipment_title);
            // The "0/0" marker in the header becomes position over total, so the second of three
            // shipments shows "2/3".
            tv_shipment_title.setText(getString(R.string.shipment_header).replace("0/0",""+(i+1)+"/"+mResponse.getShipments().size()+""));

            // Appending in loop order keeps shipment blocks in the order the API returned them.
            checkout_shipments_linear_layout.addView(view);
        }
    }

}
