/*
 * Gives GoodsActivityFragment its advertPresenter from an AdvertListPresenter provider, after
 * delegating the inherited fields to the supertype injector. The provider and the supertype
 * injector are fixed once, at construction, and create() simply forwards both to the constructor.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.AdvertListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a GoodsActivityFragment: the supertype's members first, then its own.
 */
public final class GoodsActivityFragment_MembersInjector implements MembersInjector<GoodsActivityFragment> {
  private final MembersInjector<GoodsActivityFragment> supertypeInjector;

  private final Provider<AdvertListPresenter> advertPresenterProvider;

  public GoodsActivityFragment_MembersInjector(MembersInjector<GoodsActivityFragment> supertypeInjector,
      Provider<AdvertListPresenter> advertPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert advertPresenterProvider != null;
    this.advertPresenterProvider = advertPresenterProvider;
  }

  @Override
  public void injectMembers(GoodsActivityFragment instance) {
    // Refusing null here keeps the supertype injector from ever seeing a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so the fragment holds whatever instance the provider
    // returns at that moment.
    instance.advertPresenter = advertPresenterProvider.get();
  }

  public static MembersInjector<GoodsActivityFragment> create(MembersInjector<GoodsActivityFragment> supertypeInjector,
      Provider<AdvertListPresenter> advertPresenterProvider) {
    return new GoodsActivityFragment_MembersInjector(supertypeInjector, advertPresenterProvider);
  }
}
