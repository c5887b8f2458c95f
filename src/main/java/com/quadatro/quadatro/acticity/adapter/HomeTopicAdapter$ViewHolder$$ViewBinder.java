/*
 * Binds a HomeTopicAdapter holder to one topic row's views. bind finds the required tv_title,
 * egv_category_content, rl_item, iv_topic and rl_topic views in the source. It casts each one to
 * its field's type (TextView, GridView, LinearLayout, ImageView and RelativeLayout) and stores it.
 * unbind sets all five fields back to null. The last argument of each call is the field
 * description used in the error raised when a view is missing.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class HomeTopicAdapter$ViewHolder$$ViewBinder<T extends HomeTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.egvCategoryContent = null;
    target.rlItem = null;
    target.ivTopic = null;
    target.rlTopic = null;
  }
}
