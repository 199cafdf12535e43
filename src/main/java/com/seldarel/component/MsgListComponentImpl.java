/*
 * Supplies a MsgListActivity with a MsgListPresenter from the builder's MsgListModule. initialize
 * wraps the network client, message list service and presenter factories in ScopedProvider, each
 * one chained to the provider before it. inject delegates to the activity's members injector. Each
 * object is made once per component on first request and shared afterwards.
 */
package com.seldarel.component;

import com.seldarel.activity.MsgListActivity;
import com.seldarel.activity.MsgListActivityInjector;
import com.seldarel.di.factory.MsgListNetworkClientFactory;
import com.seldarel.di.factory.MsgListPresenterFactory;
import com.seldarel.di.factory.MsgListServiceFactory;
import com.seldarel.networking.MsgListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.MsgListPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class MsgListComponentImpl implements MsgListComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<MsgListService> serviceProvider;

  private Provider<MsgListPresenter> presenterProvider;

  private MembersInjector<MsgListActivity> membersInjector;

  MsgListComponentImpl(MsgListBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MsgListBuilder builder() {
    return new MsgListBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MsgListBuilder builder) {
    // Set first because the service factory captures this field's value when it is created; if the
    // steps were reordered, that factory would get null.
    this.networkClientProvider = ScopedProvider.create(MsgListNetworkClientFactory.create(builder.msgListActivityModule));

    this.serviceProvider = ScopedProvider.create(MsgListServiceFactory.create(builder.msgListActivityModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(MsgListPresenterFactory.create(builder.msgListActivityModule, serviceProvider));

    this.membersInjector = MsgListActivityInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(MsgListActivity activity) {
    membersInjector.injectMembers(activity);
  }
}
