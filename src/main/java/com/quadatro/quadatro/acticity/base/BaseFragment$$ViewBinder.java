/*
 * Binds nothing for a BaseFragment: bind and unbind are both empty, so every field of the target
 * stays as it was.
 */
package com.quadatro.quadatro.acticity.base;

import butterknife.ButterKnife;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
