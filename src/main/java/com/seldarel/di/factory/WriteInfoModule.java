/*
 * Declares the write-info chain for Dagger: a NetworkClient on ResourceStrings.baseUrl, a
 * WriteInfoService over it, and a WriteInfoPresenter over that service. Each is @Singleton, so one
 * component holds one of each. Dagger orders construction by parameters, not by the order written
 * here.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WriteInfoService;
import com.seldarel.presenter.WriteInfoPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WriteInfoModule {

    @Singleton
    @Provides
    WriteInfoPresenter provideWriteInfoPresenter(WriteInfoService service) {
        return new WriteInfoPresenter(service);
    }

    @Singleton
    @Provides
    WriteInfoService provideWriteInfoService(NetworkClient networkClient) {
        return new WriteInfoService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
