/*
 * Finds the eight views of an address-management row and stores them in
 * AddressManageAdapter.ViewHolder's fields; unbind nulls each of them again.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class AddressManageAdapter$ViewHolder$$ViewBinder<T extends AddressManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if an id is missing from the row, naming the field in its message.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.<ImageView>castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.<TextView>castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.<TextView>castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_selcet, "field 'ivSelcet'");
    target.ivSelcet = finder.<ImageView>castView(view, R.id.iv_selcet, "field 'ivSelcet'");
    // The edit and delete ids are cast to TextView and rl_item to LinearLayout, so the row layout
    // must declare views of those kinds or castView throws when a row is built.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = finder.<TextView>castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.<TextView>castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.<LinearLayout>castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Fields are cleared in the same set that bind filled; the click listeners the holder set remain
   * on the views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvDetailAddress = null;
    target.tvArea = null;
    target.ivSelcet = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.rlItem = null;
  }
}
