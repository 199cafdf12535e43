/*
 * Dagger module for the user centre page: a NetworkClient built from ResourceStrings.baseUrl feeds
 * PersonPageService, which feeds PersonPresenter, each through a @Singleton provider method that
 * constructs a new object.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.PersonPageService;
import com.seldarel.presenter.PersonPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//用户中心界面对应的Module
@Module
public class PersonPageModule {
    //用户中心页面的Presenter
    @Provides
    @Singleton
    PersonPresenter providePersonPagePresenter(PersonPageService personPageService) {
        return new PersonPresenter(personPageService);
    }

    //用户中心页面的网络请求
    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    /**
     * Takes its client as a parameter, so the component resolves provideNetworkClient first.
     */
    @Provides
    @Singleton
    PersonPageService providePersonPageService(NetworkClient networkClient) {
        return new PersonPageService(networkClient);
    }

}
