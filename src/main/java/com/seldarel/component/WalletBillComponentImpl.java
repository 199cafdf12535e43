/*
 * Wires a WalletBillActivity's dependencies from a WalletSbhAltModule: a cached network client
 * feeds a cached WalletSBHService made by WalletSBHFromChModuleFactory, which feeds a cached
 * WalletBillPresenter. The constructor builds this chain once via initialize(); inject() only
 * forwards the activity to a members injector backed by the presenter provider. ScopedProvider
 * returns its first object on every later get(), so one component shares one presenter across the
 * activities it injects.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletBillActivity;
import com.seldarel.activity.WalletBillActivityInjector;
import com.seldarel.di.factory.WalletSbhAltHandlerFactory;
import com.seldarel.di.factory.WalletSbhAltNetworkClientFactory;
import com.seldarel.di.factory.WalletSBHFromChModuleFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class WalletBillComponentImpl implements WalletBillComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<WalletSBHService> walletSBHService;
    private Provider<com.seldarel.presenter.WalletBillPresenter> walletBillPresenter;
    private MembersInjector<WalletBillActivity> activityInjector;

    WalletBillComponentImpl(WalletBillComponentBuilder builder) {
        // Only enforced with assertions on; otherwise a null builder fails in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static WalletBillComponentBuilder builder() {
        return new WalletBillComponentBuilder();
    }

    private void initialize(WalletBillComponentBuilder builder) {
        // Each factory takes the provider assigned just before it, so the lines must stay in this
        // order.
        this.networkClient = ScopedProvider.create(WalletSbhAltNetworkClientFactory.create(builder.walletBillModule));
        this.walletSBHService = ScopedProvider.create(WalletSBHFromChModuleFactory.create(builder.walletBillModule, this.networkClient));
        this.walletBillPresenter = ScopedProvider.create(WalletSbhAltHandlerFactory.create(builder.walletBillModule, this.walletSBHService));
        this.activityInjector = WalletBillActivityInjector.create(MembersInjectors.noOp(), this.walletBillPresenter);
    }

    @Override
    public void inject(WalletBillActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
