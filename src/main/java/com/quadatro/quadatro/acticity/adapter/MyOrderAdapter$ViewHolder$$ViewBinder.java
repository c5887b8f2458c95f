/*
 * Copies the ten views of an order row in MyOrderAdapter.ViewHolder into its fields: date, state,
 * four thumbnails, item count, price, arrow and clickable container. Each is looked up by id and
 * cast. `unbind` nulls all ten again.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails immediately if its id is missing from the row layout, naming the field in
   * the error. The cast to a field's declared type fails if the layout view is a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_goods1, "field 'ivGoods1'");
    target.ivGoods1 = finder.castView(view, R.id.iv_goods1, "field 'ivGoods1'");
    view = finder.findRequiredView(source, R.id.iv_goods2, "field 'ivGoods2'");
    target.ivGoods2 = finder.castView(view, R.id.iv_goods2, "field 'ivGoods2'");
    view = finder.findRequiredView(source, R.id.iv_goods3, "field 'ivGoods3'");
    target.ivGoods3 = finder.castView(view, R.id.iv_goods3, "field 'ivGoods3'");
    view = finder.findRequiredView(source, R.id.iv_goods4, "field 'ivGoods4'");
    target.ivGoods4 = finder.castView(view, R.id.iv_goods4, "field 'ivGoods4'");
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Clears every field that `bind` assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvState = null;
    target.ivGoods1 = null;
    target.ivGoods2 = null;
    target.ivGoods3 = null;
    target.ivGoods4 = null;
    target.tvGoodsNumber = null;
    target.tvPrice = null;
    target.ivRightArrow = null;
    target.rlItem = null;
  }
}
