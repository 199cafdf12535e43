/*
 * Dagger module for the login page: provideNetworkClient builds a client from
 * ResourceStrings.baseUrl, provideNormalLoginService wraps it, and provideLoginPresenter wraps
 * that service in a LoginPresenter2.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//登录页面对应的Module
@Module
public class NormalLoginModule {

    /**
     * Needs the NormalLoginService, so the component must resolve the service before this
     * presenter.
     */
    @Provides
    @Singleton
        //登录Presenter
    LoginPresenter2 provideLoginPresenter(NormalLoginService service) {
        return new LoginPresenter2(service);
    }

    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    //登录网络请求
    @Provides
    @Singleton
    NormalLoginService provideNormalLoginService(NetworkClient networkClient) {
        return new NormalLoginService(networkClient);
    }

}
