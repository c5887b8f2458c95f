/*
 * Copies the five views that HomeTopicAdapter1.ViewHolder needs from the row view into the
 * holder's fields, each looked up and cast by id. `unbind` clears the same five fields. The quoted
 * field name in each call is the description ButterKnife uses in its error when a required id is
 * missing from the layout.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class HomeTopicAdapter1$ViewHolder$$ViewBinder<T extends HomeTopicAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each `findRequiredView` fails at once if the id is absent. `castView` then assigns the view to
   * the field's declared type, so a layout whose view type does not match that field also fails
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.egv_category_content, "field 'egvCategoryContent'");
    target.egvCategoryContent = finder.castView(view, R.id.egv_category_content, "field 'egvCategoryContent'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic'");
    target.ivTopic = finder.castView(view, R.id.iv_topic, "field 'ivTopic'");
    view = finder.findRequiredView(source, R.id.rl_topic, "field 'rlTopic'");
    target.rlTopic = finder.castView(view, R.id.rl_topic, "field 'rlTopic'");
  }

  /**
   * Nulls every field that `bind` set, so the holder no longer points at views from its row.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.egvCategoryContent = null;
    target.rlItem = null;
    target.ivTopic = null;
    target.rlTopic = null;
  }
}
