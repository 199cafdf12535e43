package com.seldarel.component;

import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.activity.NormalLoginAcitvity_MembersInjector;
import com.seldarel.di.factory.NormalLoginModule_NetworkClientFactory;
import com.seldarel.di.factory.NormalLoginModule_ProvideLoginPresenterFactory;
import com.seldarel.di.factory.NormalLoginModule_ProvideNormalLoginServiceFactory;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.inject.Provider;

/**
 * Wires NormalLoginModule bindings into NormalLoginAcitvity; the injected presenter is a
 * LoginPresenter2.
 */
public final class NormalLoginComponentImpl implements NormalLoginComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<NormalLoginService> normalLoginServiceProvider;

  private Provider<LoginPresenter2> presenterProvider;

  private MembersInjector<NormalLoginAcitvity> membersInjector;

  /**
   * The assert runs only with assertions enabled; a null builder otherwise throws
   * NullPointerException on the first module read.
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
    // Order matters: the service factory takes networkClientProvider, and the presenter factory
    // takes normalLoginServiceProvider.
    this.networkClientProvider = b.a(NormalLoginModule_NetworkClientFactory.create(builder.normalLoginModule));

    this.normalLoginServiceProvider = b.a(NormalLoginModule_ProvideNormalLoginServiceFactory.create(builder.normalLoginModule, networkClientProvider));

    this.presenterProvider = b.a(NormalLoginModule_ProvideLoginPresenterFactory.create(builder.normalLoginModule, normalLoginServiceProvider));

    // Built after presenterProvider is assigned; earlier it would capture null.
    this.membersInjector = NormalLoginAcitvity_MembersInjector.create(MembersInjectors.<NormalLoginAcitvity>a(), presenterProvider);
  }

  /**
   * The parameter name has no effect; any NormalLoginAcitvity is injected the same way.
   */
  @Override
  public void inject(NormalLoginAcitvity smsLoginActivity) {
    membersInjector.injectMembers(smsLoginActivity);
  }
}
