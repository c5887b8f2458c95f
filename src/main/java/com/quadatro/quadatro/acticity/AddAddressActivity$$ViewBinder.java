/*
 * Connects the add-address screen's views to the activity's fields and sends three of them to one
 * click handler. bind looks up each view by id, stores it in the matching field, and gives the two
 * choose icons and the save text a listener that calls onClickMessage. unbind clears the same
 * twelve fields. Both methods call the parent binder first, so inherited fields are handled before
 * these.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Must run after the layout is set: findRequiredView fails for any id that is absent, using the
   * description string in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lets the parent binder fill the fields that AddAddressActivity inherits before the screen's
    // own ones are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    target.mMenuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'mMenuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_surname, "field 'mTvSurname'");
    target.mTvSurname = finder.castView(view, R.id.tv_surname, "field 'mTvSurname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_nation, "field 'mTvNation'");
    target.mTvNation = finder.castView(view, R.id.tv_nation, "field 'mTvNation'");
    // The description names both the field and the method, because this one view serves as a field
    // and as a click source.
    view = finder.findRequiredView(source, R.id.iv_choose1, "field 'mIvChoose1' and method 'onClickMessage'");
    target.mIvChoose1 = finder.castView(view, R.id.iv_choose1, "field 'mIvChoose1'");
    // A debouncing listener drops extra taps that arrive before the first one is handled, so a
    // quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose' and method 'onClickMessage'");
    target.mIvChoose = finder.castView(view, R.id.iv_choose, "field 'mIvChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_area_code, "field 'mTvAreaCode'");
    target.mTvAreaCode = finder.castView(view, R.id.tv_area_code, "field 'mTvAreaCode'");
    // The save text is the third view routed to onClickMessage; the handler tells the three apart
    // by view id.
    view = finder.findRequiredView(source, R.id.tv_save_address, "field 'mTvSaveAddress' and method 'onClickMessage'");
    target.mTvSaveAddress = finder.castView(view, R.id.tv_save_address, "field 'mTvSaveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMessage(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, so the activity holds no views after
   * unbinding; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMenuTitlebar = null;
    target.mTvSurname = null;
    target.mTvName = null;
    target.mTvContact = null;
    target.mTvNation = null;
    target.mIvChoose1 = null;
    target.mTvCity = null;
    target.mTvArea = null;
    target.mIvChoose = null;
    target.mTvDetailAddress = null;
    target.mTvAreaCode = null;
    target.mTvSaveAddress = null;
  }
}
