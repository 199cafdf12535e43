/*
 * Declares the singleton-scoped injector that fills a WalletCustomerActivity from
 * WalletCustomerModule, the only module it lists.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletCustomerActivity;
import com.seldarel.di.factory.WalletCustomerModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                WalletCustomerModule.class
        }
)
public interface WalletCustomerComponent {
    void inject(WalletCustomerActivity walletActivity);
}
