/*
 * Shows the summary of a placed order. onCreate inflates the layout, binds the views and reads a
 * ShoppingCartResponse from the "order" intent extra. When that extra is present, showData fills
 * in the address, shipping method, item count, totals, order number, creation time, first
 * adjustment and up to four product thumbnails. mList keeps the four goods image views in order,
 * so line item i is drawn into view i. A tap on ll_car_home adds this screen to the app's activity
 * pool and then finishes that pool.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderSucceedActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar mMenuTitlebar;
    @Bind(R.id.iv_address)
    ImageView mIvAddress;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.tv_empty_address)
    TextView mTvEmptyAddress;
    @Bind(R.id.ll_address)
    RelativeLayout mLlAddress;


    @Bind(R.id.tv_goods_number)
    TextView mTvGoodsNumber;
    @Bind(R.id.iv_right_arrow4)
    ImageView mIvRightArrow4;
    @Bind(R.id.tv_distribution_type)
    TextView mTvDistributionType;
    @Bind(R.id.iv_right_arrow5)
    ImageView mIvRightArrow5;
    @Bind(R.id.rl_distribution_type)
    RelativeLayout mRlDistributionType;
    @Bind(R.id.tv_predict_time)
    TextView mTvPredictTime;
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

    @Bind(R.id.ll_to_payment)
    LinearLayout mLlToPayment;

    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.tv_creat_time)
    TextView mTvCreatTime;

    /**
     * Holds the order read from the intent, or null when no "order" extra was passed.
     */
    ShoppingCartResponse mShoppingCartResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind, which searches it for every id. initView runs
        // after bind because it reads the bound fields.
        setContentView(R.layout.order_succeed_activity);
        ButterKnife.bind(this);
        initView();
    }
    @Bind(R.id.iv_car)
    ImageView mIvCar;
    @Bind(R.id.iv_goods1)
    ImageView mIvGoods1;
    @Bind(R.id.iv_goods2)
    ImageView mIvGoods2;
    @Bind(R.id.iv_goods3)
    ImageView mIvGoods3;
    @Bind(R.id.iv_goods4)
    ImageView mIvGoods4;

    @Bind(R.id.ll_car_home)
    LinearLayout mLlCarHome;

    /**
     * Indexed goods thumbnails. Its order is set in initView and decides which line item lands in
     * which view.
     */
    List<ImageView> mList = new ArrayList<>();
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.rl_adjustment)
    RelativeLayout mRlAdjustment;
    @Bind(R.id.tv_adjustmentDetail)
    TextView tvAdjustmentDetail;

    @Bind(R.id.tv_view)
    TextView tvView;


    private void initView() {
        mMenuTitlebar.setTitleText(R.string.order_detail);
        // Adding the views in this order maps line item 0 to iv_goods1 through line item 3 to
        // iv_goods4.
        mList.add(mIvGoods1);
        mList.add(mIvGoods2);
        mList.add(mIvGoods3);
        mList.add(mIvGoods4);
        // A missing extra yields null, and the screen then keeps its layout defaults.
        mShoppingCartResponse = (ShoppingCartResponse) getIntent().getSerializableExtra("order");
        if (mShoppingCartResponse != null) {
            showData(mShoppingCartResponse);
        }
    }

    private void showData(ShoppingCartResponse mResponse) {
        // The address rows are filled only when the order carries a shipping address.
        if (mResponse.getShip_address() != null) {
            mTvUsername.setText(mResponse.getShip_address().getFull_name() + "    " + mResponse.getShip_address().getPhone());
            mTvDetailAddress.setText(mResponse.getShip_address().getAddress1() + "    " + mResponse.getShip_address().getCity());
            mTvArea.setText(mResponse.getShip_address().getState().getName() + "    " + mResponse.getShip_address().getCountry().getName());
        }
        // Only the first shipment's selected rate is shown. The size check keeps get(0) from
        // running on an empty list.
        if (mResponse.getShipments().size() > 0 && mResponse.getShipments().get(0).getSelected_shipping_rate() != null) {
            mTvDistributionType.setText(mResponse.getShipments().get(0).getSelected_shipping_rate().getName());
        }

        // Every "0" character in the goods_number string is replaced by the line-item count. With
        // 3 items, a template holding one 0 shows 3 in its place.
        mTvGoodsNumber.setText(getString(R.string.goods_number).replace("0", mResponse.getLine_items().size() + ""));
        mTvFreight.setText(mResponse.getDisplay_ship_total());
        mTvTogether.setText(mResponse.getDisplay_total());
        mTvGoodsMoney.setText(mResponse.getDisplay_item_total());

        mTvOrderNumber.setText(getResources().getString(R.string.order_code) + mResponse.getNumber());
        // The "T" between date and time becomes two spaces, so "xT10:20:30.5Z" turns into "x
        // 10:20:30.5Z" before trimming.
        String time = mResponse.getCreated_at().replace("T", "  ");
        // drop the fractional seconds, if any
        int dot = time.indexOf(".");
        // Cutting at the first dot gives "x  10:20:30". Without a dot the whole string is kept,
        // including any zone suffix.
        String shownTime = dot >= 0 ? time.substring(0, dot) : time;
        mTvCreatTime.setText(getResources().getString(R.string.createtime) + shownTime);

        // Only the first adjustment's amount is shown, and the field keeps its default when there
        // are none.
        if (mResponse.getAdjustments() != null && mResponse.getAdjustments().size() > 0) {
            mTvFavorable.setText(mResponse.getAdjustments().get(0).getDisplay_amount());
        }
        // The loop stops after index 3 because mList holds four views. With 6 line items, items
        // 0–3 are drawn and 4–5 are skipped.
        for (int i = 0; i < mResponse.getLine_items().size(); i++) {
            // only four goods image views are available
            if (i > 3) {
                break;
            }
            // An image is requested only when the variant has at least one image. The view is made
            // visible either way, keeping its layout drawable when there is none.
            if (mResponse.getLine_items().get(i).getVariant().getImages() != null &&
                    mResponse.getLine_items().get(i).getVariant().getImages().size() > 0) {
                // ImageLoader loads the first image's product_url into view i.
                ImageLoader.getInstance().displayImage(mResponse.getLine_items().get(i).getVariant().getImages().get(0).getProduct_url(),
                        mList.get(i));
            }
            mList.get(i).setVisibility(View.VISIBLE);
        }

        // The label shares the amount's condition, so label and amount appear together. The label
        // is hidden when there are no adjustments.
        if(mResponse.getAdjustments()!=null && mResponse.getAdjustments().size()>0){
            tvAdjustmentDetail.setText(mResponse.getAdjustments().get(0).getLabel());
            tvAdjustmentDetail.setVisibility(View.VISIBLE);
        }else{
            tvAdjustmentDetail.setVisibility(View.GONE);
        }

    }



    @OnClick({R.id.ll_car_home})
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.ll_car_home:
                // Adding this activity before finishing the pool means this screen is included in
                // what finishActivityPool closes.
                app.addActivityPool(this);
                app.finishActivityPool();
                break;
        };
    }
}
