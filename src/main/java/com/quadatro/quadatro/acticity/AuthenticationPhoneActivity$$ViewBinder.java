/*
 * Connects the phone-authentication screen's views to its activity. bind calls the base bind
 * first, then looks up each required view by id and casts it into the matching field. It also
 * gives the confirm button a click listener that forwards to onClickMessage. unbind clears those
 * fields after the base unbind has run.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class AuthenticationPhoneActivity$$ViewBinder<T extends AuthenticationPhoneActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The description names both the field and the click method, so the error for a missing view
    // points at both uses.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickMessage'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run authPhone
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.menuTitlebar = null;
    target.etPhone = null;
    target.tvOk = null;
  }
}
