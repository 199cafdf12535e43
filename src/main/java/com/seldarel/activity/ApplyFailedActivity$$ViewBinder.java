/*
 * Binds ApplyFailedActivity's three views. The left view and the return button get debouncing
 * listeners that forward to target.onClick. The center text is only looked up and cast. unbind
 * clears all three fields.
 */
package com.seldarel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.views.CombineView;

public class ApplyFailedActivity$$ViewBinder<T extends ApplyFailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when the id is missing; the message names the expected field and
    // method.
    View view = (View)finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = ((CombineView)finder.castView(view, 2131558925, "field 'newLeftView'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.newCenterTxt = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558926, "field 'newCenterTxt'"), 2131558926, "field 'newCenterTxt'"));
    // view is reused so the second listener attaches to the return button.
    view = (View)finder.findRequiredView(source, 2131558718, "field 'btnFailedReturn' and method 'onClick'");
    target.btnFailedReturn = ((Button)finder.castView(view, 2131558718, "field 'btnFailedReturn'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Clears the same three fields bind set.
    target.newLeftView = null;
    target.newCenterTxt = null;
    target.btnFailedReturn = null;
  }
}
