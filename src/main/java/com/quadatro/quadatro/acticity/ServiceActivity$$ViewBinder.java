/*
 * Binds ServiceActivity's title bar and its two contact text views, calling the BaseActivity
 * binder first, and clears them on unbind. The activity reads tvEmail and tvWeixin in initView to
 * install long-press listeners, so both must be bound before it runs.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
        target.menuTitlebar = finder.<MyTitleBar>castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.<TextView>castView(view, R.id.tv_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
        target.tvWeixin = finder.<TextView>castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields drops the activity's references; long-press listeners already set
        // remain on the views.
        target.menuTitlebar = null;
        target.tvEmail = null;
        target.tvWeixin = null;
    }
}
