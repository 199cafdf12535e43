/*
 * Dagger module with three @Singleton providers in a chain: a NetworkClient on
 * ResourceStrings.baseUrl, a CouponMallService on it, and a CouponMallPresenter on that service.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponMallService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.CouponMallPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CouponMallModule {
    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Singleton
    @Provides
    CouponMallService provideCouponMallService(NetworkClient networkClient) {
        // The client arrives through the graph from provideNetworkClient, so in a singleton-scoped
        // component it is the same one for every service built here.
        return new CouponMallService(networkClient);
    }

    @Singleton
    @Provides
    CouponMallPresenter provideCouponMallPresenter(CouponMallService service) {
        return new CouponMallPresenter(service);
    }
}
