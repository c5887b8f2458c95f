/*
 * Finds each of the eight views in an address row by id and stores it in the matching
 * AddressAdapter.ViewHolder field; unbind sets those fields back to null.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

/**
 * Unlike an activity binder, it has no parent binder to call and sets no click listeners; the
 * holder attaches its own listeners after binding.
 */
public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws an exception naming the field if the id is absent from the row, and
    // castView throws if the view is not of the field's type, so the layout and the field types
    // must match.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.<ImageView>castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.line_between, "field 'mLineBetween'");
    target.mLineBetween = finder.<TextView>castView(view, R.id.line_between, "field 'mLineBetween'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = finder.<ImageView>castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.<TextView>castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.<TextView>castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'");
    target.mRlItem = finder.<RelativeLayout>castView(view, R.id.rl_item, "field 'mRlItem'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.<ImageView>castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners the holder set stay on the views.
    target.mIvCover = null;
    target.mLineBetween = null;
    target.mIvEdit = null;
    target.mTvDetailAddress = null;
    target.mTvArea = null;
    target.mTvName = null;
    target.mRlItem = null;
    target.mIvDelete = null;
  }
}
