/*
 * Fills MainTabActivity's mFragmentTabHost from the platform's tabhost id, casting it to
 * FragmentTabHost, and sets it back to null on unbind.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainTabActivity$$ViewBinder<T extends MainTabActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mFragmentTabHost'");
    target.mFragmentTabHost = finder.castView(view, android.R.id.tabhost, "field 'mFragmentTabHost'");
  }

  @Override public void unbind(T target) {
    target.mFragmentTabHost = null;
  }
}
