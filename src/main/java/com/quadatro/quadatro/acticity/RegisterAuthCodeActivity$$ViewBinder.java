/*
 * Connects RegisterAuthCodeActivity's five view fields to its layout and routes taps on the resend
 * and confirm views to onClickMessage. bind runs the base binder first, then for each id looks up
 * the view, requiring it to exist, and casts it into the matching field; unbind clears the same
 * fields after the base unbind.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class RegisterAuthCodeActivity$$ViewBinder<T extends RegisterAuthCodeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
        target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
        view = finder.findRequiredView(source, R.id.et_auth_code, "field 'etAuthCode'");
        target.etAuthCode = finder.castView(view, R.id.et_auth_code, "field 'etAuthCode'");
        // This view is both stored and given a listener; the debouncing listener drops rapid
        // repeat taps before they reach onClickMessage, which then tells the two views apart by
        // id.
        view = finder.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClickMessage'");
        target.getAuthCode = finder.castView(view, R.id.get_auth_code, "field 'getAuthCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickMessage'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.auth_code_explain, "field 'authCodeExplain'");
        target.authCodeExplain = finder.castView(view, R.id.auth_code_explain, "field 'authCodeExplain'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared here; the click listeners stay attached to the views.
        target.menuTitlebar = null;
        target.etAuthCode = null;
        target.getAuthCode = null;
        target.tvOk = null;
        target.authCodeExplain = null;
    }
}
