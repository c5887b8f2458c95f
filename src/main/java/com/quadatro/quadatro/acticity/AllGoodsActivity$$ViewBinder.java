/*
 * Binds AllGoodsActivity's title bar and pull-to-refresh list view to its fields after the base
 * binder has run, failing with the field description if an id is missing. unbind clears both
 * fields again; this binder attaches no click listeners.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

// Generated code from Butter Knife. Do not modify!
public class AllGoodsActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.AllGoodsActivity> extends com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.plv_listview, "field 'plvListview'");
    target.plvListview = finder.castView(view, R.id.plv_listview, "field 'plvListview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMenuTitlebar = null;
    target.plvListview = null;
  }
}
