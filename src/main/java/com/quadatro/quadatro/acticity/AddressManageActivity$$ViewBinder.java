/*
 * Binds AddressManageActivity's title bar, expandable address list and pull-to-refresh scroll view
 * to its fields after the base binder has run, and routes clicks on the add-address view to
 * onClickMessage. unbind undoes the field assignments, so bind must run before these fields are
 * used, and they read null after unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;

// Generated code from Butter Knife. Do not modify!
public class AddressManageActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.AddressManageActivity> extends com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.elv_address, "field 'mElvAddress'");
    target.mElvAddress = finder.castView(view, R.id.elv_address, "field 'mElvAddress'");
    view = finder.findRequiredView(source, R.id.psv_scrollview, "field 'mPsvScrollview'");
    target.mPsvScrollview = finder.castView(view, R.id.psv_scrollview, "field 'mPsvScrollview'");
    // The add-address view is looked up only to attach a listener. The debouncing listener drops a
    // click that arrives while an earlier one is still being handled, so a quick double tap
    // reaches onClickMessage once.
    view = finder.findRequiredView(source, R.id.add_address, "method 'onClickMessage'");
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

    // Only the three fields are cleared here; the listener set in bind stays on the add-address
    // view.
    target.mMenuTitlebar = null;
    target.mElvAddress = null;
    target.mPsvScrollview = null;
  }
}
