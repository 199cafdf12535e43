/*
 * Wires a WriteInfoActivity's dependencies from a WriteInfoModule: a cached network client feeds a
 * cached WriteInfoService, which feeds a cached WriteInfoPresenter. The constructor builds this
 * chain once through initialize(); inject() only forwards the activity to a members injector that
 * uses the presenter provider. ScopedProvider returns the object from its first get() on every
 * later call, so one component instance holds a single client, service and presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.WriteInfoActivity;
import com.seldarel.activity.WriteInfoActivityInjector;
import com.seldarel.di.factory.WriteInfoModuleNetworkClientFactory;
import com.seldarel.di.factory.WriteInfoPresenterFactory;
import com.seldarel.di.factory.WriteInfoServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WriteInfoService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class WriteInfoComponentImpl implements WriteInfoComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<WriteInfoService> writeInfoService;
    private Provider<com.seldarel.presenter.WriteInfoPresenter> writeInfoPresenter;
    private MembersInjector<WriteInfoActivity> activityInjector;

    WriteInfoComponentImpl(WriteInfoComponentBuilder builder) {
        // Skipped when assertions are off, in which case a null builder fails in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static WriteInfoComponentBuilder builder() {
        return new WriteInfoComponentBuilder();
    }

    private void initialize(WriteInfoComponentBuilder builder) {
        // Each factory takes the provider assigned on the line before, so the order must stay as
        // written.
        this.networkClient = ScopedProvider.create(WriteInfoModuleNetworkClientFactory.create(builder.writeInfoModule));
        this.writeInfoService = ScopedProvider.create(WriteInfoServiceFactory.create(builder.writeInfoModule, this.networkClient));
        this.writeInfoPresenter = ScopedProvider.create(WriteInfoPresenterFactory.create(builder.writeInfoModule, this.writeInfoService));
        this.activityInjector = WriteInfoActivityInjector.create(MembersInjectors.noOp(), this.writeInfoPresenter);
    }

    @Override
    public void inject(WriteInfoActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
