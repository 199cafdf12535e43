/*
 * Fills GuideActivity's vPager field with the required view whose id is vPager, casting it to
 * ViewPager, and sets the field back to null on unbind.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seldarel.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
    target.vPager = finder.castView(view, R.id.vPager, "field 'vPager'");
  }

  @Override public void unbind(T target) {
    target.vPager = null;
  }
}
