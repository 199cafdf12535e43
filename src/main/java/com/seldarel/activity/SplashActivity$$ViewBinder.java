/*
 * Binds the splash screen's image and version text views into the target activity's fields by
 * numeric id, and nulls both fields on unbind; neither view gets a click listener.
 */
package com.seldarel.activity;

import butterknife.ButterKnife;

/** SplashActivity inject */
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_splash = finder.castView(finder.findRequiredView(source, 2131558530, "field 'iv_splash'"), 2131558530, "field 'iv_splash'");
    target.versionTv = finder.castView(finder.findRequiredView(source, 2131558531, "field 'versionTv'"), 2131558531, "field 'versionTv'");
  }

  @Override public void unbind(T target) {
    target.iv_splash = null;
    target.versionTv = null;
  }
}
