/*
 * Wires a WalletActivity's dependencies from a WalletModule: a cached network client feeds a
 * cached WalletService, which feeds a cached WalletPresenter2 from WalletHandlerFactory.
 * initialize() builds the chain once, from the constructor, and inject() only hands the activity
 * to a members injector that draws on the presenter provider. Because ScopedProvider keeps the
 * object from its first get(), all activities injected by one component share a presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletActivity;
import com.seldarel.activity.WalletActivityInjector;
import com.seldarel.di.factory.WalletHandlerFactory;
import com.seldarel.di.factory.WalletNetworkClientFactory;
import com.seldarel.di.factory.WalletServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class WalletComponentImpl implements WalletComponent {
    private Provider<NetworkClient> networkClient;
    private Provider<WalletService> walletService;
    private Provider<com.seldarel.presenter.WalletPresenter2> walletPresenter;
    private MembersInjector<WalletActivity> activityInjector;

    WalletComponentImpl(final WalletComponentBuilder builder) {
        // Checked only with assertions enabled; a null builder otherwise fails in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static WalletComponentBuilder builder() {
        return new WalletComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WalletComponentBuilder builder) {

        // Later lines need the fields set earlier, so reordering would hand a null provider to a
        // factory.
        this.networkClient = ScopedProvider.create(WalletNetworkClientFactory.create(builder.walletModule));

        this.walletService = ScopedProvider.create(WalletServiceFactory.create(builder.walletModule, networkClient));

        this.walletPresenter = ScopedProvider.create(WalletHandlerFactory.create(builder.walletModule, walletService));

        this.activityInjector = WalletActivityInjector.create(MembersInjectors.noOp(), walletPresenter);

    }


    @Override
    public void inject(WalletActivity activity) {
        activityInjector.injectMembers(activity);
    }

}
