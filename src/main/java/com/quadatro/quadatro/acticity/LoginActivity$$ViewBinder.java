/*
 * Wires the login screen's views into a LoginActivity through a ButterKnife finder. bind looks up
 * each view by resource id and casts it into the matching field. For the four text links it also
 * attaches a debouncing click listener that forwards the clicked view to onClickMessage. unbind
 * clears the same fields after the parent binder's unbind. The parent bind runs first, so
 * base-class fields are set before these.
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

public class LoginActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails, with the given description in its message, if the id is
   * absent from the inflated layout. Every view listed here must therefore exist in
   * login_activity.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickMessage'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on login does not call onClickMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // The local view variable is reused for each lookup, so each listener must be attached right
    // after its own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_find_pass, "field 'tvFindPass' and method 'onClickMessage'");
    target.tvFindPass = finder.castView(view, R.id.tv_find_pass, "field 'tvFindPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClickMessage'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClickMessage'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickMessage(p0);
      }
    });
    // The title bar is bound without a listener; LoginActivity.initView sets its title and back
    // icon.
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etName = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvFindPass = null;
    target.tvRegister = null;
    target.tvProtocol = null;
    target.menuTitlebar = null;
  }
}
