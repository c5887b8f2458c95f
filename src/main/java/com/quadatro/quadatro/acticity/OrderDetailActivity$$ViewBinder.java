/*
 * Wires OrderDetailActivity's view fields to the inflated layout and later releases them. bind
 * first lets the base binder handle the inherited views, then looks up each view by resource id in
 * source, casts it to the field's type and stores it on target. The rl_more and tv_change_pay
 * views also get a click listener that forwards to target.onClickMessage. unbind clears the same
 * fields after the base binder has cleared its own. bind must run before any code reads these
 * fields, and after unbind every field listed here is null again.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(
      ButterKnife.Finder finder,
      final T target,
      Object source) {
    // The inherited fields are bound before this class's own lookups start, so the base views are
    // already set when the ones below are assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each pair of lines finds a view by id and then casts
    // it. findRequiredView fails with the quoted description if the id is absent from source, and
    // castView fails if the view is not of the field's type, so tv_state must be a TextView and
    // plv_ScrollView a ScrollView.
    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_empty_address, "field 'tvEmptyAddress'");
    target.tvEmptyAddress = finder.castView(view, R.id.tv_empty_address, "field 'tvEmptyAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    // The description names both the field and the method because this one view feeds both.
    // tv_change_pay further down follows the same pattern.
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMessage'");
    target.rlMore = finder.castView(view, R.id.rl_more, "field 'rlMore'");
    // The debouncing listener ignores a click that arrives before it has re-enabled itself, so a
    // burst of taps in the same pass reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        // The clicked view is passed on, and onClickMessage tells rl_more and tv_change_pay apart
        // by its id.
        target.onClickMessage(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_freight1, "field 'tvFreight1'");
    target.tvFreight1 = finder.castView(view, R.id.tv_freight1, "field 'tvFreight1'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_favorable1, "field 'tvFavorable1'");
    target.tvFavorable1 = finder.castView(view, R.id.tv_favorable1, "field 'tvFavorable1'");
    view = finder.findRequiredView(source, R.id.tv_adjustment_detail, "field 'tvAdjustmentDetail'");
    target.tvAdjustmentDetail = finder.castView(view, R.id.tv_adjustment_detail, "field 'tvAdjustmentDetail'");
    view = finder.findRequiredView(source, R.id.tv_favorable, "field 'tvFavorable'");
    target.tvFavorable = finder.castView(view, R.id.tv_favorable, "field 'tvFavorable'");
    view = finder.findRequiredView(source, R.id.rl_adjustment, "field 'rlAdjustment'");
    target.rlAdjustment = finder.castView(view, R.id.rl_adjustment, "field 'rlAdjustment'");
    view = finder.findRequiredView(source, R.id.tv_together, "field 'tvTogether'");
    target.tvTogether = finder.castView(view, R.id.tv_together, "field 'tvTogether'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance_pay, "field 'tvBalancePay'");
    target.tvBalancePay = finder.castView(view, R.id.tv_balance_pay, "field 'tvBalancePay'");
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_pay_state, "field 'tvPayState'");
    view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'plvScrollView'");
    target.plvScrollView = finder.castView(view, R.id.plv_ScrollView, "field 'plvScrollView'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    // elvGoods must be bound here before the activity's initView hands it the goods adapter.
    view = finder.findRequiredView(source, R.id.elv_goods, "field 'elvGoods'");
    target.elvGoods = finder.castView(view, R.id.elv_goods, "field 'elvGoods'");
    view = finder.findRequiredView(source, R.id.tv_freight_detail, "field 'tvFreightDetail'");
    target.tvFreightDetail = finder.castView(view, R.id.tv_freight_detail, "field 'tvFreightDetail'");
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'tvPayNumber'");
    target.tvPayNumber = finder.castView(view, R.id.tv_pay_number, "field 'tvPayNumber'");
    view = finder.findRequiredView(source, R.id.tv_change_pay, "field 'tvChangePay' and method 'onClickMessage'");
    target.tvChangePay = finder.castView(view, R.id.tv_change_pay, "field 'tvChangePay'");
    // This is a second listener instance with the same forwarding. onClickMessage's switch sends
    // this id to its toast branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View view) {
        target.onClickMessage(view);
      }
    });
  }

  /**
   * Dropping the view references means any code that reads these fields after this point sees
   * null.
   */
  @Override public void unbind(T target) {
    // The inherited fields are cleared first, mirroring the order in bind.
    super.unbind(target);

    target.mMenuTitlebar = null;
    target.tvState = null;
    target.ivAddress = null;
    target.tvDetailAddress = null;
    target.tvArea = null;
    target.tvEmptyAddress = null;
    target.llAddress = null;
    target.rlMore = null;
    target.tvGoodsMoney = null;
    target.tvFreight1 = null;
    target.tvFreight = null;
    target.tvFavorable1 = null;
    target.tvAdjustmentDetail = null;
    target.tvFavorable = null;
    target.rlAdjustment = null;
    target.tvTogether = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvBalancePay = null;
    target.tvPayState = null;
    target.plvScrollView = null;
    target.tvNumber = null;
    target.tvUsername = null;
    target.elvGoods = null;
    target.tvFreightDetail = null;
    target.tvPayNumber = null;
    target.tvChangePay = null;
  }
}
