package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyFailedActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ApplyFailedActivity$$ViewBinder binder;
  final ApplyFailedActivity target;

  ApplyFailedActivity$$ViewBinder$1(ApplyFailedActivity$$ViewBinder binder, ApplyFailedActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Forwards the debounced click to the activity's onClick, which switches on the view id.
    this.target.onClick(view);
  }
}
