/*
 * Gives a ChangePayCodeActivity its ChangePayCodePresenter. initialize builds a chain of scoped
 * providers from the builder's module: network client, then service, then presenter. inject hands
 * the activity to a members injector that reads the presenter provider. Every provider is wrapped
 * in ScopedProvider, so one component creates each object at most once and reuses it on every
 * inject call.
 */
package com.seldarel.component;

import com.seldarel.activity.ChangePayCodeActivity;
import com.seldarel.activity.ChangePayCodeActivityInjector;
import com.seldarel.di.factory.ChangePayCode_NetworkClientFactory;
import com.seldarel.di.factory.ChangePayCode_ProvideChangePayCodeServiceFactory;
import com.seldarel.di.factory.ChangePayCode_ProvidePresenterFactory;
import com.seldarel.networking.ChangePayCodeService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.ChangePayCodePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class ChangePayCodeComponentImpl implements ChangePayCodeComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<ChangePayCodeService> serviceProvider;

  private Provider<ChangePayCodePresenter> presenterProvider;

  private MembersInjector<ChangePayCodeActivity> membersInjector;

  ChangePayCodeComponentImpl(ChangePayCodeBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ChangePayCodeBuilder builder() {
    return new ChangePayCodeBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChangePayCodeBuilder builder) {
    // Order matters here. Each factory receives the provider field as it stands at that moment, so
    // the client provider must exist before the service factory is created, or that factory would
    // hold null.
    this.networkClientProvider = ScopedProvider.create(ChangePayCode_NetworkClientFactory.create(builder.changePayCodeModule));

    this.serviceProvider = ScopedProvider.create(ChangePayCode_ProvideChangePayCodeServiceFactory.create(builder.changePayCodeModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(ChangePayCode_ProvidePresenterFactory.create(builder.changePayCodeModule, serviceProvider));

    this.membersInjector = ChangePayCodeActivityInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(ChangePayCodeActivity activity) {
    membersInjector.injectMembers(activity);
  }
}
