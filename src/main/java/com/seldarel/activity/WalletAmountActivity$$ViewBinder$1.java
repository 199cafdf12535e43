package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for fl_repay. The debouncing base ignores rapid repeat taps, so one burst starts one
 * repayment screen.
 */
class WalletAmountActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final WalletAmountActivity$$ViewBinder binder;

  final WalletAmountActivity activity;

  WalletAmountActivity$$ViewBinder$1(WalletAmountActivity$$ViewBinder binder, WalletAmountActivity target) {
    super();
    
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    
    activity.onRepayClick();
  }
}
