/*
 * Binds the cash payment screen's title bar into a CashPayActivity target and sends clicks on the
 * okay button to its onClickMessage through a debouncing listener. The base binder runs first in
 * bind and in unbind. The okay button is not stored in a field, so unbind nulls only the title
 * bar.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class CashPayActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.CashPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    // A layout without tv_okay makes findRequiredView throw, naming the onClickMessage method in
    // the message.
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
