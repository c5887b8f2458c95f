/*
 * Looks up the activity's views by id in the given source, stores four of them in the activity's
 * fields, and sends clicks on the back and cart views to onClickMessage. unbind later sets those
 * fields back to null.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class QueryCategoryActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.QueryCategoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in the parent activity are filled before this
    // class's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a field is not silently left null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickMessage'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_query_key, "field 'etQueryKey'");
    target.etQueryKey = finder.castView(view, R.id.et_query_key, "field 'etQueryKey'");
    view = finder.findRequiredView(source, R.id.plv_listview, "field 'plvListview'");
    target.plvListview = finder.castView(view, R.id.plv_listview, "field 'plvListview'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The cart view only needs a click handler, so it is not stored in a field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_cart, "method 'onClickMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMessage(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBack = null;
    target.etQueryKey = null;
    target.plvListview = null;
    target.ivDelete = null;
  }
}
