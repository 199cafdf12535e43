/*
 * Connects a ResetCipherActivity to its views. bind finds each required view by id and stores it
 * in leftView, centerTxt, rightView, etPassword, etAgainPwd and btnPwdSubmit. It also gives the
 * submit button a debounced click listener that calls onClick. The submit button is both a field
 * and the click source, so one lookup serves both. unbind nulls all six fields but leaves the
 * click listener in place. findRequiredView throws with the quoted description when a view is
 * absent.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ResetCipherActivity$$ViewBinder<T extends ResetCipherActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558774, "field 'leftView'");
    target.leftView = finder.castView(view, 2131558774, "field 'leftView'");
    view = finder.findRequiredView(source, 2131558601, "field 'centerTxt'");
    target.centerTxt = finder.castView(view, 2131558601, "field 'centerTxt'");
    view = finder.findRequiredView(source, 2131558775, "field 'rightView'");
    target.rightView = finder.castView(view, 2131558775, "field 'rightView'");
    view = finder.findRequiredView(source, 2131558521, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558521, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558522, "field 'etAgainPwd'");
    target.etAgainPwd = finder.castView(view, 2131558522, "field 'etAgainPwd'");
    view = finder.findRequiredView(source, 2131558523, "field 'btnPwdSubmit' and method 'onClick'");
    target.btnPwdSubmit = finder.castView(view, 2131558523, "field 'btnPwdSubmit'");
    // A quick repeat tap is ignored, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.leftView = null;
    target.centerTxt = null;
    target.rightView = null;
    target.etPassword = null;
    target.etAgainPwd = null;
    target.btnPwdSubmit = null;
  }
}
