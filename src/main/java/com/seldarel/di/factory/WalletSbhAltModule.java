/*
 * Binds WalletBillPresenter over WalletSBHService over a NetworkClient for
 * ResourceStrings.baseUrl, all singleton-scoped.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;
import com.seldarel.presenter.WalletBillPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WalletSbhAltModule {
    @Singleton
    @Provides
    WalletBillPresenter provideWalletSbhAltHandler(WalletSBHService walletSBHService) {
        return new WalletBillPresenter(walletSBHService);
    }

    /**
     * The method name differs from WalletSbhModule's, but it binds the same WalletSBHService type,
     * as it does NetworkClient, so the two modules cannot sit in one component.
     */
    @Singleton
    @Provides
    WalletSBHService provideWalletSbhAltService(NetworkClient networkClient) {
        return new WalletSBHService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
