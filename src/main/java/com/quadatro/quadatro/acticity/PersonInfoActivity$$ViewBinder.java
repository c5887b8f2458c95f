/*
 * Wires the profile screen's views to the activity's fields and sends three clicks to its one
 * handler. bind lets the base binder fill the inherited fields first. It then looks up each view
 * by id, casts it to the field's type and stores it. unbind clears the same fields after the base
 * class clears its own. The description strings only show up in the error raised when a required
 * id is missing from the inflated layout.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class PersonInfoActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.PersonInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited views are set before this class's fields, and unbind
    // keeps the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // This view is both a field and a click source, so its description names both the field and
    // the method in any lookup error.
    view = finder.findRequiredView(source, R.id.rl_user_head, "field 'rlUserHead' and method 'onClickMessage'");
    target.rlUserHead = finder.castView(view, R.id.rl_user_head, "field 'rlUserHead'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap reaches onClickMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tv_modification_password, "field 'tvModificationPassword'");
    target.tvModificationPassword = finder.castView(view, R.id.tv_modification_password, "field 'tvModificationPassword'");
    view = finder.findRequiredView(source, R.id.rl_modification, "field 'rlModification' and method 'onClickMessage'");
    target.rlModification = finder.castView(view, R.id.rl_modification, "field 'rlModification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The save button is bound only for its click and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.menu_top_right, "method 'onClickMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickMessage(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.menuTitlebar = null;
    target.etNickname = null;
    target.etRealName = null;
    target.userHead = null;
    target.arrow = null;
    target.rlUserHead = null;
    target.tvNickname = null;
    target.tvRealName = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.tvModificationPassword = null;
    target.rlModification = null;
    target.tvPhone = null;
  }
}
