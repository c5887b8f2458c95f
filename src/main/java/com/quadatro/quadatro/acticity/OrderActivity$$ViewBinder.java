/*
 * Fills an OrderActivity's view fields from its inflated layout and routes clicks to its single
 * click handler. The base binder runs first. Then each id is looked up with findRequiredView, cast
 * to the field's declared type and stored on the target. Eleven of the ids also get a click
 * listener that calls target.onClickMessage with the clicked view. unbind reverses the field part:
 * after the base unbind, every field this class set goes back to null.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by OrderActivity so the field assignments and onClickMessage calls compile against
 * that class's package-private members. The superclass binds the views that belong to
 * BaseActivity.
 */
public class OrderActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.OrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this) in OrderActivity.onCreate, after setContentView, so
   * source is the activity and its content view already holds the order_activity layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound before this class's own, so a missing base view fails first.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // (and method, where one is bound) in that error. Any layout change that drops one of these
    // ids therefore fails at bind time, not later with a null field.
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    // castView casts to the type of the assigned field, here MyTitleBar; a layout element of
    // another type fails here with the same description.
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_empty_address, "field 'mTvEmptyAddress'");
    target.mTvEmptyAddress = finder.castView(view, R.id.tv_empty_address, "field 'mTvEmptyAddress'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    // This lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClickMessage'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so one quick double tap cannot start the same screen or payment twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The raw view is passed through, and onClickMessage picks its branch from view.getId().
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_online_pay, "field 'mIvOnlinePay' and method 'onClickMessage'");
    target.mIvOnlinePay = finder.castView(view, R.id.iv_online_pay, "field 'mIvOnlinePay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_arrow1, "field 'mIvRightArrow1'");
    target.mIvRightArrow1 = finder.castView(view, R.id.iv_right_arrow1, "field 'mIvRightArrow1'");
    // The online-payment row and its icon both reach onClickMessage, but under different ids: the
    // row opens card selection, the icon selects the payment type.
    view = finder.findRequiredView(source, R.id.rl_online_pay, "field 'mRlOnlinePay' and method 'onClickMessage'");
    target.mRlOnlinePay = finder.castView(view, R.id.rl_online_pay, "field 'mRlOnlinePay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_offline_pay, "field 'mIvOfflinePay' and method 'onClickMessage'");
    target.mIvOfflinePay = finder.castView(view, R.id.iv_offline_pay, "field 'mIvOfflinePay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // The offline-pay and delivery rows get fields but no listener; only their icons react to
    // taps.
    view = finder.findRequiredView(source, R.id.rl_offline_pay, "field 'mRlOfflinePay'");
    target.mRlOfflinePay = finder.castView(view, R.id.rl_offline_pay, "field 'mRlOfflinePay'");
    view = finder.findRequiredView(source, R.id.iv_offline_delivery, "field 'mIvOfflineDelivery' and method 'onClickMessage'");
    target.mIvOfflineDelivery = finder.castView(view, R.id.iv_offline_delivery, "field 'mIvOfflineDelivery'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_offline_delivery, "field 'mRlOfflineDelivery'");
    target.mRlOfflineDelivery = finder.castView(view, R.id.rl_offline_delivery, "field 'mRlOfflineDelivery'");
    // The balance row has no listener; toggling balance use is handled through iv_balance_pay
    // further down.
    view = finder.findRequiredView(source, R.id.rl_balance_pay, "field 'mRlBalancePay'");
    target.mRlBalancePay = finder.castView(view, R.id.rl_balance_pay, "field 'mRlBalancePay'");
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
    // Kept as a field only; nothing in OrderActivity reads it after binding.
    view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    target.mPlvScrollView = finder.castView(view, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    view = finder.findRequiredView(source, R.id.tv_go_payment, "field 'mTvGoPayment' and method 'onClickMessage'");
    target.mTvGoPayment = finder.castView(view, R.id.tv_go_payment, "field 'mTvGoPayment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_payment, "field 'mLlToPayment'");
    target.mLlToPayment = finder.castView(view, R.id.ll_to_payment, "field 'mLlToPayment'");
    view = finder.findRequiredView(source, R.id.tv_goods_together, "field 'mTvGoodsTogether'");
    target.mTvGoodsTogether = finder.castView(view, R.id.tv_goods_together, "field 'mTvGoodsTogether'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress'");
    target.mRlAddress = finder.castView(view, R.id.rl_address, "field 'mRlAddress'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'mTvCardId'");
    target.mTvCardId = finder.castView(view, R.id.tv_card_id, "field 'mTvCardId'");
    view = finder.findRequiredView(source, R.id.iv_balance_pay, "field 'mIvBalancePay' and method 'onClickMessage'");
    target.mIvBalancePay = finder.castView(view, R.id.iv_balance_pay, "field 'mIvBalancePay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_adjustment_detail, "field 'mTvAdjustmentDetail'");
    target.mTvAdjustmentDetail = finder.castView(view, R.id.tv_adjustment_detail, "field 'mTvAdjustmentDetail'");
    view = finder.findRequiredView(source, R.id.rl_adjustment, "field 'mRlAdjustment'");
    target.mRlAdjustment = finder.castView(view, R.id.rl_adjustment, "field 'mRlAdjustment'");
    // Field name differs in style from the others but must match the activity's declaration
    // exactly, as the assignment refers to it by name.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view = finder.findRequiredView(source, R.id.tv_offline_balance_pay, "field 'mTvOfflineBalancePay'");
    target.mTvOfflineBalancePay = finder.castView(view, R.id.tv_offline_balance_pay, "field 'mTvOfflineBalancePay'");
    view = finder.findRequiredView(source, R.id.tv_freight_detail, "field 'mTvFreightDetail' and method 'onClickMessage'");
    target.mTvFreightDetail = finder.castView(view, R.id.tv_freight_detail, "field 'mTvFreightDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onClickMessage'");
    target.rlDiscount = finder.castView(view, R.id.rl_discount, "field 'rlDiscount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_freight_insurance, "field 'tvFreightInsurance'");
    target.tvFreightInsurance = finder.castView(view, R.id.tv_freight_insurance, "field 'tvFreightInsurance'");
    view = finder.findRequiredView(source, R.id.ll_freight_insurance, "field 'llFreightInsurance' and method 'onClickMessage'");
    target.llFreightInsurance = finder.castView(view, R.id.ll_freight_insurance, "field 'llFreightInsurance'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // The container into which showData inflates one block per shipment after each cart load.
    view = finder.findRequiredView(source, R.id.checkout_shipments_linear_layout, "field 'checkout_shipments_linear_layout'");
    target.checkout_shipments_linear_layout = finder.castView(view, R.id.checkout_shipments_linear_layout, "field 'checkout_shipments_linear_layout'");
    // This id gets a listener but no field, matching its presence only in the @OnClick list of
    // onClickMessage.
    view = finder.findRequiredView(source, R.id.rl_distribution_type, "method 'onClickMessage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
  }

  /**
   * Called on unbind with the same target; clearing the fields drops the activity's references to
   * its views. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // The base fields are cleared before this class's fields, the same order bind uses.
    super.unbind(target);
    // Each assignment mirrors one field set in bind; a field added to bind needs a matching line
    // here.
    target.mMenuTitlebar = null;
    target.mTvUsername = null;
    target.mTvDetailAddress = null;
    target.mTvArea = null;
    target.mTvEmptyAddress = null;
    target.mIvRightArrow = null;
    target.mLlAddress = null;
    target.mIvOnlinePay = null;
    target.mIvRightArrow1 = null;
    target.mRlOnlinePay = null;
    target.mIvOfflinePay = null;
    target.mRlOfflinePay = null;
    target.mIvOfflineDelivery = null;
    target.mRlOfflineDelivery = null;
    target.mRlBalancePay = null;
    target.mTvGoodsMoney = null;
    target.mTvFreight1 = null;
    target.mTvFreight = null;
    target.mTvFavorable1 = null;
    target.mTvFavorable = null;
    target.mTvTogether = null;
    target.mPlvScrollView = null;
    target.mTvGoPayment = null;
    target.mLlToPayment = null;
    target.mTvGoodsTogether = null;
    target.mTvTotal = null;
    target.mRlAddress = null;
    target.mTvCardId = null;
    target.mIvBalancePay = null;
    target.mTvAdjustmentDetail = null;
    target.mRlAdjustment = null;
    target.ll_pay = null;
    target.mTvOfflineBalancePay = null;
    target.mTvFreightDetail = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvFreightInsurance = null;
    target.llFreightInsurance = null;
    target.checkout_shipments_linear_layout = null;
  }
}
