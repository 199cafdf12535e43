package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on rl_person_data, forwarded to the shared onClick switch by id.
 */
class SettingActivity$$ViewBinder$2 extends DebouncingOnClickListener
{
  final  SettingActivity$$ViewBinder binder;
  final SettingActivity target;

  SettingActivity$$ViewBinder$2(SettingActivity$$ViewBinder binder, SettingActivity target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) { target.onClick(view); }
}
