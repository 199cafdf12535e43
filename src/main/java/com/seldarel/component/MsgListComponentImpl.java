package com.seldarel.component;

import com.seldarel.activity.MsgListActivity;
import com.seldarel.activity.MsgListActivity_MembersInjector;
import com.seldarel.di.factory.MsgListModule_NetworkClientFactory;
import com.seldarel.di.factory.MsgListModule_ProvideMsgListPresenterFactory;
import com.seldarel.di.factory.MsgListModule_ProvideMsgListServiceFactory;
import com.seldarel.networking.MsgListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.MsgListPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.inject.Provider;

/**
 * Wires MsgListModule bindings into MsgListActivity; all providers are created once, in the
 * constructor.
 */
public final class MsgListComponentImpl implements MsgListComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<MsgListService> serviceProvider;

  private Provider<MsgListPresenter> presenterProvider;

  private MembersInjector<MsgListActivity> membersInjector;

  /**
   * The assert is checked only with assertions enabled; otherwise a null builder fails inside
   * initialize.
   */
  MsgListComponentImpl(MsgListBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MsgListBuilder builder() {
    return new MsgListBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MsgListBuilder builder) {
    // Keep this order: the service needs the client provider and the presenter needs the service
    // provider.
    this.networkClientProvider = b.a(MsgListModule_NetworkClientFactory.create(builder.msgListActivityModule));

    this.serviceProvider = b.a(MsgListModule_ProvideMsgListServiceFactory.create(builder.msgListActivityModule, networkClientProvider));

    this.presenterProvider = b.a(MsgListModule_ProvideMsgListPresenterFactory.create(builder.msgListActivityModule, serviceProvider));

    // Must follow presenterProvider, which it captures when created.
    this.membersInjector = MsgListActivity_MembersInjector.create(MembersInjectors.<MsgListActivity>a(), presenterProvider);
  }

  @Override
  public void inject(MsgListActivity activity) {
    membersInjector.injectMembers(activity);
  }
}
