/*
 * Connects ChangePayCodeActivity's eight view fields to its layout. bind looks up each view by
 * numeric resource id, casts it to the field's type and stores it, and wires the back view, the
 * get-code text and the submit button to target.onClick; unbind clears every field. It has to run
 * after the layout is set, because the lookups search the views already present.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class ChangePayCodeActivity$$ViewBinder<T extends com.seldarel.activity.ChangePayCodeActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming this description string when the id is absent, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, 2131558925, "field 'leftView' and method 'onClick'");
    target.leftView = finder.castView(view, 2131558925, "field 'leftView'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been handed
    // on, which stops a quick double tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558926, "field 'centerTxt'");
    target.centerTxt = finder.castView(view, 2131558926, "field 'centerTxt'");
    view = finder.findRequiredView(source, 2131558495, "field 'etPhone'");
    // castView converts the view to the field's declared type; etPhone is declared a TextView, so
    // the layout view must be one.
    target.etPhone = finder.castView(view, 2131558495, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131558496, "field 'etPayCode'");
    target.etPayCode = finder.castView(view, 2131558496, "field 'etPayCode'");
    view = finder.findRequiredView(source, 2131558497, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, 2131558497, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558498, "field 'etNewCode'");
    target.etNewCode = finder.castView(view, 2131558498, "field 'etNewCode'");
    view = finder.findRequiredView(source, 2131558499, "field 'etAgainCode'");
    target.etAgainCode = finder.castView(view, 2131558499, "field 'etAgainCode'");
    view = finder.findRequiredView(source, 2131558500, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, 2131558500, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be released once the activity no longer uses them.
    target.leftView = null;
    target.centerTxt = null;
    target.etPhone = null;
    target.etPayCode = null;
    target.tvGetCode = null;
    target.etNewCode = null;
    target.etAgainCode = null;
    target.btnSubmit = null;
  }
}
