/*
 * Wires a SettingActivity's dependencies from a SettingModule through cached providers in
 * sequence: network client, SettingService, then the SettingsPresenter from SettingHandlerFactory.
 * The constructor builds this chain once via initialize(), and inject() only forwards the activity
 * to a members injector that draws on the presenter provider. Since each ScopedProvider hands back
 * the object from its first get(), one component instance holds a single client, service and
 * presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.SettingActivity;
import com.seldarel.activity.SettingActivityInjector;
import com.seldarel.di.factory.SettingHandlerFactory;
import com.seldarel.di.factory.SettingNetworkClientFactory;
import com.seldarel.di.factory.SettingServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SettingService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class SettingComponentImpl implements SettingComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<SettingService> settingService;
    private Provider<com.seldarel.presenter.SettingsPresenter> settingPresenter;
    private MembersInjector<SettingActivity> activityInjector;

    SettingComponentImpl(SettingComponentBuilder builder) {
        // Only enforced with assertions enabled; otherwise a null builder throws
        // NullPointerException in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static SettingComponentBuilder builder() {
        return new SettingComponentBuilder();
    }

    private void initialize(SettingComponentBuilder builder) {
        // The order is required: each factory takes the provider field assigned on the previous
        // line, which would still be null if the lines were swapped.
        this.networkClient = ScopedProvider.create(SettingNetworkClientFactory.create(builder.settingModule));
        this.settingService = ScopedProvider.create(SettingServiceFactory.create(builder.settingModule, this.networkClient));
        this.settingPresenter = ScopedProvider.create(SettingHandlerFactory.create(builder.settingModule, this.settingService));
        this.activityInjector = SettingActivityInjector.create(MembersInjectors.noOp(), this.settingPresenter);
    }

    @Override
    public void inject(SettingActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
