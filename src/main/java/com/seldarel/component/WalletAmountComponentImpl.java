/*
 * Wires a WalletAmountActivity's dependencies from a WalletSbhModule: a cached network client
 * feeds a cached WalletSBHService, which feeds a cached WalletPresenter from
 * WalletSbhHandlerFactory. initialize() runs once from the constructor; inject() passes the
 * activity to a members injector holding the presenter provider. Each ScopedProvider keeps its
 * first-created object, so one component hands the same presenter to every activity it injects,
 * while a separately built component has its own chain.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletAmountActivity;
import com.seldarel.activity.WalletAmountActivityInjector;
import com.seldarel.di.factory.WalletSbhHandlerFactory;
import com.seldarel.di.factory.WalletSbhNetworkClientFactory;
import com.seldarel.di.factory.WalletSbhServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class WalletAmountComponentImpl implements WalletAmountComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<WalletSBHService> walletSBHService;
    private Provider<com.seldarel.presenter.WalletPresenter> walletAmountPresenter;
    private MembersInjector<WalletAmountActivity> activityInjector;

    WalletAmountComponentImpl(WalletAmountComponentBuilder builder) {
        // Skipped when assertions are disabled, in which case a null builder fails in
        // initialize().
        assert builder != null;
        initialize(builder);
    }

    public static WalletAmountComponentBuilder builder() {
        return new WalletAmountComponentBuilder();
    }

    private void initialize(WalletAmountComponentBuilder builder) {
        // Each line reads the field set above it, so the order must not change or a factory would
        // receive null.
        this.networkClient = ScopedProvider.create(WalletSbhNetworkClientFactory.create(builder.walletAmountModule));
        this.walletSBHService = ScopedProvider.create(WalletSbhServiceFactory.create(builder.walletAmountModule, this.networkClient));
        this.walletAmountPresenter = ScopedProvider.create(WalletSbhHandlerFactory.create(builder.walletAmountModule, this.walletSBHService));
        this.activityInjector = WalletAmountActivityInjector.create(MembersInjectors.noOp(), this.walletAmountPresenter);
    }

    @Override
    public void inject(WalletAmountActivity activity) {
        this.activityInjector.injectMembers(activity);
    }
}
