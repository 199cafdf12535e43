/*
 * Gives a GoodsActivityFragment an AdvertListPresenter built from the AdvertModule held by
 * GoodsActivityBuilder. The network client, advert list service and presenter providers are
 * created in that order, each wrapped in ScopedProvider and passed to the next factory. inject
 * delegates to the fragment's members injector. Every object is created lazily on first use and
 * then reused for the life of this component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.AdvertListModule_NetworkClientFactory;
import com.seldarel.di.factory.AdvertPresenterFactory;
import com.seldarel.di.factory.AdvertListServiceFactory;
import com.seldarel.fragment.GoodsActivityFragment;
import com.seldarel.fragment.GoodsActivityFragment_MembersInjector;
import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.AdvertListPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class GoodsActivityComponentImpl implements GoodsActivityComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<AdvertListService> advertListServiceProvider;

  private Provider<AdvertListPresenter> presenterProvider;

  private MembersInjector<GoodsActivityFragment> membersInjector;

  GoodsActivityComponentImpl(GoodsActivityBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsActivityBuilder builder() {
    return new GoodsActivityBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsActivityBuilder builder) {
    // Comes first because the service factory takes networkClientProvider as it is at this moment,
    // and the presenter factory likewise takes the service provider; assigning them later would
    // leave the factories holding null.
    this.networkClientProvider = ScopedProvider.create(AdvertListModule_NetworkClientFactory.create(builder.advertListModule));

    this.advertListServiceProvider = ScopedProvider.create(AdvertListServiceFactory.create(builder.advertListModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(AdvertPresenterFactory.create(builder.advertListModule, advertListServiceProvider));

    this.membersInjector = GoodsActivityFragment_MembersInjector.create(MembersInjectors.<GoodsActivityFragment>noOp(), presenterProvider);
  }

  @Override
  public void inject(GoodsActivityFragment goodsActivityFragment) {
    membersInjector.injectMembers(goodsActivityFragment);
  }
}
