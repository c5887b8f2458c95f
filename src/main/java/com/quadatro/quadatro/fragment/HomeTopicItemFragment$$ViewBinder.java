/*
 * Connects HomeTopicItemFragment's grid and item container fields to views in the inflated layout,
 * after the base binder has bound its own fields, and clears both on unbind. ButterKnife.bind and
 * ButterKnife.unbind in the fragment call these two methods.
 */
package com.quadatro.quadatro.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseFragment$$ViewBinder;

public class HomeTopicItemFragment$$ViewBinder<T extends HomeTopicItemFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with this description if the id is absent, so the layout must
        // contain both views.
        view = finder.findRequiredView(source, R.id.egv_category_content, "field 'egvCategoryContent'");
        target.egvCategoryContent = finder.castView(view, R.id.egv_category_content, "field 'egvCategoryContent'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.egvCategoryContent = null;
        target.rlItem = null;
    }
}
