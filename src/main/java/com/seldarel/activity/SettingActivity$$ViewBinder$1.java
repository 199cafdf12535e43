package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on left_view, forwarded to onClick, which switches on the view id.
 */
class SettingActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity target;

  SettingActivity$$ViewBinder$1(SettingActivity$$ViewBinder binder, SettingActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  @Override
  public void doClick(View view) {
     target.onClick(view);

  }
}
