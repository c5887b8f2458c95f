/*
 * Binds SeetingActivity's title bar and version text to their views and attaches a debounced click
 * listener to tv_exit that forwards to onClickMessage. tv_exit is looked up only for its listener
 * and is not stored, so unbind nulls just the two fields after the parent's unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class SeetingActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.SeetingActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // The lookup still fails if tv_exit is missing from the layout, even though the view is not
    // kept.
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClickMessage'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMessage(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

      target.menuTitlebar=null;
      target.tvVersion=null;
  }
}
