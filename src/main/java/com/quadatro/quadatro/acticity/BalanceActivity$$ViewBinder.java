/*
 * Binds the balance screen's title bar and balance text view by id into the activity after the
 * base bind has run. unbind clears both fields after the base unbind, so the activity keeps no
 * view references once unbound.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.menuTitlebar = null;
    target.tvBalance = null;
  }
}
