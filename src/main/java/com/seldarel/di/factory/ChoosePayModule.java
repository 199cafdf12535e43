/*
 * Dagger module that chains three @Singleton providers: a NetworkClient on
 * ResourceStrings.baseUrl, a ChoosePayService built on that client, and a ChoosePayPresenter built
 * on that service.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ChoosePayService;
import com.seldarel.presenter.ChoosePayPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ChoosePayModule {

    @Singleton
    @Provides
    ChoosePayPresenter provideChoosePayPresenter(ChoosePayService service) {
        return new ChoosePayPresenter(service);
    }

    @Singleton
    @Provides
    ChoosePayService provideChoosePayService(NetworkClient networkClient) {
        // The client comes from provideNetworkClient through the graph, not through a direct call.
        return new ChoosePayService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
