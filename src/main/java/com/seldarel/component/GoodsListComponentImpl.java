package com.seldarel.component;

import com.seldarel.activity.SearchActivity;
import com.seldarel.activity.SearchActivity_MembersInjector;
import com.seldarel.di.factory.GoodsListModule_ShopNetworkClientFactory;
import com.seldarel.di.factory.GoodsListModule_ShopProvideGoodsListPresenter2Factory;
import com.seldarel.di.factory.GoodsListModule_ShopProvideGoodsListPresenterFactory;
import com.seldarel.di.factory.GoodsListModule_ShopProvideGoodsListServiceFactory;
import com.seldarel.fragment.GoodsListCFragment;
import com.seldarel.fragment.GoodsListCFragment_MembersInjector;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.GoodsListPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

import javax.inject.Provider;

/**
 * One module serves two targets: GoodsListCFragment gets GoodsListPresenter2 and SearchActivity
 * gets GoodsListPresenter.
 */
public final class GoodsListComponentImpl implements GoodsListComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<GoodsListService> serviceProvider;

  private Provider<GoodsListPresenter2> presenter2Provider;

  private MembersInjector<GoodsListCFragment> goodsListCFragmentMembersInjector;

  private Provider<GoodsListPresenter> presenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  /**
   * With assertions off, a null builder surfaces as NullPointerException inside initialize.
   */
  GoodsListComponentImpl(GoodsListBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsListBuilder builder() {
    return new GoodsListBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsListBuilder builder) {
    this.networkClientProvider = b.a(GoodsListModule_ShopNetworkClientFactory.create(builder.goodsListModule));

    // Both presenter factories below receive this same serviceProvider, so it must be assigned
    // before either.
    this.serviceProvider = b.a(GoodsListModule_ShopProvideGoodsListServiceFactory.create(builder.goodsListModule, networkClientProvider));

    // The two presenter chains do not depend on each other; only the service must precede them.
    this.presenter2Provider = b.a(GoodsListModule_ShopProvideGoodsListPresenter2Factory.create(builder.goodsListModule, serviceProvider));

    // Each injector must be created after the provider it is handed.
    this.goodsListCFragmentMembersInjector = GoodsListCFragment_MembersInjector.create(MembersInjectors.<GoodsListCFragment>a(), presenter2Provider);

    this.presenterProvider = b.a(GoodsListModule_ShopProvideGoodsListPresenterFactory.create(builder.goodsListModule, serviceProvider));

    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(MembersInjectors.<SearchActivity>a(), presenterProvider);
  }

  @Override
  public void inject(GoodsListCFragment goodsListCFragment) {
    goodsListCFragmentMembersInjector.injectMembers(goodsListCFragment);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }
}
