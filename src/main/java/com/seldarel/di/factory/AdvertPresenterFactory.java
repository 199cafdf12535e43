/*
 * Adapts AdvertModule.provideAdvertPresenter to Dagger's Factory interface so the component can
 * ask for an AdvertListPresenter on demand. get() delegates to createInstance(), and the static
 * create() is only a shortcut for the constructor.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.AdvertListService;
import com.seldarel.presenter.AdvertListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertPresenterFactory implements Factory<AdvertListPresenter> {
  private final AdvertModule module;

  private final Provider<AdvertListService> provider;

  @Override
  public AdvertListPresenter get() {
    return createInstance();
  }

  /**
   * With assertions disabled these null checks are skipped, so a null module or provider is
   * accepted here and only surfaces later as a NullPointerException inside createInstance().
   */
  public AdvertPresenterFactory(AdvertModule module,
      Provider<AdvertListService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Resolves the AdvertListService from AdvertModule's chain first, then builds a new
   * AdvertListPresenter on every call.
   */
  public AdvertListPresenter createInstance() {
    AdvertListPresenter result = module.provideAdvertPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AdvertListPresenter> create(AdvertModule module,
      Provider<AdvertListService> provider) {
    return new AdvertPresenterFactory(module, provider);
  }
}
