/*
 * Binds LoginPresenter2 over NormalLoginService over a NetworkClient pointed at
 * ResourceStrings.baseUrl, each as a singleton-scoped provision.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NormalLoginModule2 {
    @Singleton
    @Provides
    LoginPresenter2 provideNormalLoginHandler(NormalLoginService normalLoginService) {
        return new LoginPresenter2(normalLoginService);
    }

    @Singleton
    @Provides
    NormalLoginService provideNormalLoginService(NetworkClient networkClient) {
        return new NormalLoginService(networkClient);
    }

    /**
     * This module binds NetworkClient just as LoginRecordModule does, so installing both in one
     * component would give Dagger a duplicate binding.
     */
    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
