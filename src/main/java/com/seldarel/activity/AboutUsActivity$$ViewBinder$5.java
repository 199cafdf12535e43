package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsActivity$$ViewBinder$5 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity target;

  AboutUsActivity$$ViewBinder$5(AboutUsActivity$$ViewBinder binder, AboutUsActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Sends the debounced click to the activity's onClick, which switches on the view id.
    this.target.onClick(view);
  }
}
