package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_login_out calls goLoginout directly, not the shared onClick switch.
 */
class SettingActivity$$ViewBinder$6 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;
    SettingActivity$$ViewBinder$6(SettingActivity$$ViewBinder binder, SettingActivity target)
    {
        this.binder = binder;
        this.target = target;
    }
    @Override
    public void doClick(View view)
    {
       target.goLoginout(); }
}
