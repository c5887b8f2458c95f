/*
 * Binds the add-card screen's views into the fields of an AddBankActivity and routes taps on the
 * save and expiry rows to its onClickMessage handler. bind looks up each required view by id,
 * casts it into the matching field, and attaches debounced click listeners. unbind clears the same
 * fields after the base class clears its own. The description strings passed to the finder name
 * the field or method they serve and appear in the finder's error when a view is missing.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class AddBankActivity$$ViewBinder<T extends AddBankActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields inherited from the base activity are bound before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.et_cardholder_name, "field 'mEtCardholderName'");
    target.mEtCardholderName = finder.castView(view, R.id.et_cardholder_name, "field 'mEtCardholderName'");
    view = finder.findRequiredView(source, R.id.et_car_code, "field 'mEtCarCode'");
    target.mEtCarCode = finder.castView(view, R.id.et_car_code, "field 'mEtCarCode'");
    view = finder.findRequiredView(source, R.id.et_timeout, "field 'mTvTimeout'");
    // The et_timeout view is cast to TextView because the target field is declared as a TextView,
    // not an EditText.
    target.mTvTimeout = finder.castView(view, R.id.et_timeout, "field 'mTvTimeout'");
    view = finder.findRequiredView(source, R.id.et_security_code, "field 'mEtSecurityCode'");
    target.mEtSecurityCode = finder.castView(view, R.id.et_security_code, "field 'mEtSecurityCode'");
    view = finder.findRequiredView(source, R.id.tv_save_bank, "method 'onClickMessage'");
    // Debounced, so rapid repeat taps are dropped before they reach onClickMessage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_timeout, "method 'onClickMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClickMessage(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled here; the click listeners set in bind stay on their views.
    target.mMenuTitlebar = null;
    target.mEtCardholderName = null;
    target.mEtCarCode = null;
    target.mTvTimeout = null;
    target.mEtSecurityCode = null;
  }
}
