/*
 * Binds MyOrderActivity's title bar and pull-to-refresh list by resource id through a ButterKnife
 * finder, after the parent binder has bound its own fields. Neither view gets a listener here.
 * unbind clears both fields after the parent's unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class MyOrderActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.MyOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.plv_listview, "field 'plvListview'");
    target.plvListview = finder.castView(view, R.id.plv_listview, "field 'plvListview'");
  }

  /**
   * Nulling both fields drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMenuTitlebar = null;
    target.plvListview = null;
  }
}
