/*
 * Connects SelectBankActivity's title bar, card list and pull-to-refresh container to the inflated
 * layout, and sends clicks on the add-card row to onClickMessage. ButterKnife.bind(this) in the
 * activity's onCreate reaches bind. bind runs the BaseActivity binder first, then looks up, casts
 * and stores each view, and unbind clears the same fields.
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

public class SelectBankActivity$$ViewBinder<T extends SelectBankActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound before the subclass fields, and unbind keeps the same order.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
        target.mMenuTitlebar = finder.<MyTitleBar>castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
        view = finder.findRequiredView(source, R.id.elv_banks, "field 'mElvBanks'");
        target.mElvBanks = finder.<ListView>castView(view, R.id.elv_banks, "field 'mElvBanks'");
        view = finder.findRequiredView(source, R.id.plv_ScrollView, "field 'mPlvScrollView'");
        target.mPlvScrollView = finder.<PullToRefreshScrollView>castView(view, R.id.plv_ScrollView, "field 'mPlvScrollView'");
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // burst of taps is less likely to start AddBankActivity several times.
        view = finder.findRequiredView(source, R.id.rl_add_bank, "method 'onClickMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMessage(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the three fields are cleared; the click listener stays attached to the add-card
        // row.
        target.mMenuTitlebar = null;
        target.mElvBanks = null;
        target.mPlvScrollView = null;
    }
}
