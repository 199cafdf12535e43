package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for tv_ov2_bill. It passes the view on so onBillClick can choose billType 3.
 */
class WalletAmountActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final WalletAmountActivity$$ViewBinder binder;

  final WalletAmountActivity activity;

  WalletAmountActivity$$ViewBinder$4(WalletAmountActivity$$ViewBinder binder, WalletAmountActivity target) {
    super();
    
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    
    activity.onBillClick(view);
  }
}
