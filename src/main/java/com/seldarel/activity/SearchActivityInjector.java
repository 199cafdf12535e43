/*
 * Injector for SearchActivity. It sets searchPresenter to a GoodsListPresenter after the
 * PresenterActivity injector has filled the inherited members.
 */
package com.seldarel.activity;

import com.seldarel.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<GoodsListPresenter> dependencyProvider;

  public SearchActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<GoodsListPresenter> dependencyProvider) {
    // These asserts are skipped unless assertions are enabled, so they do not guarantee non-null
    // fields.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null instance is refused before any delegate or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() on each injection; this runs after the superclass step.
    instance.searchPresenter = dependencyProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<GoodsListPresenter> dependencyProvider) {
    return new SearchActivityInjector(supertypeInjector, dependencyProvider);
  }
}
