/*
 * Builds HomePresenter objects: createInstance() asks the HomePageService provider for a service
 * and hands it to HomePageModule.providePresenter, and get() forwards there.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.HomePageService;
import com.seldarel.presenter.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenterFactory implements Factory<HomePresenter> {
  private final HomePageModule module;

  private final Provider<HomePageService> provider;

  @Override
  public HomePresenter get() {
    return createInstance();
  }

  /**
   * Stores both collaborators without calling them; with assertions off a null argument is
   * accepted here and fails only at the first get().
   */
  public HomePagePresenterFactory(HomePageModule module,
                                  Provider<HomePageService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public HomePresenter createInstance() {
    HomePresenter result = module.providePresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Equivalent to the constructor, offered as a static factory method.
   */
  public static Factory<HomePresenter> create(HomePageModule module,
                                              Provider<HomePageService> provider) {
    return new HomePagePresenterFactory(module, provider);
  }
}
