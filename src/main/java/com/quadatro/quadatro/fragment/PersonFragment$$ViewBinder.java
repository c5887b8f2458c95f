/*
 * Connects PersonFragment's title bar, avatar, name and phone fields and its eight row containers
 * to views in the inflated layout, after the base binder has run. Each of those rows, plus a
 * discount row that has no field, gets a click listener that forwards to onClickMessage, which
 * tells the rows apart by view id. unbind clears the twelve fields set here; the listeners stay on
 * the views, and the discount row has no field to clear.
 */
package com.quadatro.quadatro.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseFragment$$ViewBinder;

public class PersonFragment$$ViewBinder<T extends PersonFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // If any id is missing, findRequiredView throws with the given description, so the layout
        // must hold every view listed here.
        view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
        target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
        view = finder.findRequiredView(source, R.id.user_head, "field 'userHead'");
        target.userHead = finder.castView(view, R.id.user_head, "field 'userHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // The description names both the field and the method, because this one lookup serves both
        // the field cast and the click listener below.
        view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onClickMessage'");
        target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // run once more after this click, so a quick repeat tap in that window is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; the tapped view is
                // passed on so onClickMessage can switch on its id.
                target.onClickMessage(view);
            }
        });
        // Same pattern as the row above: cast into the field, then forward clicks to
        // onClickMessage.
        view = finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onClickMessage'");
        target.rlBalance = finder.castView(view, R.id.rl_balance, "field 'rlBalance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClickMessage'");
        target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClickMessage'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClickMessage'");
        target.rlBank = finder.castView(view, R.id.rl_bank, "field 'rlBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClickMessage'");
        target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClickMessage'");
        target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_explain_pay, "field 'rlExplainPay' and method 'onClickMessage'");
        target.rlExplainPay = finder.castView(view, R.id.rl_explain_pay, "field 'rlExplainPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
        // The discount row is bound for its click only, so target gets no field for it and unbind
        // below has nothing to clear.
        view = finder.findRequiredView(source, R.id.rl_my_discount, "method 'onClickMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMessage(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after the superclass unbind leaves the fragment holding no views once
        // its view is destroyed.
        target.menuTitlebar = null;
        target.userHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.rlUserInfo = null;
        target.rlBalance = null;
        target.rlMyOrder = null;
        target.rlAddress = null;
        target.rlBank = null;
        target.rlSetting = null;
        target.rlService = null;
        target.rlExplainPay = null;
    }
}
