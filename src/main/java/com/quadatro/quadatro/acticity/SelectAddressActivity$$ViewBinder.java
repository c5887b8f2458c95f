/*
 * Generated ButterKnife binder that wires the views of SelectAddressActivity's layout into its
 * fields and hooks the add-address button to the activity's click handler. bind first lets the
 * base binder do its own work, then looks up each view by id, casts it to the field's type and
 * assigns it. unbind reverses this by clearing the same fields once the base class has unbound.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.ExpandedListView;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView call passes a text naming the field (and, for the button, the method),
     * which ButterKnife puts in its error if that id is missing from the source; castView does the
     * same when the view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
        target.mMenuTitlebar = (MyTitleBar) finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
        view = finder.findRequiredView(source, R.id.elv_address, "field 'mElvAddress'");
        target.mElvAddress = (ExpandedListView) finder.castView(view, R.id.elv_address, "field 'mElvAddress'");
        view = finder.findRequiredView(source, R.id.add_address, "field 'mAddAddress' and method 'onClickMessage'");
        target.mAddAddress = (TextView) finder.castView(view, R.id.add_address, "field 'mAddAddress'");
        // The debouncing listener forwards a click to onClickMessage with the clicked view, so
        // that method's switch on the view id sees R.id.add_address.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.psv_scrollview, "field 'mPsvScrollview'");
        target.mPsvScrollview = (PullToRefreshScrollView) finder.castView(view, R.id.psv_scrollview, "field 'mPsvScrollview'");
    }

    /**
     * Only the four fields set in bind are cleared; the click listener stays on the view.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mMenuTitlebar = null;
        target.mElvAddress = null;
        target.mAddAddress = null;
        target.mPsvScrollview = null;
    }
}
