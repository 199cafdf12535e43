/*
 * Wires a VerifyCodeActivity's dependencies from a LoginRecordModule: a cached network client
 * feeds a cached NormalLoginService, which feeds a cached LoginPresenter made by
 * LoginRecordHandlerFactory. initialize() builds the chain once from the constructor; inject()
 * forwards the activity to a members injector backed by the presenter provider. Every
 * ScopedProvider returns the object from its first get(), so one component instance yields one
 * client, one service and one presenter for all activities it injects.
 */
package com.seldarel.component;

import com.seldarel.activity.VerifyCodeActivity;
import com.seldarel.activity.VerifyCodeActivityInjector;
import com.seldarel.di.factory.LoginRecordHandlerFactory;
import com.seldarel.di.factory.LoginRecordNetworkClientFactory;
import com.seldarel.di.factory.LoginRecordServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class VerifyCodeComponentImpl implements VerifyCodeComponent {
    private Provider<NetworkClient> networkClient;
    private Provider<NormalLoginService> verifyCodeService;
    private Provider<com.seldarel.presenter.LoginPresenter> verifyCodePresenter;
    private MembersInjector<VerifyCodeActivity> activityInjector;

    VerifyCodeComponentImpl(final VerifyCodeComponentBuilder builder) {
        // Only checked with assertions enabled; otherwise a null builder throws
        // NullPointerException in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static VerifyCodeComponentBuilder builder() {
        return new VerifyCodeComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyCodeComponentBuilder builder) {

        // Order matters: each later factory takes the field assigned on the line before, which
        // would be null if moved ahead.
        this.networkClient = ScopedProvider.create(LoginRecordNetworkClientFactory.create(builder.verifyCodeModule));

        this.verifyCodeService = ScopedProvider.create(LoginRecordServiceFactory.create(builder.verifyCodeModule, networkClient));

        this.verifyCodePresenter = ScopedProvider.create(LoginRecordHandlerFactory.create(builder.verifyCodeModule, verifyCodeService));

        this.activityInjector = VerifyCodeActivityInjector.create(MembersInjectors.noOp(), verifyCodePresenter);

    }


    @Override
    public void inject(VerifyCodeActivity activity) {
        activityInjector.injectMembers(activity);
    }

}
