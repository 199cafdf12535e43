/*
 * Supplies WalletPresenter2 by giving the WalletService from the provider to
 * WalletModule.provideWalletHandler; every get() rebuilds through the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WalletService;
import com.seldarel.presenter.WalletPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletHandlerFactory implements Factory<WalletPresenter2> {
  private final WalletModule module;

  private final Provider<WalletService> provider;

  public WalletHandlerFactory(WalletModule module, Provider<WalletService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletPresenter2 get() {
    // The provider is read before the module, so a failing service lookup stops the call before
    // any presenter exists.
    WalletPresenter2 presenter = module.provideWalletHandler(provider.get());
    // Null is refused under the non-@Nullable contract.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<WalletPresenter2> create(WalletModule module, Provider<WalletService> provider) {
    return new WalletHandlerFactory(module, provider);
  }
}
