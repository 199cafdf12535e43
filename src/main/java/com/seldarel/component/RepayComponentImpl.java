/*
 * Wires two activities, RepaymentActivity and RepayStatusActivity, to one chain of cached
 * providers built from a WalletSbhModule: network client, then WalletSBHService, then a
 * WalletPresenter3. initialize() runs once from the constructor; each inject method only passes
 * the activity to its members injector. Both injectors are built on the same presenter provider,
 * and ScopedProvider returns the same object after its first get(), so both activities injected by
 * one component receive the same presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.RepayStatusActivity;
import com.seldarel.activity.RepayStatusActivityInjector;
import com.seldarel.activity.RepaymentActivity;
import com.seldarel.activity.RepaymentActivityInjector;
import com.seldarel.di.factory.WalletSBHPresenterFactory;
import com.seldarel.di.factory.WalletSbhNetworkClientFactory;
import com.seldarel.di.factory.WalletSbhServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class RepayComponentImpl implements RepaymentComponent {

    private Provider<NetworkClient> networkClient;
    private Provider<WalletSBHService> walletSBHService;
    private Provider<com.seldarel.presenter.WalletPresenter3> repayPresenter;
    private MembersInjector<RepaymentActivity> repaymentInjector;
    private MembersInjector<RepayStatusActivity> repayStatusInjector;

    RepayComponentImpl(RepayComponentBuilder builder) {
        // With assertions disabled this check is skipped and a null builder fails in initialize()
        // instead.
        assert builder != null;
        initialize(builder);
    }

    public static RepayComponentBuilder builder() {
        return new RepayComponentBuilder();
    }

    private void initialize(RepayComponentBuilder builder) {
        // Each step uses the field set just before it, so the four assignments must keep this
        // order or a factory would receive null.
        this.networkClient = ScopedProvider.create(WalletSbhNetworkClientFactory.create(builder.repayModule));
        this.walletSBHService = ScopedProvider.create(WalletSbhServiceFactory.create(builder.repayModule, this.networkClient));
        this.repayPresenter = ScopedProvider.create(WalletSBHPresenterFactory.create(builder.repayModule, this.walletSBHService));
        this.repaymentInjector = RepaymentActivityInjector.create(MembersInjectors.noOp(), this.repayPresenter);
        // Shares repayPresenter with repaymentInjector rather than creating a second provider,
        // which keeps a single presenter per component.
        this.repayStatusInjector = RepayStatusActivityInjector.create(MembersInjectors.noOp(), this.repayPresenter);
    }

    @Override
    public void inject(RepaymentActivity activity) {
        this.repaymentInjector.injectMembers(activity);
    }

    @Override
    public void injectRepayStatus(RepayStatusActivity activity) {
        this.repayStatusInjector.injectMembers(activity);
    }
}
