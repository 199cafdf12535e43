/*
 * Connects a HomeFragment to a HomePresenter. The builder's HomePageModule feeds a chain of scoped
 * providers (network client, home page service, presenter), each factory receiving the provider
 * made before it. inject runs the fragment's members injector over the presenter provider. One
 * component therefore creates at most one client, one service and one presenter, and reuses them
 * on every inject.
 */
package com.seldarel.component;

import com.seldarel.di.factory.HomePageNetworkClientFactory;
import com.seldarel.di.factory.HomePagePresenterFactory;
import com.seldarel.di.factory.HomePageServiceFactory;
import com.seldarel.fragment.HomeFragment;
import com.seldarel.fragment.HomeFragment_MembersInjector;
import com.seldarel.networking.HomePageService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.HomePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<HomePageService> homePageServiceProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> membersInjector;

  HomeComponentImpl(HomeBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static HomeBuilder builder() {
    return new HomeBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeBuilder builder) {
    // Must come before the service factory, which keeps the provider reference passed to it; the
    // same holds for the presenter line below.
    this.networkClientProvider = ScopedProvider.create(HomePageNetworkClientFactory.create(builder.homeFragmentModule));

    this.homePageServiceProvider = ScopedProvider.create(HomePageServiceFactory.create(builder.homeFragmentModule, networkClientProvider));

    this.homePresenterProvider = ScopedProvider.create(HomePagePresenterFactory.create(builder.homeFragmentModule, homePageServiceProvider));

    this.membersInjector = HomeFragment_MembersInjector.create(MembersInjectors.<HomeFragment>noOp(), homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    membersInjector.injectMembers(homeFragment);
  }
}
