/*
 * Connects ApplySuccessActivity's four view fields to its layout. bind looks up each view by
 * numeric resource id, casts it into the matching field, and sends clicks on the two clickable
 * views to target.onClick; unbind clears the same fields. bind has to run after the activity's
 * content view is set, because the lookups search that layout.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class ApplySuccessActivity$$ViewBinder<T extends com.seldarel.activity.ApplySuccessActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the view is absent, so a layout missing
    // any of these ids stops binding.
    view = finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = finder.castView(view, 2131558925, "field 'newLeftView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558926, "field 'newCenterTxt'");
    target.newCenterTxt = finder.castView(view, 2131558926, "field 'newCenterTxt'");
    view = finder.findRequiredView(source, 2131558720, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, 2131558720, "field 'tvBalance'");
    view = finder.findRequiredView(source, 2131558721, "field 'btnSuccessFinish' and method 'onClick'");
    target.btnSuccessFinish = finder.castView(view, 2131558721, "field 'btnSuccessFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.newLeftView = null;
    target.newCenterTxt = null;
    target.tvBalance = null;
    target.btnSuccessFinish = null;
  }
}
