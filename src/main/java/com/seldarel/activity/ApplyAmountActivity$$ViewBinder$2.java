package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyAmountActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ApplyAmountActivity$$ViewBinder binder;
  final ApplyAmountActivity target;

  ApplyAmountActivity$$ViewBinder$2(ApplyAmountActivity$$ViewBinder binder, ApplyAmountActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passes the debounced click to the activity's onClick, which picks the branch by view id.
    this.target.onClick(view);
  }
}
