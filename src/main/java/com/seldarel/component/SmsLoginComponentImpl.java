/*
 * Wires a SmsLoginActivity's dependencies from a NormalLoginModule2: a cached network client feeds
 * a cached NormalLoginService, which feeds a cached LoginPresenter2 made by
 * NormalLoginHandlerFactory. initialize() builds the chain once from the constructor; inject()
 * passes the activity to a members injector backed by the presenter provider. Each ScopedProvider
 * returns its first-created object on every later get(), so all activities injected by one
 * component share the presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.SmsLoginActivity;
import com.seldarel.activity.SmsLoginActivityInjector;
import com.seldarel.di.factory.NormalLoginHandlerFactory;
import com.seldarel.di.factory.NormalLoginNetworkClientFactory2;
import com.seldarel.di.factory.NormalLoginServiceFactory2;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class SmsLoginComponentImpl implements SmsLoginComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<NormalLoginService> normalLoginService;
    private Provider<com.seldarel.presenter.LoginPresenter2> smsLoginPresenter;
    private MembersInjector<SmsLoginActivity> activityInjector;

    SmsLoginComponentImpl(SmsLoginComponentBuilder builder) {
        // Checked only when assertions are enabled; a null builder otherwise fails in
        // initialize().
        assert builder != null;
        initialize(builder);
    }

    public static SmsLoginComponentBuilder builder() {
        return new SmsLoginComponentBuilder();
    }

    private void initialize(SmsLoginComponentBuilder builder) {
        // Later factories take the fields set on the lines above, so the order must stay as
        // written or a factory would receive null.
        this.networkClient = ScopedProvider.create(NormalLoginNetworkClientFactory2.create(builder.smsLoginModule));
        this.normalLoginService = ScopedProvider.create(NormalLoginServiceFactory2.create(builder.smsLoginModule, this.networkClient));
        this.smsLoginPresenter = ScopedProvider.create(NormalLoginHandlerFactory.create(builder.smsLoginModule, this.normalLoginService));
        this.activityInjector = SmsLoginActivityInjector.create(MembersInjectors.noOp(), this.smsLoginPresenter);
    }

    @Override
    public void inject(SmsLoginActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
