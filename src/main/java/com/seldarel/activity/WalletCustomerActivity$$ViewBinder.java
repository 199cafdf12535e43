/*
 * ButterKnife view binder for WalletCustomerActivity. bind looks up each required view in source
 * by its resource id and casts it into the matching target field. It attaches debounced click
 * listeners to the back view and the call-service view, and both forward to target.onClick. unbind
 * clears the eight fields again but leaves the listeners on the views.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WalletCustomerActivity$$ViewBinder<T extends WalletCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so the layout must contain
    // every id listed here; the description string names the field in that error.
    view = finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = finder.castView(view, 2131558925, "field 'newLeftView'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been processed, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558926, "field 'newCenterTxt'");
    target.newCenterTxt = finder.castView(view, 2131558926, "field 'newCenterTxt'");
    view = finder.findRequiredView(source, 2131558583, "field 'customerName'");
    target.customerName = finder.castView(view, 2131558583, "field 'customerName'");
    view = finder.findRequiredView(source, 2131558584, "field 'customerId'");
    target.customerId = finder.castView(view, 2131558584, "field 'customerId'");
    view = finder.findRequiredView(source, 2131558585, "field 'customerBankCard'");
    target.customerBankCard = finder.castView(view, 2131558585, "field 'customerBankCard'");
    view = finder.findRequiredView(source, 2131558586, "field 'customerBankPhone'");
    target.customerBankPhone = finder.castView(view, 2131558586, "field 'customerBankPhone'");
    view = finder.findRequiredView(source, 2131558587, "field 'customerAmount'");
    target.customerAmount = finder.castView(view, 2131558587, "field 'customerAmount'");
    // This view is both stored in a field and given a click listener, so the same lookup serves
    // both bindings.
    view = finder.findRequiredView(source, 2131558588, "field 'callService' and method 'onClick'");
    target.callService = finder.castView(view, 2131558588, "field 'callService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ;
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.newLeftView = null;
    target.newCenterTxt = null;
    target.customerName = null;
    target.customerId = null;
    target.customerBankCard = null;
    target.customerBankPhone = null;
    target.customerAmount = null;
    target.callService = null;
  }
}
