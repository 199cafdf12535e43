/*
 * Binds the bill activity's view fields and click handlers. bind looks up each required view in
 * the source by its integer id, casts it into the matching field on the target, and gives four of
 * those views a debouncing click listener that forwards to a method on the activity. unbind nulls
 * the fields again. The description strings name the field or method in the error that
 * findRequiredView raises when a view is missing, so a layout that drops one of these ids fails at
 * bind time rather than with a later null field.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class WalletBillActivity$$ViewBinder<T extends com.seldarel.activity.WalletBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached straight after
    // its own cast, before the next findRequiredView replaces the reference.
    View view;
    view = finder.findRequiredView(source, 2131558508, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558508, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558573, "field 'leftView' and method 'nextBillClick'");
    target.leftView = finder.castView(view, 2131558573, "field 'leftView'");
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap on an arrow moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both arrows call the same handler and pass the clicked view, which is how nextBillClick
        // tells left from right by id.
        target.nextBillClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558574, "field 'billDate'");
    target.billDate = finder.castView(view, 2131558574, "field 'billDate'");
    view = finder.findRequiredView(source, 2131558575, "field 'rightView' and method 'nextBillClick'");
    target.rightView = finder.castView(view, 2131558575, "field 'rightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextBillClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558572, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, 2131558572, "field 'dateLayout'");
    view = finder.findRequiredView(source, 2131558525, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131558525, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131558576, "field 'leftBillAmount'");
    target.leftBillAmount = finder.castView(view, 2131558576, "field 'leftBillAmount'");
    view = finder.findRequiredView(source, 2131558577, "field 'leftBillAmountDesc'");
    target.leftBillAmountDesc = finder.castView(view, 2131558577, "field 'leftBillAmountDesc'");
    view = finder.findRequiredView(source, 2131558578, "field 'rightBillAmount'");
    target.rightBillAmount = finder.castView(view, 2131558578, "field 'rightBillAmount'");
    view = finder.findRequiredView(source, 2131558579, "field 'rightBillAmountDesc'");
    target.rightBillAmountDesc = finder.castView(view, 2131558579, "field 'rightBillAmountDesc'");
    view = finder.findRequiredView(source, 2131558581, "field 'amount'");
    target.amount = finder.castView(view, 2131558581, "field 'amount'");
    view = finder.findRequiredView(source, 2131558582, "field 'amountDesc'");
    target.amountDesc = finder.castView(view, 2131558582, "field 'amountDesc'");
    view = finder.findRequiredView(source, 2131558580, "field 'amountLayout'");
    target.amountLayout = finder.castView(view, 2131558580, "field 'amountLayout'");
    view = finder.findRequiredView(source, 2131558526, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558526, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558517, "field 'btnRepay' and method 'onRepayClick'");
    target.btnRepay = finder.castView(view, 2131558517, "field 'btnRepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepayClick();
      }
    });
    // The back view has no field, so only its listener is wired and unbind has nothing of its own
    // to clear.
    view = finder.findRequiredView(source, 2131558507, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields; the click listeners set in bind stay on the views.
    target.tvTitle = null;
    target.leftView = null;
    target.billDate = null;
    target.rightView = null;
    target.dateLayout = null;
    target.tabLayout = null;
    target.leftBillAmount = null;
    target.leftBillAmountDesc = null;
    target.rightBillAmount = null;
    target.rightBillAmountDesc = null;
    target.amount = null;
    target.amountDesc = null;
    target.amountLayout = null;
    target.recyclerView = null;
    target.btnRepay = null;
  }
}
