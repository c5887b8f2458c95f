/*
 * Copies the `iv_item` view, cast to the holder field's TextView type, into
 * ListAdapter.ViewHolder, and `unbind` nulls it again.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class ListAdapter$ViewHolder$$ViewBinder<T extends ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'mIvItem'");
    target.mIvItem = finder.castView(view, R.id.iv_item, "field 'mIvItem'");
  }

  @Override public void unbind(T target) {
    target.mIvItem = null;
  }
}
