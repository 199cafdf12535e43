/*
 * Connects a ReturnTicketActivity to its views by finding the required back and webView views by
 * id and storing them in its fields; unbind sets both fields to null.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ReturnTicketActivity$$ViewBinder<T extends ReturnTicketActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558507, "field 'back'");
    target.back = finder.castView(view, 2131558507, "field 'back'");
    view = finder.findRequiredView(source, 2131558524, "field 'webView'");
    target.webView = finder.castView(view, 2131558524, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.webView = null;
  }
}
