package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for the back arrow. Debouncing keeps a quick double tap from calling finish twice.
 */
class WalletAmountActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final WalletAmountActivity$$ViewBinder binder;

  final WalletAmountActivity activity;

  WalletAmountActivity$$ViewBinder$2(WalletAmountActivity$$ViewBinder binder, WalletAmountActivity target) {
    super();
    
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    
    activity.backClick();
  }
}
