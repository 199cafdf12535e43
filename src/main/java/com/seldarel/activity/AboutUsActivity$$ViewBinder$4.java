package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity target;

  AboutUsActivity$$ViewBinder$4(AboutUsActivity$$ViewBinder binder, AboutUsActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Hands the debounced click to the activity's onClick, which acts according to view id.
    this.target.onClick(view);
  }
}
