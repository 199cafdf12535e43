package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyAmountActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ApplyAmountActivity$$ViewBinder binder;
  final ApplyAmountActivity target;

  ApplyAmountActivity$$ViewBinder$1(ApplyAmountActivity$$ViewBinder binder, ApplyAmountActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Forwards the debounced click to the activity's onClick, which switches on the view id.
    this.target.onClick(view);
  }
}
