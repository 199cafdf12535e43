/*
 * Sets three presenters on a GoodsListHFragment, each from its own provider: the category
 * presenter, the goods-list presenter and the advert presenter. The supertype injector always runs
 * first, then the fields are assigned in a fixed order: classPresenter, goodsPresenter,
 * advertPresenter. If one provider throws, the fields after it keep their old values.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.GoodsCategoryPresenter;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a GoodsListHFragment: the supertype's members first, then its own.
 */
public final class GoodsListHFragment_MembersInjector implements MembersInjector<GoodsListHFragment> {
  private final MembersInjector<GoodsListHFragment> supertypeInjector;

  private final Provider<GoodsCategoryPresenter> classPresenterProvider;

  private final Provider<GoodsListPresenter2> goodsPresenterProvider;

  private final Provider<AdvertListPresenter> advertPresenterProvider;

  public GoodsListHFragment_MembersInjector(MembersInjector<GoodsListHFragment> supertypeInjector,
      Provider<GoodsCategoryPresenter> classPresenterProvider,
      Provider<GoodsListPresenter2> goodsPresenterProvider,
      Provider<AdvertListPresenter> advertPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert classPresenterProvider != null;
    this.classPresenterProvider = classPresenterProvider;
    assert goodsPresenterProvider != null;
    this.goodsPresenterProvider = goodsPresenterProvider;
    assert advertPresenterProvider != null;
    this.advertPresenterProvider = advertPresenterProvider;
  }

  @Override
  public void injectMembers(GoodsListHFragment instance) {
    // A null target is rejected before any provider is asked, so no presenter is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider is called once per injection; whether repeated injections share instances
    // depends on how that provider is scoped.
    instance.classPresenter = classPresenterProvider.get();
    instance.goodsPresenter = goodsPresenterProvider.get();
    instance.advertPresenter = advertPresenterProvider.get();
  }

  public static MembersInjector<GoodsListHFragment> create(
      MembersInjector<GoodsListHFragment> supertypeInjector,
      Provider<GoodsCategoryPresenter> classPresenterProvider,
      Provider<GoodsListPresenter2> goodsPresenterProvider,
      Provider<AdvertListPresenter> advertPresenterProvider) {
    return new GoodsListHFragment_MembersInjector(supertypeInjector, classPresenterProvider,
        goodsPresenterProvider, advertPresenterProvider);
  }
}
