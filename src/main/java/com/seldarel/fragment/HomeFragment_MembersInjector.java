/*
 * Fills HomeFragment's homePresenter from a HomePresenter provider, after the supertype injector
 * has set the inherited fields. It holds only those two collaborators, both fixed at construction,
 * and create() forwards them unchanged to the constructor.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of a HomeFragment: the supertype's members first, then its own.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<HomeFragment> supertypeInjector;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragment_MembersInjector(MembersInjector<HomeFragment> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is refused before either step, so the supertype injector never receives
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Called on every injection; which instance comes back depends on the provider's scoping.
    instance.homePresenter = homePresenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(MembersInjector<HomeFragment> supertypeInjector,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragment_MembersInjector(supertypeInjector, homePresenterProvider);
  }
}
