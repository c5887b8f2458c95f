/*
 * Connects the shopping-cart fragment's layout views to its fields and later disconnects them.
 * bind first runs the base binder, then finds each view by resource id in the source, casts it to
 * the field's type and stores it on the target. The two payment-area text views also get click
 * listeners that forward to the target's onClickMessage. unbind runs the base unbind and then sets
 * every field bound here back to null. The target must not read these fields before bind has run,
 * or after unbind.
 */
package com.quadatro.quadatro.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;

public class ShoppingCartFragment$$ViewBinder<T extends com.quadatro.quadatro.fragment.ShoppingCartFragment> extends com.quadatro.quadatro.acticity.base.BaseFragment$$ViewBinder<T> {

  /**
   * The source is the inflated root view. The finder looks up each id inside it, and the quoted
   * description only feeds the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound first, so the base binder has already filled them by the time
    // this class binds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id below
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    // The description names both the field and the handler, because this one view gets a field and
    // a click listener.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClickMessage'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClickMessage twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed on, and onClickMessage tells the two buttons apart by its
          // id.
          target.onClickMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    target.mPlvScrollView = finder.castView(view, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    view = finder.findRequiredView(source, R.id.tv_car_empty, "field 'mTvCarEmpty'");
    target.mTvCarEmpty = finder.castView(view, R.id.tv_car_empty, "field 'mTvCarEmpty'");
    view = finder.findRequiredView(source, R.id.ll_to_payment, "field 'mLlToPayment'");
    target.mLlToPayment = finder.castView(view, R.id.ll_to_payment, "field 'mLlToPayment'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight'");
    target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_promotion_code, "field 'mEtPromotionCode'");
    target.mEtPromotionCode = finder.castView(view, R.id.et_promotion_code, "field 'mEtPromotionCode'");
    view = finder.findRequiredView(source, R.id.ll_weight, "field 'mLlWeight'");
    target.mLlWeight = finder.castView(view, R.id.ll_weight, "field 'mLlWeight'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'mTvView'");
    target.mTvView = finder.castView(view, R.id.tv_view, "field 'mTvView'");
    view = finder.findRequiredView(source, R.id.goods_together, "field 'mGoodsTogether'");
    target.mGoodsTogether = finder.castView(view, R.id.goods_together, "field 'mGoodsTogether'");
    // This shares the handler with tv_ok, and onClickMessage branches on the view id to start
    // checkout.
    view = finder.findRequiredView(source, R.id.tv_go_payment, "field 'mTvGoPayment' and method 'onClickMessage'");
    target.mTvGoPayment = finder.castView(view, R.id.tv_go_payment, "field 'mTvGoPayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickMessage(p0);
        }
      });
    // The stock-group headers and list views are bound as header/list pairs, which the fragment
    // shows, hides and fills per group.
    view = finder.findRequiredView(source, R.id.tv_stockout_delete, "field 'tvStockoutDelete'");
    target.tvStockoutDelete = finder.castView(view, R.id.tv_stockout_delete, "field 'tvStockoutDelete'");
    view = finder.findRequiredView(source, R.id.elv_stockout_delete, "field 'elvStockoutDelete'");
    target.elvStockoutDelete = finder.castView(view, R.id.elv_stockout_delete, "field 'elvStockoutDelete'");
    view = finder.findRequiredView(source, R.id.tv_stockout_reduce, "field 'tvStockoutReduce'");
    target.tvStockoutReduce = finder.castView(view, R.id.tv_stockout_reduce, "field 'tvStockoutReduce'");
    view = finder.findRequiredView(source, R.id.elv_stockout_reduce, "field 'elvStockoutReduce'");
    target.elvStockoutReduce = finder.castView(view, R.id.elv_stockout_reduce, "field 'elvStockoutReduce'");
    view = finder.findRequiredView(source, R.id.tv_stockout_buy, "field 'tvStockoutBuy'");
    target.tvStockoutBuy = finder.castView(view, R.id.tv_stockout_buy, "field 'tvStockoutBuy'");
    view = finder.findRequiredView(source, R.id.elv_stockout_buy, "field 'elvStockoutBuy'");
    target.elvStockoutBuy = finder.castView(view, R.id.elv_stockout_buy, "field 'elvStockoutBuy'");
    view = finder.findRequiredView(source, R.id.tv_stockout_on_hand, "field 'tvStockoutOnHand'");
    target.tvStockoutOnHand = finder.castView(view, R.id.tv_stockout_on_hand, "field 'tvStockoutOnHand'");
    view = finder.findRequiredView(source, R.id.elv_stockout_on_hand, "field 'elvStockoutOnHand'");
    target.elvStockoutOnHand = finder.castView(view, R.id.elv_stockout_on_hand, "field 'elvStockoutOnHand'");
    view = finder.findRequiredView(source, R.id.tv_stockout_backorderable, "field 'tvStockoutBackorderable'");
    target.tvStockoutBackorderable = finder.castView(view, R.id.tv_stockout_backorderable, "field 'tvStockoutBackorderable'");
    view = finder.findRequiredView(source, R.id.elv_stockout_backorderable, "field 'elvStockoutBackorderable'");
    target.elvStockoutBackorderable = finder.castView(view, R.id.elv_stockout_backorderable, "field 'elvStockoutBackorderable'");
    view = finder.findRequiredView(source, R.id.shipments_linear_layout, "field 'shipmentLayout'");
    target.shipmentLayout = finder.castView(view, R.id.shipments_linear_layout, "field 'shipmentLayout'");
  }

  /**
   * This reverses bind so the fragment holds no views after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    // The base fields are released first, mirroring the order used in bind.
    super.unbind(target);

    // Each field bound above becomes null, so later code must null-check them, as the fragment's
    // delayed refresh runnable does.
    target.mMenuTitlebar = null;
    target.mTvOk = null;
    target.mPlvScrollView = null;
    target.mTvCarEmpty = null;
    target.mLlToPayment = null;
    target.mTvWeight = null;
    target.mTvFreight = null;
    target.mTvTotalPrice = null;
    target.mEtPromotionCode = null;
    target.mLlWeight = null;
    target.mTvView = null;
    target.mGoodsTogether = null;
    target.mTvGoPayment = null;
    target.tvStockoutDelete = null;
    target.elvStockoutDelete = null;
    target.tvStockoutReduce = null;
    target.elvStockoutReduce = null;
    target.tvStockoutBuy = null;
    target.elvStockoutBuy = null;
    target.tvStockoutOnHand = null;
    target.elvStockoutOnHand = null;
    target.tvStockoutBackorderable = null;
    target.elvStockoutBackorderable = null;
    target.shipmentLayout = null;
  }
}
