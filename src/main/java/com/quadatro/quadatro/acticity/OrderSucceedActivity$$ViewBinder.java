/*
 * Connects each view of the order-success layout to the matching field of an OrderSucceedActivity,
 * and clears those fields again. bind runs the superclass binding first. For every id it then
 * looks the view up through the Finder, casts it to the field's declared type and stores it on the
 * target. The ll_car_home view also gets a click listener that forwards to onClickMessage. unbind
 * calls the superclass unbind and then nulls every field that bind set, so it belongs after bind,
 * once the views are no longer needed.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

/**
 * T is bounded by OrderSucceedActivity so the field writes below type-check. The class sits in the
 * activity's package because it assigns the activity's package-private fields directly.
 */
public class OrderSucceedActivity$$ViewBinder<T extends OrderSucceedActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder and source together decide where each id is searched. target is final because the
   * anonymous click listener below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Binding the BaseActivity fields first means the base and subclass fields are all set once
    // this method returns.
    super.bind(finder, target, source);

    // A single View variable is reused for every lookup, then cast into the typed field.
    View view;
    // findRequiredView throws when the id is not found under source, and the quoted description
    // names the field in that error. A layout without any of these ids therefore fails at bind
    // time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    // castView converts the found View to the field's declared type, here MyTitleBar. A view of
    // another type raises an error that names the field instead of a bare ClassCastException.
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'");
    target.mIvCar = finder.castView(view, R.id.iv_car, "field 'mIvCar'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
    target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_empty_address, "field 'mTvEmptyAddress'");
    target.mTvEmptyAddress = finder.castView(view, R.id.tv_empty_address, "field 'mTvEmptyAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.iv_goods1, "field 'mIvGoods1'");
    target.mIvGoods1 = finder.castView(view, R.id.iv_goods1, "field 'mIvGoods1'");
    view = finder.findRequiredView(source, R.id.iv_goods2, "field 'mIvGoods2'");
    target.mIvGoods2 = finder.castView(view, R.id.iv_goods2, "field 'mIvGoods2'");
    view = finder.findRequiredView(source, R.id.iv_goods3, "field 'mIvGoods3'");
    target.mIvGoods3 = finder.castView(view, R.id.iv_goods3, "field 'mIvGoods3'");
    view = finder.findRequiredView(source, R.id.iv_goods4, "field 'mIvGoods4'");
    target.mIvGoods4 = finder.castView(view, R.id.iv_goods4, "field 'mIvGoods4'");
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'");
    target.mTvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'mTvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow4, "field 'mIvRightArrow4'");
    target.mIvRightArrow4 = finder.castView(view, R.id.iv_right_arrow4, "field 'mIvRightArrow4'");
    view = finder.findRequiredView(source, R.id.tv_distribution_type, "field 'mTvDistributionType'");
    target.mTvDistributionType = finder.castView(view, R.id.tv_distribution_type, "field 'mTvDistributionType'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow5, "field 'mIvRightArrow5'");
    target.mIvRightArrow5 = finder.castView(view, R.id.iv_right_arrow5, "field 'mIvRightArrow5'");
    view = finder.findRequiredView(source, R.id.rl_distribution_type, "field 'mRlDistributionType'");
    target.mRlDistributionType = finder.castView(view, R.id.rl_distribution_type, "field 'mRlDistributionType'");
    view = finder.findRequiredView(source, R.id.tv_predict_time, "field 'mTvPredictTime'");
    target.mTvPredictTime = finder.castView(view, R.id.tv_predict_time, "field 'mTvPredictTime'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'mTvGoodsMoney'");
    target.mTvGoodsMoney = finder.castView(view, R.id.tv_goods_money, "field 'mTvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_freight1, "field 'mTvFreight1'");
    target.mTvFreight1 = finder.castView(view, R.id.tv_freight1, "field 'mTvFreight1'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_favorable1, "field 'mTvFavorable1'");
    target.mTvFavorable1 = finder.castView(view, R.id.tv_favorable1, "field 'mTvFavorable1'");
    view = finder.findRequiredView(source, R.id.tv_favorable, "field 'mTvFavorable'");
    target.mTvFavorable = finder.castView(view, R.id.tv_favorable, "field 'mTvFavorable'");
    view = finder.findRequiredView(source, R.id.tv_together, "field 'mTvTogether'");
    target.mTvTogether = finder.castView(view, R.id.tv_together, "field 'mTvTogether'");
    view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    target.mPlvScrollView = finder.castView(view, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    // The description names both the field and the method because the one view serves as a field
    // and as a click source.
    view = finder.findRequiredView(source, R.id.ll_car_home, "field 'mLlCarHome' and method 'onClickMessage'");
    // The field is assigned before the listener is attached, but the listener goes on the same
    // view object either way.
    target.mLlCarHome = finder.castView(view, R.id.ll_car_home, "field 'mLlCarHome'");
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick, so a quick
    // double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The click is passed on with the clicked view, which onClickMessage switches on by id.
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_payment, "field 'mLlToPayment'");
    target.mLlToPayment = finder.castView(view, R.id.ll_to_payment, "field 'mLlToPayment'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'mTvCreatTime'");
    target.mTvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'mTvCreatTime'");
    view = finder.findRequiredView(source, R.id.rl_adjustment, "field 'mRlAdjustment'");
    target.mRlAdjustment = finder.castView(view, R.id.rl_adjustment, "field 'mRlAdjustment'");
    // The last three bindings, tvView, tvAdjustmentDetail and textView, follow the same
    // required-view rule as the others.
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
    view = finder.findRequiredView(source, R.id.tv_adjustmentDetail, "field 'tvAdjustmentDetail'");
    target.tvAdjustmentDetail = finder.castView(view, R.id.tv_adjustmentDetail, "field 'tvAdjustmentDetail'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * unbind only clears references. The click listener set in bind stays on the ll_car_home view
   * itself.
   */
  @Override public void unbind(T target) {
    // The superclass clears the BaseActivity fields before this class clears its own.
    super.unbind(target);

    // Nulling each field stops the activity from keeping its old view tree reachable. Any use of
    // these fields after this point sees null.
    target.mMenuTitlebar = null;
    target.mIvCar = null;
    target.mIvAddress = null;
    target.mTvUsername = null;
    target.mTvDetailAddress = null;
    target.mTvArea = null;
    target.mTvEmptyAddress = null;
    target.mLlAddress = null;
    target.mIvGoods1 = null;
    target.mIvGoods2 = null;
    target.mIvGoods3 = null;
    target.mIvGoods4 = null;
    target.mTvGoodsNumber = null;
    target.mIvRightArrow4 = null;
    target.mTvDistributionType = null;
    target.mIvRightArrow5 = null;
    target.mRlDistributionType = null;
    target.mTvPredictTime = null;
    target.mTvGoodsMoney = null;
    target.mTvFreight1 = null;
    target.mTvFreight = null;
    target.mTvFavorable1 = null;
    target.mTvFavorable = null;
    target.mTvTogether = null;
    target.mPlvScrollView = null;
    target.mLlCarHome = null;
    target.mLlToPayment = null;
    target.mTvOrderNumber = null;
    target.mTvCreatTime = null;
    target.mRlAdjustment = null;
    target.tvView = null;
    target.tvAdjustmentDetail = null;
    target.textView = null;
  }
}
