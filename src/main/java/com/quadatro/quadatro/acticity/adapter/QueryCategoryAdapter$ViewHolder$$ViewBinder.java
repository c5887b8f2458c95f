/*
 * Connects the seven view fields of a category-query product row holder, including its tag flow
 * layout, to views in its inflated layout, and releases them again. bind looks up each id in
 * source and casts it to the field's type; unbind nulls the same seven fields so the holder no
 * longer references those views.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QueryCategoryAdapter$ViewHolder$$ViewBinder<T extends QueryCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: if the row layout lacks any one of them, the finder fails at that
   * lookup, and the quoted field name shows which one is missing.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_original, "field 'tvPriceOriginal'");
    target.tvPriceOriginal = finder.castView(view, R.id.tv_price_original, "field 'tvPriceOriginal'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.add_shopping_cart, "field 'addShoppingCart'");
    target.addShoppingCart = finder.castView(view, R.id.add_shopping_cart, "field 'addShoppingCart'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
  }

  /**
   * Clears the fields in the same order bind set them; the holder has to be bound again before its
   * views are used.
   */
  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPriceOriginal = null;
    target.tvPrice = null;
    target.addShoppingCart = null;
    target.rlItem = null;
    target.idFlowlayout = null;
  }
}
