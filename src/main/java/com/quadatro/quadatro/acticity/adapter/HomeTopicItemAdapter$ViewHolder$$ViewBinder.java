/*
 * Copies the cover image, title, price, original-price and clickable container views of a
 * HomeTopicItemAdapter grid cell into the holder's fields, each looked up by id and cast. `unbind`
 * nulls those five fields again. A missing id makes `findRequiredView` fail, and the quoted field
 * name identifies which field it was.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class HomeTopicItemAdapter$ViewHolder$$ViewBinder<T extends HomeTopicItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_original, "field 'tvPriceOriginal'");
    target.tvPriceOriginal = finder.castView(view, R.id.tv_price_original, "field 'tvPriceOriginal'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Clears exactly the five fields set by `bind`.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.rlItem = null;
  }
}
