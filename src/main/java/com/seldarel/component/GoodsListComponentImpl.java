/*
 * Serves two targets from one GoodsListModule: a GoodsListCFragment gets a GoodsListPresenter2,
 * and a SearchActivity gets a GoodsListPresenter. initialize builds one scoped network client and
 * one scoped GoodsListService, then two presenter providers over that same service provider, each
 * feeding its own members injector. The two inject overloads pick the injector by argument type,
 * so both screens injected through one component use the same service instance.
 */
package com.seldarel.component;

import com.seldarel.activity.SearchActivity;
import com.seldarel.activity.SearchActivityInjector;
import com.seldarel.di.factory.ShopNetworkClientFactory;
import com.seldarel.di.factory.GoodsListModule_ShopProvideGoodsListPresenter2Factory;
import com.seldarel.di.factory.ShopGoodsListPresenterFactory;
import com.seldarel.di.factory.ShopGoodsListServiceFactory;
import com.seldarel.fragment.GoodsListCFragment;
import com.seldarel.fragment.GoodsListCFragment_MembersInjector;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.GoodsListPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class GoodsListComponentImpl implements SearchComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<GoodsListService> serviceProvider;

  private Provider<GoodsListPresenter2> goodsPresenterProvider;

  private MembersInjector<GoodsListCFragment> goodsListCFragmentMembersInjector;

  private Provider<GoodsListPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  GoodsListComponentImpl(GoodsListBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsListBuilder builder() {
    return new GoodsListBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsListBuilder builder) {
    this.networkClientProvider = ScopedProvider.create(ShopNetworkClientFactory.create(builder.goodsListModule));

    // Both presenter factories below share this provider, so it is created once here and must be
    // assigned before either of them.
    this.serviceProvider = ScopedProvider.create(ShopGoodsListServiceFactory.create(builder.goodsListModule, networkClientProvider));

    this.goodsPresenterProvider = ScopedProvider.create(GoodsListModule_ShopProvideGoodsListPresenter2Factory.create(builder.goodsListModule, serviceProvider));

    this.goodsListCFragmentMembersInjector = GoodsListCFragment_MembersInjector.create(MembersInjectors.<GoodsListCFragment>noOp(), goodsPresenterProvider);

    // Built after the fragment's injector but independent of it; only serviceProvider has to exist
    // beforehand.
    this.searchPresenterProvider = ScopedProvider.create(ShopGoodsListPresenterFactory.create(builder.goodsListModule, serviceProvider));

    this.searchActivityMembersInjector = SearchActivityInjector.create(MembersInjectors.noOp(), searchPresenterProvider);
  }

  @Override
  public void inject(GoodsListCFragment goodsListCFragment) {
    goodsListCFragmentMembersInjector.injectMembers(goodsListCFragment);
  }

  /**
   * The search screen path uses the injector over searchPresenterProvider, never the fragment's
   * injector.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }
}
