/*
 * Supplies a ChoosePayActivity with its presenter. The builder's module feeds three scoped
 * providers in a chain: network client, then service, then presenter. inject passes the activity
 * to a members injector built over the presenter provider. One component keeps one instance of
 * each object, so injecting several activities through it gives them the same presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.ChoosePayActivity;
import com.seldarel.activity.ChoosePayActivityInjector;
import com.seldarel.di.factory.ChoosePayModule_NetworkClientFactory;
import com.seldarel.di.factory.ChoosePayModule_ProvideChoosePayPresenterFactory;
import com.seldarel.di.factory.ChoosePayModule_ProvideChoosePayServiceFactory;
import com.seldarel.networking.ChoosePayService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.ChoosePayPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class ChoosePayComponentImpl implements ChoosePayComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<ChoosePayService> serviceProvider;

  private Provider<ChoosePayPresenter> presenterProvider;

  private MembersInjector<ChoosePayActivity> membersInjector;

  ChoosePayComponentImpl(ChoosePayBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChoosePayBuilder builder() {
    return new ChoosePayBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChoosePayBuilder builder) {
    // Each provider is created before the factory that takes it, because the factory stores the
    // provider reference it is given; reordering these lines would pass null.
    this.networkClientProvider = ScopedProvider.create(ChoosePayModule_NetworkClientFactory.create(builder.choosePayModule));

    this.serviceProvider = ScopedProvider.create(ChoosePayModule_ProvideChoosePayServiceFactory.create(builder.choosePayModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(ChoosePayModule_ProvideChoosePayPresenterFactory.create(builder.choosePayModule, serviceProvider));

    this.membersInjector = ChoosePayActivityInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(ChoosePayActivity activity) {
    membersInjector.injectMembers(activity);
  }
}
