package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity target;

  AboutUsActivity$$ViewBinder$3(AboutUsActivity$$ViewBinder binder, AboutUsActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passes the debounced click on to the activity's onClick, which switches on the id.
    this.target.onClick(view);
  }
}
