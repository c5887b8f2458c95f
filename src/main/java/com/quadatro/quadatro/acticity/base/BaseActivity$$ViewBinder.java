/*
 * Makes the view with id menu_topll_left, if the layout has one, finish the target activity when
 * tapped; layouts without it are left unchanged.
 */
package com.quadatro.quadatro.acticity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

/**
 * Binds the title bar's back arrow, where the layout has one, to finish().
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findOptionalView(source, R.id.menu_topll_left, null);
    if (view != null) {
      // The debouncing listener drops taps that come right after one already handled.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish();
        }
      });
    }
  }

  /**
   * Nothing is held, so there is nothing to release.
   */
  @Override public void unbind(T target) {
  }
}
