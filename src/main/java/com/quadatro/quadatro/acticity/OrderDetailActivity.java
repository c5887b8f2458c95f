/*
 * Shows one order fetched by its number. The number comes from the launching Intent, and
 * getOrderDetail requests the order. On a non-null reply it stores the order, fills the address,
 * totals, payment and discount views through showData, and hands the line items to the goods
 * adapter. The adapter's callback lets the user add a listed variant to the cart through
 * addShoppingCart, which sends a one-item request and reports the result in a toast. Both requests
 * show a loading indicator, hide it on success or failure, and turn errors into an empty stream so
 * the subscriber only receives results. The stored order is what the "more" row passes on to
 * AllGoodsActivity.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.OrderDetailGoodsAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.ToolsHelper;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class OrderDetailActivity extends BaseActivity {


    /**
     * Each annotated field receives the matching view from order_detail_activity when
     * ButterKnife.bind runs in onCreate. None of them may be read before that call.
     */
    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    @Bind(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @Bind(R.id.tv_freight1)
    TextView tvFreight1;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_favorable1)
    TextView tvFavorable1;
    @Bind(R.id.tv_adjustment_detail)
    TextView tvAdjustmentDetail;
    @Bind(R.id.tv_favorable)
    TextView tvFavorable;
    @Bind(R.id.rl_adjustment)
    RelativeLayout rlAdjustment;
    @Bind(R.id.tv_together)
    TextView tvTogether;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @Bind(R.id.tv_pay_state)
    TextView tvPayState;
    @Bind(R.id.plv_ScrollView)
    ScrollView plvScrollView;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.elv_goods)
    ExpandedListView elvGoods;
    @Bind(R.id.tv_freight_detail)
    TextView tvFreightDetail;
    @Bind(R.id.tv_pay_number)
    TextView tvPayNumber;
    @Bind(R.id.tv_change_pay)
    TextView tvChangePay;
    /**
     * Created in initView. Its data is replaced with the line items each time the order detail
     * loads.
     */
    OrderDetailGoodsAdapter mOrderDetailGoodsAdapter;
    /**
     * Holds null until getOrderDetail succeeds. It is the extra that AllGoodsActivity receives
     * from the rl_more row.
     */
    ShoppingCartResponse mShoppingCartResponse;

    /**
     * Read from the "number" Intent extra. getOrderDetail sends no request while it is null or
     * empty.
     */
    String number;

    /**
     * Fills the order views from a non-null model. The address views are set only when a ship
     * address exists; with none, they keep whatever text the layout gave them.
     */
    private void showData(ShoppingCartResponse model) {
        if (model.getShip_address() != null) {
            tvUsername.setText(model.getShip_address().getFull_name() + "    " + model.getShip_address().getPhone());

            tvDetailAddress.setText(model.getShip_address().getAddress1() + "    " + model.getShip_address().getCity());

            // With a state the area reads "state    country", otherwise it shows only the country
            // name.
            if (model.getShip_address().getState() != null) {
                tvArea.setText(model.getShip_address().getState().getName() + "    " + model.getShip_address().getCountry().getName());
            } else {
                tvArea.setText(model.getShip_address().getCountry().getName());
            }
        }

        tvNumber.setText(getResources().getString(R.string.order_number) + model.getNumber());

              /*
              * 处理订单状态
              * */
        ToolsHelper.setState(model.getState(), tvState, this);


        tvFreight.setText(model.getDisplay_ship_total());
        tvTogether.setText(model.getDisplay_total());
        tvGoodsMoney.setText(model.getDisplay_item_total());

        // Only the last payment is shown. With three payments, index size() - 1 = 2 is used. With
        // no payments, the four payment views are left untouched.
        if (model.getPayments() != null && model.getPayments().size() > 0) {
            tvPayNumber.setText(getResources().getString(R.string.pay_code) + model.getPayments().get(model.getPayments().size() - 1).getNumber());
            tvPayMoney.setText("" + model.getPayments().get(model.getPayments().size() - 1).getDisplay_amount());
            tvPayType.setText("" + model.getPayments().get(model.getPayments().size() - 1).getPayment_method().getDisplay_name());
            tvPayState.setText(ToolsHelper.setPayState(model.getPayments().get(model.getPayments().size() - 1).getState()));
        }
        // More than three line items reveal the rl_more row. Four items make it VISIBLE, while
        // exactly three hide it with GONE.
        if (model.getLine_items().size() > 3) {
            rlMore.setVisibility(View.VISIBLE);
        } else {
            rlMore.setVisibility(View.GONE);
        }
        if (model.getAdjustments() != null && model.getAdjustments().size() > 0) {
            // Each eligible adjustment overwrites tvFavorable, so the last eligible one in the
            // list is what the user sees. Ineligible ones are skipped, and if none qualify the
            // view keeps its previous text.
            for (int i = 0; i < model.getAdjustments().size(); i++) {
                ShoppingCartResponse.AdjustmentsBean adjustmentsBean = model.getAdjustments().get(i);
                if (adjustmentsBean.isEligible()) {

                    tvFavorable.setText(adjustmentsBean.getDisplay_amount());


                }
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before ButterKnife.bind because bind looks the views up in it.
        // initView comes after bind because it reads the bound fields.
        setContentView(R.layout.order_detail_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMenuTitlebar.setTitleText(R.string.order_detail);
        mMenuTitlebar.setLeftText("", R.mipmap.back);
        number = getIntent().getStringExtra("number");


        // The adapter is attached before getOrderDetail runs, because the success handler
        // refreshes it.
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, "detail");
        elvGoods.setAdapter(mOrderDetailGoodsAdapter);

        // Only variant_id is used and the position is ignored. Each tap adds one unit of that
        // variant.
        mOrderDetailGoodsAdapter.setClick(new OrderDetailGoodsAdapter.Click() {
            @Override
            public void onAddShoppingCart(int pos, int variant_id) {
                addShoppingCart(variant_id);
            }

        });
        // The request is sent last, once number and the adapter are in place.
        getOrderDetail();

    }

    @OnClick({R.id.rl_more, R.id.tv_change_pay})
    public void onClickMessage(View view) {
        // Both bound views share this handler, and any other id falls through without effect.
        switch (view.getId()) {
            case R.id.rl_more:
                // Passes the order loaded so far, which is null if the detail request has not yet
                // succeeded.
                startActivity(new Intent(this, AllGoodsActivity.class).putExtra("mShoppingCartResponse", mShoppingCartResponse));
                break;
            case R.id.tv_change_pay:
                // tv_change_pay only shows a fixed toast here.
                ToastUtil.showToast(this, "修改支付方式");
                break;
        }
    }

    //添加购物车
    public void addShoppingCart(int variant_id) {
        // Builds a nested map with string values. For variant 42, fastjson turns it into a JSON
        // object whose line_item object holds quantity "1" and variant_id "42".
        Map<String, String> line_item = new HashMap<>();
        Map<String, Map> lineItemRequest = new HashMap<>();
        line_item.put("quantity", String.valueOf(1));
        line_item.put("variant_id", String.valueOf(variant_id));
        lineItemRequest.put("line_item", line_item);
        // The loading indicator is shown before the request. Both the error path and the success
        // path hide it.
        showLoading();
        mSub.add(mApi.addShoppingCart(JSON.toJSON(lineItemRequest).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    // Any HTTP error response is reported as out of stock. Its body is logged, the
                    // stockout toast is shown, and return skips the generic toast. If reading the
                    // body throws IOException, control falls through to the network-anomaly toast,
                    // which non-HTTP errors also get.
                    if (throwable instanceof HttpException) {
                        ResponseBody response = ((HttpException) throwable).response().errorBody();

                        try {
                            Log.i("lxl", response.string());
                            ToastUtil.showToast(OrderDetailActivity.this, getString(R.string.stockout));
                            return;

                        } catch (IOException IOe) {
                            IOe.printStackTrace();
                        }
                    }

                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                .subscribe(response -> {
                    hideLoading();

                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    } else {
                        ToastUtil.showToast(this, getString(R.string.add_cart_succeed));
                    }
                }));

    }

    //获取订单详情
    public void getOrderDetail() {
        // A null or empty number shows a toast and returns before showLoading, so no indicator is
        // left showing.
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(this, getString(R.string.network_anomaly));
            return;
        }
        showLoading();
        mSub.add(mApi.getOrderDetail(number)
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                .subscribe(response -> {
                    hideLoading();

                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    } else {
                        // The order is stored before showData so the rl_more handler can pass it
                        // on. The adapter then receives the same line items that showData counted.
                        mShoppingCartResponse = response;
                        showData(response);
                        mOrderDetailGoodsAdapter.refresh(response.getLine_items());
                    }
                }));

    }

}
