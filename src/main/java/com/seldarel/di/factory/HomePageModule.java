/*
 * Dagger module for the home page: provideNetworkClient builds a client from
 * ResourceStrings.baseUrl, provideHomePageService wraps it, and providePresenter wraps that
 * service in a HomePresenter, so the three resolve in reverse of their listed order.
 */
package com.seldarel.di.factory;

import com.seldarel.resources.ResourceStrings;
import com.seldarel.networking.HomePageService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.HomePresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

//首页对应的Module
@Module
public class HomePageModule {
    @Provides
    @Singleton
    HomePresenter providePresenter(HomePageService homePageService) {
        return new HomePresenter(homePageService);
    }

    @Provides
    @Singleton
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Provides
    @Singleton
    HomePageService provideHomePageService(NetworkClient networkClient) {
        return new HomePageService(networkClient);
    }
}
