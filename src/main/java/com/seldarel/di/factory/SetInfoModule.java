/*
 * Wires ProfilePresenter on SetInfoService on a NetworkClient aimed at ResourceStrings.baseUrl,
 * each binding singleton-scoped.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SetInfoService;
import com.seldarel.presenter.ProfilePresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SetInfoModule {

    /**
     * Dagger resolves SetInfoService through provideSetInfoService below, so the presenter and the
     * service share whatever instance the scope keeps.
     */
    @Singleton
    @Provides
    ProfilePresenter provideSetInfoHandler(SetInfoService setInfoService) {
        return new ProfilePresenter(setInfoService);
    }

    @Singleton
    @Provides
    SetInfoService provideSetInfoService(NetworkClient networkClient) {
        return new SetInfoService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
