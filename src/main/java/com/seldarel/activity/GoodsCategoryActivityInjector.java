/*
 * Dagger members injector for GoodsCategoryActivity. It first lets the PresenterActivity injector
 * fill the inherited fields, then sets categoryPresenter from a provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.GoodsCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCategoryActivityInjector implements MembersInjector<GoodsCategoryActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<GoodsCategoryPresenter> dependencyProvider;

  public GoodsCategoryActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<GoodsCategoryPresenter> dependencyProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument surfaces
    // later, as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(GoodsCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.categoryPresenter = dependencyProvider.get();
  }

  /**
   * Static factory that only calls the constructor and returns the result as the MembersInjector
   * interface.
   */
  public static MembersInjector<GoodsCategoryActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<GoodsCategoryPresenter> dependencyProvider) {
    return new GoodsCategoryActivityInjector(supertypeInjector, dependencyProvider);
  }
}
