/*
 * Finds the five views of one card row by id inside the inflated row view and assigns them to a
 * ViewHolder, and unbind nulls the same five fields. It implements ButterKnife.ViewBinder directly
 * and makes no super call, because the holder inherits no bindings.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class BankManageActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.quadatro.quadatro.acticity.BankManageActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The source is the row view that the ViewHolder constructor passes to ButterKnife.bind, so
    // the ids are looked up within that row only.
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'mTvCardId'");
    target.mTvCardId = finder.castView(view, R.id.tv_card_id, "field 'mTvCardId'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_selcet, "field 'ivSelcet'");
    target.ivSelcet = finder.castView(view, R.id.iv_selcet, "field 'ivSelcet'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override public void unbind(T target) {
    target.mTvCardId = null;
    target.mTvName = null;
    target.ivSelcet = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
