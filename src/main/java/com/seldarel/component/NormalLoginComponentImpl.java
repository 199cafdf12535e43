/*
 * Supplies a NormalLoginAcitvity with a LoginPresenter2. Construction reads normalLoginModule from
 * a NormalLoginComponentBuilder and builds scoped providers in a chain: network client, login
 * service, presenter. It then builds a members injector over the presenter provider, which inject
 * delegates to. Each object is created once per component and shared by every activity injected
 * through it.
 */
package com.seldarel.component;

import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.activity.NormalLoginActivityInjector;
import com.seldarel.di.factory.LoginPresenterFactory;
import com.seldarel.di.factory.NormalLoginNetworkClientFactory;
import com.seldarel.di.factory.NormalLoginServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class NormalLoginComponentImpl implements NormalLoginComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<NormalLoginService> normalLoginServiceProvider;

  private Provider<LoginPresenter2> presenterProvider;

  private MembersInjector<NormalLoginAcitvity> membersInjector;

  /**
   * The assert only runs with assertions enabled; otherwise a null builder fails inside initialize
   * when its module is read.
   */
  NormalLoginComponentImpl(NormalLoginComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static NormalLoginComponentBuilder builder() {
    return new NormalLoginComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NormalLoginComponentBuilder builder) {
    // First in the chain, because the login service factory captures this provider's value when it
    // is created, so the value must already be set.
    this.networkClientProvider = ScopedProvider.create(NormalLoginNetworkClientFactory.create(builder.normalLoginModule));

    this.normalLoginServiceProvider = ScopedProvider.create(NormalLoginServiceFactory.create(builder.normalLoginModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(LoginPresenterFactory.create(builder.normalLoginModule, normalLoginServiceProvider));

    this.membersInjector = NormalLoginActivityInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(NormalLoginAcitvity smsLoginActivity) {
    membersInjector.injectMembers(smsLoginActivity);
  }
}
