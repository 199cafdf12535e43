/*
 * Supplies HomeListPresenter by passing the TwoKmHomeService from the provider into
 * TwoKmHomeModule.provideTwoKmHomeHandler; this class does no construction of its own.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.TwoKmHomeService;
import com.seldarel.presenter.HomeListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoKmHomeHandlerFactory implements Factory<HomeListPresenter> {
  private final TwoKmHomeModule module;

  private final Provider<TwoKmHomeService> provider;

  /**
   * Module and provider are fixed at construction and read on every get().
   */
  public TwoKmHomeHandlerFactory(TwoKmHomeModule module, Provider<TwoKmHomeService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HomeListPresenter get() {
    HomeListPresenter presenter = module.provideTwoKmHomeHandler(provider.get());
    // Null from the module becomes NullPointerException, so consumers can rely on a non-null
    // presenter.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<HomeListPresenter> create(TwoKmHomeModule module, Provider<TwoKmHomeService> provider) {
    return new TwoKmHomeHandlerFactory(module, provider);
  }
}
