/*
 * Connects HomeFragment's view fields to views looked up by id in source, after the base binder
 * has bound its own, and routes clicks on iv_cart to onClickMessage; unbind clears the same fields
 * after the base unbind.
 */
package com.quadatro.quadatro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseFragment$$ViewBinder;

import drarolor.ui.pulltorefresh.XListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails binding when the id is absent, naming the quoted field in the
        // message, and castView then checks that the view has the field's type.
        view = (View) finder.findRequiredView(source, R.id.et_query_key, "field 'etQueryKey'");
        target.etQueryKey = (EditText) finder.castView(view, R.id.et_query_key, "field 'etQueryKey'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onClickMessage'");
        target.ivCart = (ImageView) finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        // DebouncingOnClickListener drops clicks that arrive right after one it passed on, so a
        // double tap reaches onClickMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClickMessage(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.elv_topic, "field 'elvTopic'");
        target.elvTopic = (ListView) finder.castView(view, R.id.elv_topic, "field 'elvTopic'");
        view = (View) finder.findRequiredView(source, R.id.xList, "field 'xList'");
        target.xList = (XListView) finder.castView(view, R.id.xList, "field 'xList'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling happens once the view is gone, which is why HomeFragment's delayed refresh stop
        // checks xList for null.
        target.etQueryKey = null;
        target.ivDelete = null;
        target.ivCart = null;
        target.elvTopic = null;
        target.xList = null;
    }
}
