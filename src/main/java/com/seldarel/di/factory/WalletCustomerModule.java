/*
 * Tells Dagger how to build the customer-info chain: a NetworkClient on ResourceStrings.baseUrl
 * feeds WalletCustomerService, which feeds CustomerInfoPresenter, each scoped @Singleton.
 * Declaration order doesn't matter; Dagger follows the parameters, so the client is built first.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletCustomerService;
import com.seldarel.presenter.CustomerInfoPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WalletCustomerModule {

    @Singleton
    @Provides
    CustomerInfoPresenter provideCustomerInfoPresenter(WalletCustomerService service) {
        return new CustomerInfoPresenter(service);
    }

    @Singleton
    @Provides
    WalletCustomerService provideWalletCustomerService(NetworkClient networkClient) {
        return new WalletCustomerService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
