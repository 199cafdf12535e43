package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyFailedActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ApplyFailedActivity$$ViewBinder binder;
  final ApplyFailedActivity target;

  ApplyFailedActivity$$ViewBinder$2(ApplyFailedActivity$$ViewBinder binder, ApplyFailedActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passes the debounced click to the activity's onClick, which picks the branch by view id.
    this.target.onClick(view);
  }
}
