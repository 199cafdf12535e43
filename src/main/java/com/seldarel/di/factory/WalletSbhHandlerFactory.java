/*
 * Supplies WalletPresenter by handing the provider's WalletSBHService to
 * WalletSbhModule.provideWalletSbhHandler, keeping no state between calls.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WalletSBHService;
import com.seldarel.presenter.WalletPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSbhHandlerFactory implements Factory<WalletPresenter> {
  private final WalletSbhModule module;

  private final Provider<WalletSBHService> provider;

  /**
   * Both references are required, but the asserts enforce that only when assertions are enabled.
   */
  public WalletSbhHandlerFactory(WalletSbhModule module, Provider<WalletSBHService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletPresenter get() {
    // The service is obtained before the module call, so a provider failure means no presenter is
    // built.
    WalletPresenter presenter = module.provideWalletSbhHandler(provider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<WalletPresenter> create(WalletSbhModule module,
      Provider<WalletSBHService> provider) {
    return new WalletSbhHandlerFactory(module, provider);
  }
}
