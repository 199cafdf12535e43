/*
 * Dagger module whose three @Singleton providers form a chain: a NetworkClient on
 * ResourceStrings.baseUrl, a CouponFilmService on that client, and a CouponFilmPresenter on that
 * service.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponFilmService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.CouponFilmPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CouponFilmModule {
    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        // A new client on the shared base URL, separate from those of the other modules.
        return new NetworkClient(ResourceStrings.baseUrl);
    }

    @Singleton
    @Provides
    CouponFilmService provideCouponFilmService(NetworkClient networkClient) {
        return new CouponFilmService(networkClient);
    }

    @Singleton
    @Provides
    CouponFilmPresenter provideCouponFilmPresenter(CouponFilmService service) {
        return new CouponFilmPresenter(service);
    }
}
