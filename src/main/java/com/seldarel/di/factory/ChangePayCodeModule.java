/*
 * Dagger module that passes a NetworkClient on ResourceStrings.baseUrl into ChangePayCodeService,
 * and that service into ChangePayCodePresenter. With @Singleton, a component of that scope builds
 * each one once and then shares it.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ChangePayCodeService;
import com.seldarel.presenter.ChangePayCodePresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ChangePayCodeModule {

    @Singleton
    @Provides
    ChangePayCodePresenter providePresenter(ChangePayCodeService service) {
        return new ChangePayCodePresenter(service);
    }

    @Singleton
    @Provides
    ChangePayCodeService provideChangePayCodeService(NetworkClient networkClient) {
        return new ChangePayCodeService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        // Each module here makes its own client on the same base URL.
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
