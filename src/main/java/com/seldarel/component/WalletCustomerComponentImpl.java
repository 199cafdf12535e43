/*
 * Wires a WalletCustomerActivity's dependencies from a WalletCustomerModule through a chain of
 * cached providers: a network client, then a WalletCustomerService, then a CustomerInfoPresenter
 * from WalletCustomerPresenterFactory. initialize() runs once from the constructor, and inject()
 * passes the activity to a members injector backed by the presenter provider. Each ScopedProvider
 * creates its object on the first get() and returns that same object afterwards, so one component
 * instance gives every activity it injects the same client, service and presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.WalletCustomerActivity;
import com.seldarel.activity.WalletCustomerActivityInjector;
import com.seldarel.di.factory.WalletCustomerModuleNetworkClientFactory;
import com.seldarel.di.factory.WalletCustomerPresenterFactory;
import com.seldarel.di.factory.WalletCustomerServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletCustomerService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class WalletCustomerComponentImpl implements WalletCustomerComponent {
    private Provider<NetworkClient> networkClient;
    private Provider<WalletCustomerService> walletCustomerService;
    private Provider<com.seldarel.presenter.CustomerInfoPresenter> walletCustomerPresenter;
    private MembersInjector<WalletCustomerActivity> activityInjector;

    WalletCustomerComponentImpl(final WalletCustomerComponentBuilder builder) {
        // The assert runs only with assertions enabled; without them a null builder fails with
        // NullPointerException in initialize().
        assert builder != null;
        initialize(builder);
    }

    public static WalletCustomerComponentBuilder builder() {
        return new WalletCustomerComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WalletCustomerComponentBuilder builder) {

        // Order matters: each later factory receives the field assigned on the line above, so
        // moving a line up would pass it null.
        this.networkClient = ScopedProvider.create(WalletCustomerModuleNetworkClientFactory.create(builder.walletCustomerModule));

        this.walletCustomerService = ScopedProvider.create(WalletCustomerServiceFactory.create(builder.walletCustomerModule, networkClient));

        this.walletCustomerPresenter = ScopedProvider.create(WalletCustomerPresenterFactory.create(builder.walletCustomerModule, walletCustomerService));

        this.activityInjector = WalletCustomerActivityInjector.create(MembersInjectors.noOp(), walletCustomerPresenter);

    }


    @Override
    public void inject(WalletCustomerActivity activity) {
        activityInjector.injectMembers(activity);
    }

}
