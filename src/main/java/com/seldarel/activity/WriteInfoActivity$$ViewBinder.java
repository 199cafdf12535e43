/*
 * ButterKnife view binder for WriteInfoActivity. bind fetches ten required views by id into
 * target's fields. It wires four of them (the back view, the get-code button, the protocol text
 * and the submit button) to target.onClick through debounced listeners. unbind nulls the same ten
 * fields.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WriteInfoActivity$$ViewBinder<T extends WriteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for each lookup, so every setOnClickListener call attaches to the
    // view found just before it.
    View view;
    // Lookups run in the order written, so if several ids are absent the exception names the first
    // one reached.
    view = finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = finder.castView(view, 2131558925, "field 'newLeftView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558926, "field 'newCenterTxt'");
    target.newCenterTxt = finder.castView(view, 2131558926, "field 'newCenterTxt'");
    view = finder.findRequiredView(source, 2131558589, "field 'creditName'");
    target.creditName = finder.castView(view, 2131558589, "field 'creditName'");
    view = finder.findRequiredView(source, 2131558590, "field 'creditIdNumber'");
    target.creditIdNumber = finder.castView(view, 2131558590, "field 'creditIdNumber'");
    view = finder.findRequiredView(source, 2131558591, "field 'creditBankCard'");
    target.creditBankCard = finder.castView(view, 2131558591, "field 'creditBankCard'");
    view = finder.findRequiredView(source, 2131558592, "field 'creditPhone'");
    target.creditPhone = finder.castView(view, 2131558592, "field 'creditPhone'");
    view = finder.findRequiredView(source, 2131558594, "field 'creditCode'");
    target.creditCode = finder.castView(view, 2131558594, "field 'creditCode'");
    view = finder.findRequiredView(source, 2131558593, "field 'creditGetCode' and method 'onClick'");
    target.creditGetCode = finder.castView(view, 2131558593, "field 'creditGetCode'");
    // All click listeners call the single onClick method, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558595, "field 'creditProtocol' and method 'onClick'");
    target.creditProtocol = finder.castView(view, 2131558595, "field 'creditProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558596, "field 'applyCommit' and method 'onClick'");
    target.applyCommit = finder.castView(view, 2131558596, "field 'applyCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ;
  }

  /**
   * Clearing the fields releases the activity's view references; the listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.newLeftView = null;
    target.newCenterTxt = null;
    target.creditName = null;
    target.creditIdNumber = null;
    target.creditBankCard = null;
    target.creditPhone = null;
    target.creditCode = null;
    target.creditGetCode = null;
    target.creditProtocol = null;
    target.applyCommit = null;
  }
}
