/*
 * Declares the singleton-scoped injector that fills a WalletBillActivity from WalletSbhAltModule,
 * its only listed module.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletBillActivity;
import com.seldarel.di.factory.WalletSbhAltModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                WalletSbhAltModule.class

        }
)
public interface WalletBillComponent {
    void inject(WalletBillActivity walletBillActivity);
}
