package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fills the six view fields and attaches three click listeners. unbind clears the fields.
 */
public class VerifyCodeActivity$$ViewBinder<T extends VerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the view is absent, so every view
    // listed here must be in the layout.
    view = finder.findRequiredView(source, 2131558925, "field 'leftView' and method 'onClick'");
    target.leftView = finder.castView(view, 2131558925, "field 'leftView'");
    // All three listeners call the same onClick, which branches on the view id.
    // Forwards clicks on the back view to target.onClick. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.centerTxt = finder.castView(finder.findRequiredView(source, 2131558926, "field 'centerTxt'"), 2131558926, "field 'centerTxt'");
    target.etRegistPhone = finder.castView(finder.findRequiredView(source, 2131558763, "field 'etRegistPhone'"), 2131558763, "field 'etRegistPhone'");
    target.etRegistCode = finder.castView(finder.findRequiredView(source, 2131558764, "field 'etRegistCode'"), 2131558764, "field 'etRegistCode'");
    view = finder.findRequiredView(source, 2131558497, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, 2131558497, "field 'tvGetCode'");
    // Forwards clicks on the get-code view to target.onClick. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, 2131558765, "field 'btnSkipSetpwd' and method 'onClick'");
    target.btnSkipSetpwd = finder.castView(view, 2131558765, "field 'btnSkipSetpwd'");
    // Forwards clicks on the submit button to target.onClick. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.leftView = null;
    target.centerTxt = null;
    target.etRegistPhone = null;
    target.etRegistCode = null;
    target.tvGetCode = null;
    target.btnSkipSetpwd = null;
  }
}
