/*
 * Wires MainActivity1's four bottom-tab views. Each view gets a debouncing click listener that
 * forwards the clicked view to target.onClickBottom. The same four views are then gathered into
 * target.mViews in the order home, category, cart, person. bind runs the superclass binding first,
 * and unbind clears mViews after the superclass has unbound.
 */
package com.quadatro.quadatro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quadatro.quadatro.acticity.base.BaseActivity$$ViewBinder;

public class MainActivity1$$ViewBinder<T extends MainActivity1> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The view must exist in source. The third argument names the member it is bound to, and it is
    // used when the lookup reports a problem.
    view = finder.findRequiredView(source, R.id.ll_home, "method 'onClickBottom'");
    // DebouncingOnClickListener hands clicks on to doClick while dropping rapid repeats, so a
    // quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cart, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBottom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_person, "method 'onClickBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBottom(p0);
      }
    });
    // switchPage compares each entry's id with the selected id. All four ids must appear here for
    // the selection highlight to cover every tab.
    target.mViews = ButterKnife.Finder.arrayOf((View) finder.findRequiredView(source, R.id.ll_home, "field 'mViews'"), (View) finder.findRequiredView(source, R.id.ll_category, "field 'mViews'"), (View) finder.findRequiredView(source, R.id.ll_cart, "field 'mViews'"), (View) finder.findRequiredView(source, R.id.ll_person, "field 'mViews'"));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only mViews is cleared here; the click listeners set in bind stay attached to their views.
    target.mViews = null;
  }
}
