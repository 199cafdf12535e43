/*
 * Connects a ServiceCenterActivity target to its layout. The back view is stored in the back
 * field, and two other views get debounced click listeners that call adviceClick and
 * returnTicketClick. unbind clears only back, since the two click-only views are never stored.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceCenterActivity$$ViewBinder<T extends com.seldarel.activity.ServiceCenterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558507, "field 'back'");
    target.back = finder.castView(view, 2131558507, "field 'back'");
    view = finder.findRequiredView(source, 2131558529, "method 'adviceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.adviceClick();
      }
    });
    view = finder.findRequiredView(source, 2131558528, "method 'returnTicketClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.returnTicketClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
  }
}
