/*
 * Gives a GoodsListHFragment three presenters, for categories, goods lists and adverts, all from
 * one GoodsModule. initialize makes a single scoped network client, then three
 * service-and-presenter pairs that each start from that client, and finally one members injector
 * that takes the three presenter providers. Every provider is a ScopedProvider, so the three
 * presenters share one network client and each object is built once per component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.GoodsNetworkClientFactory;
import com.seldarel.di.factory.GoodsAdvertPresenterFactory;
import com.seldarel.di.factory.GoodsAdvertServiceFactory;
import com.seldarel.di.factory.GoodsCategoryPresenterFactory;
import com.seldarel.di.factory.GoodsCategoryServiceFactory;
import com.seldarel.di.factory.GoodsListPresenterFactory;
import com.seldarel.di.factory.GoodsListServiceFactory;
import com.seldarel.fragment.GoodsListHFragment;
import com.seldarel.fragment.GoodsListHFragment_MembersInjector;
import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.GoodsCategoryPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class GoodsListSpecialComponentImpl implements GoodsListHComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<GoodsCategoryService> goodsCategoryServiceProvider;

  private Provider<GoodsCategoryPresenter> goodsCategoryPresenterProvider;

  private Provider<GoodsListService> goodsListServiceProvider;

  private Provider<GoodsListPresenter2> goodsListPresenter2Provider;

  private Provider<AdvertListService> advertServiceProvider;

  private Provider<AdvertListPresenter> advertPresenterProvider;

  private MembersInjector<GoodsListHFragment> goodsListHFragmentMembersInjector;

  GoodsListSpecialComponentImpl(GoodsListSpecialBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsListSpecialBuilder builder() {
    return new GoodsListSpecialBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsListSpecialBuilder builder) {
    // This is the only client provider, and all three service factories below receive it, so it
    // must be assigned before any of them is created.
    this.networkClientProvider = ScopedProvider.create(GoodsNetworkClientFactory.create(builder.goodsListSpecialModule));

    this.goodsCategoryServiceProvider = ScopedProvider.create(GoodsCategoryServiceFactory.create(builder.goodsListSpecialModule, networkClientProvider));

    // Each presenter factory takes the service provider made just before it, so each pair must
    // stay in service-then-presenter order.
    this.goodsCategoryPresenterProvider = ScopedProvider.create(GoodsCategoryPresenterFactory.create(builder.goodsListSpecialModule, goodsCategoryServiceProvider));

    // Goods list service, built on the same client provider as the category service.
    this.goodsListServiceProvider = ScopedProvider.create(GoodsListServiceFactory.create(builder.goodsListSpecialModule, networkClientProvider));

    this.goodsListPresenter2Provider = ScopedProvider.create(GoodsListPresenterFactory.create(builder.goodsListSpecialModule, goodsListServiceProvider));

    this.advertServiceProvider = ScopedProvider.create(GoodsAdvertServiceFactory.create(builder.goodsListSpecialModule, networkClientProvider));

    this.advertPresenterProvider = ScopedProvider.create(GoodsAdvertPresenterFactory.create(builder.goodsListSpecialModule, advertServiceProvider));

    // The three providers are passed as category, goods list and advert presenter, in the
    // parameter order of the injector's create method.
    this.goodsListHFragmentMembersInjector = GoodsListHFragment_MembersInjector.create(MembersInjectors.<GoodsListHFragment>noOp(), goodsCategoryPresenterProvider, goodsListPresenter2Provider, advertPresenterProvider);
  }

  /**
   * One call fills all three presenters at once through the single injector.
   */
  @Override
  public void inject(GoodsListHFragment goodsListHFragment) {
    goodsListHFragmentMembersInjector.injectMembers(goodsListHFragment);
  }
}
