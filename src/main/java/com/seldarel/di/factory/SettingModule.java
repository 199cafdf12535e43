/*
 * Builds the settings chain as singleton-scoped bindings: a NetworkClient on
 * ResourceStrings.baseUrl, a SettingService over it, and a SettingsPresenter over the service.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SettingService;
import com.seldarel.presenter.SettingsPresenter;
import com.seldarel.resources.ResourceStrings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingModule {
    @Singleton
    @Provides
    SettingsPresenter provideSettingHandler(SettingService settingService) {
        return new SettingsPresenter(settingService);
    }

    @Singleton
    @Provides
    SettingService provideSettingService(NetworkClient networkClient) {
        return new SettingService(networkClient);
    }

    @Singleton
    @Provides
    NetworkClient provideNetworkClient() {
        return new NetworkClient(ResourceStrings.baseUrl);
    }
}
