/*
 * Declares the singleton-scoped injector that fills a WalletActivity from the bindings in
 * WalletModule.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletActivity;
import com.seldarel.di.factory.WalletModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                WalletModule.class
        }
)
public interface WalletComponent {
    void inject(WalletActivity walletActivity);
}
