/*
 * Binds two presenters, WalletPresenter and WalletPresenter3, to one WalletSBHService, which in
 * turn wraps a NetworkClient for ResourceStrings.baseUrl; every binding is singleton-scoped.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;
import com.seldarel.presenter.WalletPresenter;
import com.seldarel.presenter.WalletPresenter3;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WalletSbhModule {


    @Singleton
    @Provides
    WalletPresenter provideWalletSbhHandler(WalletSBHService walletSBHService) {
        return new WalletPresenter(walletSBHService);
    }

    /**
     * This binding takes the same WalletSBHService as provideWalletSbhHandler, so under the
     * singleton scope both presenters share one service and, through it, one client.
     */
    @Singleton
    @Provides
    WalletPresenter3 provideRepayPresenter(WalletSBHService walletSBHService) {
        return new WalletPresenter3(walletSBHService);
    }

    @Singleton
    @Provides
    WalletSBHService provideWalletSbhService(NetworkClient networkClient) {
        return new WalletSBHService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
