/*
 * Dagger module for the password reset page: provideNetworkClient builds a client from
 * ResourceStrings.baseUrl, provideResetCipherService wraps it, and provideResetCipherPresenter
 * wraps that service in a ResetCipherPresenter.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ResetCipherService;
import com.seldarel.presenter.ResetCipherPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//重置密码对应的module
@Module
public class ResetCipherModule {
    @Provides
    @Singleton
    //重置密码的Presenter
    ResetCipherPresenter provideResetCipherPresenter(ResetCipherService resetCipherService) {
        return new ResetCipherPresenter(resetCipherService);
    }

    //重置密码的网络请求client
    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    //重置密码的网络请求
    @Provides
    @Singleton
    ResetCipherService provideResetCipherService(NetworkClient networkClient) {
        // Depends on the client, so the component resolves provideNetworkClient before this
        // method, and this one before the presenter.
        return new ResetCipherService(networkClient);
    }

}
