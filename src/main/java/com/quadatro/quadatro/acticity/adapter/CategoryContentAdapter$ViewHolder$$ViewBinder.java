/*
 * Binds a CategoryContentAdapter row holder to its views. bind finds the required tv_category,
 * egv_category_content and rl_item views in the source. It casts each one to its field's type
 * (TextView, ExpandedGridView and LinearLayout) and stores it. unbind sets all three fields back
 * to null. The last argument of each call is the field description used when a required view
 * cannot be found.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.utils.custom.ExpandedGridView;

public class CategoryContentAdapter$ViewHolder$$ViewBinder<T extends CategoryContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.egv_category_content, "field 'egvCategoryContent'");
    target.egvCategoryContent = finder.castView(view, R.id.egv_category_content, "field 'egvCategoryContent'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.egvCategoryContent = null;
    target.rlItem = null;
  }
}
