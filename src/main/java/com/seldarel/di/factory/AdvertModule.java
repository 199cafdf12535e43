/*
 * Dagger module that wires the advert list screen: a NetworkClient built from
 * ResourceStrings.baseUrl feeds an AdvertListService, which in turn feeds an AdvertListPresenter.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.AdvertListPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AdvertModule {

    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        // This method keeps no instance of its own, so every call returns a new client.
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Provides
    @Singleton
    AdvertListPresenter provideAdvertPresenter(AdvertListService advertListService) {
        return new AdvertListPresenter(advertListService);
    }

    @Provides
    @Singleton
    AdvertListService provideAdvertListService(NetworkClient networkClient) {
        return new AdvertListService(networkClient);
    }

}
