/*
 * Supplies WalletBillPresenter by passing the WalletSBHService from the provider to
 * WalletSbhAltModule.provideWalletSbhAltHandler; WalletSBHService is also bound in
 * WalletSbhModule, so the same service type feeds different presenters.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WalletSBHService;
import com.seldarel.presenter.WalletBillPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSbhAltHandlerFactory implements Factory<WalletBillPresenter> {
  private final WalletSbhAltModule module;

  private final Provider<WalletSBHService> provider;

  public WalletSbhAltHandlerFactory(WalletSbhAltModule module, Provider<WalletSBHService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletBillPresenter get() {
    // The module is consulted on every call, and nothing is cached in this factory.
    WalletBillPresenter presenter = module.provideWalletSbhAltHandler(provider.get());
    // Null becomes NullPointerException.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<WalletBillPresenter> create(WalletSbhAltModule module,
      Provider<WalletSBHService> provider) {
    return new WalletSbhAltHandlerFactory(module, provider);
  }
}
