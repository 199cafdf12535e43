/*
 * Fills GoodsListCFragment's goodsPresenter with a GoodsListPresenter2, the type that
 * GoodsListModule's provideShopGoodsListPresenter2 builds, after the supertype injector handles
 * the inherited fields. Both dependencies are fixed at construction; create() just forwards them
 * to the constructor.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a GoodsListCFragment: the supertype's members first, then its own.
 */
public final class GoodsListCFragment_MembersInjector implements MembersInjector<GoodsListCFragment> {
  private final MembersInjector<GoodsListCFragment> supertypeInjector;

  private final Provider<GoodsListPresenter2> goodsPresenterProvider;

  public GoodsListCFragment_MembersInjector(MembersInjector<GoodsListCFragment> supertypeInjector,
      Provider<GoodsListPresenter2> goodsPresenterProvider) {
    // asserts are skipped when assertions are off, so a null here would surface only inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert goodsPresenterProvider != null;
    this.goodsPresenterProvider = goodsPresenterProvider;
  }

  @Override
  public void injectMembers(GoodsListCFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs on each injection; whether an instance is shared depends on the provider.
    instance.goodsPresenter = goodsPresenterProvider.get();
  }

  public static MembersInjector<GoodsListCFragment> create(MembersInjector<GoodsListCFragment> supertypeInjector,
      Provider<GoodsListPresenter2> goodsPresenterProvider) {
    return new GoodsListCFragment_MembersInjector(supertypeInjector, goodsPresenterProvider);
  }
}
