/*
 * Declares HomeListPresenter built on TwoKmHomeService built on a NetworkClient for
 * ResourceStrings.baseUrl, all singleton-scoped.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.TwoKmHomeService;
import com.seldarel.presenter.HomeListPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TwoKmHomeModule {
    /**
     * The presenter's service argument is satisfied by provideTwoKmHomeService below, and the
     * service's client by provideNetworkClient, so Dagger builds the chain bottom-up.
     */
    @Singleton
    @Provides
    HomeListPresenter provideTwoKmHomeHandler(TwoKmHomeService twoKmHomeService) {
        return new HomeListPresenter(twoKmHomeService);
    }

    @Singleton
    @Provides
    TwoKmHomeService provideTwoKmHomeService(NetworkClient networkClient) {
        return new TwoKmHomeService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
