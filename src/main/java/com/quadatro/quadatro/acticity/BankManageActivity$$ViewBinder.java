/*
 * Binds the bank management screen's views into the fields of a BankManageActivity target, and
 * sends clicks on the add-bank row to its onClickMessage. bind calls the base binder first, so
 * inherited views are set before these three, and unbind clears the base fields before nulling its
 * own. findRequiredView throws with the quoted description if the layout lacks that id.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class BankManageActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.BankManageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.elv_banks, "field 'mElvBanks'");
    target.mElvBanks = finder.castView(view, R.id.elv_banks, "field 'mElvBanks'");
    view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    target.mPlvScrollView = finder.castView(view, R.id.plv_ScrollView, "field 'mPlvScrollView'");
    // The add-bank row is not kept in a field, because only its listener refers to the target, so
    // unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.rl_add_bank, "method 'onClickMessage'");
    // The debouncing listener filters rapid repeated taps, so one burst of taps opens the add
    // screen once.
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
    target.mElvBanks = null;
    target.mPlvScrollView = null;
  }
}
