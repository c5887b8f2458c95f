/*
 * Binds SelectDistributionActivity's title text and choice list after the BaseActivity binder has
 * run, and clears both on unbind so the activity no longer references its views.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class SelectDistributionActivity$$ViewBinder<T extends SelectDistributionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A layout missing either id makes binding fail with the quoted field description, before
        // initView runs.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.distribution_list, "field 'mDistributionList'");
        target.mDistributionList = finder.<ListView>castView(view, R.id.distribution_list, "field 'mDistributionList'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTvTitle = null;
        target.mDistributionList = null;
    }
}
