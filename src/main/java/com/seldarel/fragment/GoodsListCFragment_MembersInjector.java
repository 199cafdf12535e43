package com.seldarel.fragment;

import com.seldarel.presenter.GoodsListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a GoodsListCFragment: the supertype's members first, then its own.
 */
public final class GoodsListCFragment_MembersInjector implements MembersInjector<GoodsListCFragment> {
  private final MembersInjector<GoodsListCFragment> supertypeInjector;

  private final Provider<GoodsListPresenter2> presenter19Provider;

  public GoodsListCFragment_MembersInjector(MembersInjector<GoodsListCFragment> supertypeInjector,
      Provider<GoodsListPresenter2> presenter19Provider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenter19Provider != null;
    this.presenter19Provider = presenter19Provider;
  }

  @Override
  public void injectMembers(GoodsListCFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter19 = presenter19Provider.get();
  }

  public static MembersInjector<GoodsListCFragment> create(MembersInjector<GoodsListCFragment> supertypeInjector,
      Provider<GoodsListPresenter2> presenter19Provider) {
    return new GoodsListCFragment_MembersInjector(supertypeInjector, presenter19Provider);
  }
}
