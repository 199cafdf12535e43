package com.seldarel.component;

import com.seldarel.activity.WalletAmountActivity;
import com.seldarel.di.factory.WalletSbhModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * WalletSbhModule also serves RepaymentComponent, which takes its repayment presenter.
 */
@Singleton
@Component(
        modules = {
                WalletSbhModule.class

        }
)
public interface WalletAmountComponent {
    void inject(WalletAmountActivity walletAmountActivity);
}
