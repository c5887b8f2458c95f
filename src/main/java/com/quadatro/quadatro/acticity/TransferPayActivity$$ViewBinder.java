/*
 * Connects TransferPayActivity's title bar field and its okay button to the activity's views after
 * the base binder has run, and clears the field again on unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class TransferPayActivity$$ViewBinder<T extends TransferPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.<MyTitleBar>castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    // Taps on tv_okay pass through a debouncing listener, which drops rapid repeated taps, and
    // then reach onClickMessage with the tapped view.
    view = finder.findRequiredView(source, R.id.tv_okay, "method 'onClickMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMessage(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMenuTitlebar = null;
  }
}
