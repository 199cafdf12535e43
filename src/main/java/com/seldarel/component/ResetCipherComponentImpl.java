/*
 * Wires a ResetCipherActivity's dependencies from a ResetCipherModule through a chain of cached
 * providers: network client, then ResetCipherService, then the presenter from
 * CipherResetterFactory. The constructor builds the chain once through initialize(); inject() only
 * passes the activity to a members injector backed by the presenter provider. Because each
 * ScopedProvider keeps the object from its first get(), activities injected by the same component
 * share one presenter, one service and one client.
 */
package com.seldarel.component;

import com.seldarel.activity.ResetCipherActivity;
import com.seldarel.activity.ResetCipherActivityInjector;
import com.seldarel.di.factory.CipherResetterFactory;
import com.seldarel.di.factory.ResetCipherNetworkClientFactory;
import com.seldarel.di.factory.ResetCipherServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ResetCipherService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class ResetCipherComponentImpl implements ResetCipherComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<ResetCipherService> resetCipherService;
    private Provider<com.seldarel.presenter.ResetCipherPresenter> resetCipherPresenter;
    private MembersInjector<ResetCipherActivity> activityInjector;

    ResetCipherComponentImpl(ResetCipherComponentBuilder builder) {
        // Checked only when assertions are enabled; otherwise a null builder surfaces as
        // NullPointerException in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static ResetCipherComponentBuilder builder() {
        return new ResetCipherComponentBuilder();
    }

    private void initialize(ResetCipherComponentBuilder builder) {
        // Later lines read the fields set earlier, so reordering would hand a null provider to a
        // factory.
        this.networkClient = ScopedProvider.create(ResetCipherNetworkClientFactory.create(builder.resetCipherModule));
        this.resetCipherService = ScopedProvider.create(ResetCipherServiceFactory.create(builder.resetCipherModule, this.networkClient));
        this.resetCipherPresenter = ScopedProvider.create(CipherResetterFactory.create(builder.resetCipherModule, this.resetCipherService));
        // noOp() means nothing is injected for the activity's supertype.
        this.activityInjector = ResetCipherActivityInjector.create(MembersInjectors.noOp(), this.resetCipherPresenter);
    }

    @Override
    public void inject(ResetCipherActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
