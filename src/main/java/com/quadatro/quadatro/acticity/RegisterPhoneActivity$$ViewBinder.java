/*
 * Connects RegisterPhoneActivity's fields to the views in its inflated layout and sends clicks
 * from three of those views to onClickMessage. bind first lets the parent binder handle inherited
 * fields. Then, for each view id, it looks the view up, casts it to the field's type and assigns
 * it. unbind undoes this by nulling the same nine fields after the parent's unbind. The quoted
 * description strings only label the field or method in the error raised when a required view is
 * missing.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class RegisterPhoneActivity$$ViewBinder<T extends com.quadatro.quadatro.acticity.RegisterPhoneActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    // The description names both the field and the click method because this view serves as both,
    // and the single view reference feeds both the cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onClickMessage'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'");
    target.tvPhonePrefix = finder.castView(view, R.id.tv_phone_prefix, "field 'tvPhonePrefix'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickMessage'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_register_email, "field 'tvRegisterEmail' and method 'onClickMessage'");
    target.tvRegisterEmail = finder.castView(view, R.id.tv_register_email, "field 'tvRegisterEmail'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickMessage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mlj, "field 'tvMlj'");
    target.tvMlj = finder.castView(view, R.id.tv_mlj, "field 'tvMlj'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

      target.menuTitlebar=null;
      target.tvCountry=null;
      target.ivChoose=null;
      target.tvPhonePrefix=null;
      target.etPhone=null;
      target.tvNext=null;
      target.tvExplain=null;
      target.tvRegisterEmail=null;
      target.tvMlj=null;
  }
}
