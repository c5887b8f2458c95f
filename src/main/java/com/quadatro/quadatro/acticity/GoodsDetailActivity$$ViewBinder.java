/*
 * Connects the product detail layout to the activity's fields. bind finds each view by resource id
 * in source, casts it to the field's type and stores it on target, and sends clicks on three of
 * those views to the shared handler onClickMessage. unbind clears the same fields, so it belongs
 * after bind, and the activity then stops holding the views. Both methods call the base binder
 * first, so fields inherited from the base activity are handled too.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed on T, so one binder serves GoodsDetailActivity and any subclass; the superclass binder
 * covers the fields BaseActivity declares.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the inflated layout; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    // The subtract, add and add-to-cart views all call onClickMessage, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_subtract, "field 'tvSubtract' and method 'onClickMessage'");
    target.tvSubtract = finder.castView(view, R.id.tv_subtract, "field 'tvSubtract'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // burst of taps does not reach the handler several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClickMessage'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // The remaining views are bound only as fields, with no listener attached.
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onClickMessage'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom_bar, "field 'rlBottomBar'");
    target.rlBottomBar = finder.castView(view, R.id.rl_bottom_bar, "field 'rlBottomBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_original, "field 'tvPriceOriginal'");
    target.tvPriceOriginal = finder.castView(view, R.id.tv_price_original, "field 'tvPriceOriginal'");
    view = finder.findRequiredView(source, R.id.ll_price_original, "field 'llPriceOriginal'");
    target.llPriceOriginal = finder.castView(view, R.id.ll_price_original, "field 'llPriceOriginal'");
    view = finder.findRequiredView(source, R.id.tv_is_enough, "field 'tvIsEnough'");
    target.tvIsEnough = finder.castView(view, R.id.tv_is_enough, "field 'tvIsEnough'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
    view = finder.findRequiredView(source, R.id.tv_goods_describe, "field 'tvGoodsDescribe'");
    target.tvGoodsDescribe = finder.castView(view, R.id.tv_goods_describe, "field 'tvGoodsDescribe'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    target.tvView1 = finder.castView(view, R.id.tv_view1, "field 'tvView1'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
  }

  /**
   * Sets every field bound above back to null, after the base binder has cleared its own, so the
   * views can be released along with the layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.menuTitlebar = null;
    target.tvSubtract = null;
    target.tvGoodsNumber = null;
    target.tvAdd = null;
    target.rlAdd = null;
    target.tvAddCart = null;
    target.rlBottomBar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.llPriceOriginal = null;
    target.tvIsEnough = null;
    target.webView = null;
    target.tvView = null;
    target.tvGoodsDescribe = null;
    target.banner = null;
    target.tvView1 = null;
    target.idFlowlayout = null;
  }
}
