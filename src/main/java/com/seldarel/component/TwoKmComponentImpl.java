/*
 * Wires a TwoKmFragment's dependencies from a TwoKmHomeModule: a cached network client feeds a
 * cached TwoKmHomeService, which feeds a cached HomeListPresenter from TwoKmHomeHandlerFactory.
 * The constructor runs initialize() once; inject() only hands the fragment to a members injector
 * that uses the presenter provider. ScopedProvider keeps the object from its first get(), so one
 * component gives every fragment it injects the same presenter.
 */
package com.seldarel.component;

import com.seldarel.di.factory.TwoKmHomeHandlerFactory;
import com.seldarel.di.factory.TwoKmHomeNetworkClientFactory;
import com.seldarel.di.factory.TwoKmHomeServiceFactory;
import com.seldarel.fragment.TwoKmFragment;
import com.seldarel.fragment.TwoKmFragmentInjector;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.TwoKmHomeService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class TwoKmComponentImpl implements TwoKmComponent {
    private Provider<NetworkClient> networkClient;
    private Provider<TwoKmHomeService> twoKmHomeService;
    private Provider<com.seldarel.presenter.HomeListPresenter> twoKmPresenter;
    private MembersInjector<TwoKmFragment> fragmentInjector;

    TwoKmComponentImpl(final TwoKmComponentBuilder builder) {
        // With assertions off this is skipped, and a null builder fails inside initialize().
        assert builder != null;
        initialize(builder);
    }

    public static TwoKmComponentBuilder builder() {
        return new TwoKmComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TwoKmComponentBuilder builder) {

        // Each following factory needs the field set just before it; reordering would pass a null
        // provider.
        this.networkClient = ScopedProvider.create(TwoKmHomeNetworkClientFactory.create(builder.twoKmModule));

        this.twoKmHomeService = ScopedProvider.create(TwoKmHomeServiceFactory.create(builder.twoKmModule, networkClient));

        this.twoKmPresenter = ScopedProvider.create(TwoKmHomeHandlerFactory.create(builder.twoKmModule, twoKmHomeService));

        // noOp() covers the BaseFragment supertype, so no members are injected at that level.
        this.fragmentInjector = TwoKmFragmentInjector.create(MembersInjectors.<com.seldarel.fragment.BaseFragment>noOp(), twoKmPresenter);

    }


    @Override
    public void inject(TwoKmFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

}
