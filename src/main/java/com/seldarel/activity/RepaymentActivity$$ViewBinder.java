/*
 * Connects a RepaymentActivity to its views. bind looks up each required view by resource id and
 * casts it into the target's tvTitle, repayAmount, repayAmountNo and itemContainer fields. It also
 * attaches debounced click listeners that call backClick and onRepayClick. unbind clears only the
 * four field references; the click listeners stay on their views. findRequiredView throws when a
 * view is absent, and the quoted description names the field or method in that error.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558508, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558508, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558518, "field 'repayAmount'");
    target.repayAmount = finder.castView(view, 2131558518, "field 'repayAmount'");
    view = finder.findRequiredView(source, 2131558519, "field 'repayAmountNo'");
    target.repayAmountNo = finder.castView(view, 2131558519, "field 'repayAmountNo'");
    view = finder.findRequiredView(source, 2131558520, "field 'itemContainer'");
    target.itemContainer = finder.castView(view, 2131558520, "field 'itemContainer'");
    view = finder.findRequiredView(source, 2131558507, "method 'backClick'");
    // The debouncing listener ignores a quick repeat tap, so a double tap on back calls backClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
    view = finder.findRequiredView(source, 2131558517, "method 'onRepayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRepayClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.repayAmount = null;
    target.repayAmountNo = null;
    target.itemContainer = null;
  }
}
