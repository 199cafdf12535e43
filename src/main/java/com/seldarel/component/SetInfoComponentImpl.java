/*
 * Wires a SetInfoActivity's dependencies from a SetInfoModule: a cached network client feeds a
 * cached SetInfoService, which feeds a cached ProfilePresenter from SetInfoHandlerFactory.
 * initialize() runs once from the constructor; inject() passes the activity to a members injector
 * holding the presenter provider. ScopedProvider returns the object made on its first get() every
 * time after, so one component supplies the same presenter to every activity it injects.
 */
package com.seldarel.component;

import com.seldarel.activity.SetInfoActivity;
import com.seldarel.activity.SetInfoActivityInjector;
import com.seldarel.di.factory.SetInfoHandlerFactory;
import com.seldarel.di.factory.SetInfoNetworkClientFactory;
import com.seldarel.di.factory.SetInfoServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SetInfoService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class SetInfoComponentImpl implements SetInfoComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<SetInfoService> setInfoService;
    private Provider<com.seldarel.presenter.ProfilePresenter> setInfoPresenter;
    private MembersInjector<SetInfoActivity> activityInjector;

    SetInfoComponentImpl(SetInfoComponentBuilder builder) {
        // Skipped when assertions are off, in which case a null builder fails in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static SetInfoComponentBuilder builder() {
        return new SetInfoComponentBuilder();
    }

    private void initialize(SetInfoComponentBuilder builder) {
        // Each line depends on the field assigned above it; moving one earlier would pass null to
        // its factory.
        this.networkClient = ScopedProvider.create(SetInfoNetworkClientFactory.create(builder.setInfoModule));
        this.setInfoService = ScopedProvider.create(SetInfoServiceFactory.create(builder.setInfoModule, this.networkClient));
        this.setInfoPresenter = ScopedProvider.create(SetInfoHandlerFactory.create(builder.setInfoModule, this.setInfoService));
        this.activityInjector = SetInfoActivityInjector.create(MembersInjectors.noOp(), this.setInfoPresenter);
    }

    @Override
    public void inject(SetInfoActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
