/*
 * Wires the views of the password-setting screen to the matching fields of its activity and routes
 * taps on the confirm button to the activity's click handler. bind fills the fields after the base
 * binder has bound its own, and unbind clears them again.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class RegisterPasswordActivity$$ViewBinder<T extends RegisterPasswordActivity> extends BaseActivity$$ViewBinder<T>
{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The base binder runs first, so fields declared by the base activity are bound before this
    // screen's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id. castView then
    // checks that the view has the expected type.
    view = (View) finder.findRequiredView(source, R.id.menu_titlebar, "field 'menuTitlebar'");
    target.menuTitlebar = (MyTitleBar) finder.castView(view, R.id.menu_titlebar, "field 'menuTitlebar'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = (View) finder.findRequiredView(source, R.id.et_affirm_password, "field 'etAffirmPassword'");
    target.etAffirmPassword = (EditText) finder.castView(view, R.id.et_affirm_password, "field 'etAffirmPassword'");
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickMessage'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Taps on tv_ok go to onClickMessage. The debouncing listener drops further clicks that arrive
    // in the same frame, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener()
                            {

                              @Override
                              public void doClick(View p0)
                              {
                                target.onClickMessage(p0);
                              }
                            });
    view = (View) finder.findRequiredView(source, R.id.tv_password_explain, "field 'tvPasswordExplain'");
    target.tvPasswordExplain = (TextView) finder.castView(view, R.id.tv_password_explain, "field 'tvPasswordExplain'");
  }

  @Override
  public void unbind(T target)
  {
    super.unbind(target);

    // Dropping the view references after the base unbind keeps the activity from holding views it
    // no longer shows.
    target.menuTitlebar = null;
    target.etPassword = null;
    target.etAffirmPassword = null;
    target.tvOk = null;
    target.tvPasswordExplain = null;
  }
}
