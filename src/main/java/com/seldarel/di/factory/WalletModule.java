/*
 * Binds WalletPresenter2 over WalletService over a NetworkClient on ResourceStrings.baseUrl, each
 * as a singleton-scoped provision.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletService;
import com.seldarel.presenter.WalletPresenter2;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WalletModule {

    @Singleton
    @Provides
    WalletPresenter2 provideWalletHandler(WalletService walletService) {
        return new WalletPresenter2(walletService);
    }

    @Singleton
    @Provides
    WalletService provideWalletService(NetworkClient networkClient) {
        return new WalletService(networkClient);
    }

    /**
     * Like the other modules in this package, it binds its own NetworkClient, so it cannot share
     * one component with them without a duplicate binding.
     */
    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
