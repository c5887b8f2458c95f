/*
 * Copies three views from the inflated layout into CategoryFragment's bound fields after the base
 * binder has bound its own, and clears them again on unbind.
 */
package com.quadatro.quadatro.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseFragment$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain all three ids for binding to succeed.
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
        target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
        view = finder.findRequiredView(source, R.id.listview_content, "field 'listviewContent'");
        target.listviewContent = finder.castView(view, R.id.listview_content, "field 'listviewContent'");
        view = finder.findRequiredView(source, R.id.listview_category, "field 'listviewCategory'");
        target.listviewCategory = finder.castView(view, R.id.listview_category, "field 'listviewCategory'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after super.unbind lets later callbacks, such as the delayed refresh
        // completion, detect that the view is gone.
        target.menuTitlebar = null;
        target.listviewContent = null;
        target.listviewCategory = null;
    }
}
