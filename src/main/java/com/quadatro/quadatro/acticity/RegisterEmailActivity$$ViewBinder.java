/*
 * Connects RegisterEmailActivity's title bar and two input fields to its layout and sends taps on
 * the phone-register and next views to onClickMessage. bind runs the base binder first, requires
 * each view to exist, and casts the three stored ones into fields; unbind clears those fields
 * after the base unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class RegisterEmailActivity$$ViewBinder<T extends RegisterEmailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
        target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        // This view is looked up only to attach a debounced click listener, so no field holds it
        // and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_register_phone, "method 'onClickMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMessage(p0);
            }
        });
        // Taps on next are debounced the same way and dispatched by id in onClickMessage.
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onClickMessage'");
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
        target.menuTitlebar = null;
        target.etEmail = null;
        target.etPassword = null;
    }
}
