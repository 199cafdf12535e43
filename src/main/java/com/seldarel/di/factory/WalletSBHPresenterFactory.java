/*
 * Hands Dagger a way to build WalletPresenter3. get() resolves the WalletSBHService, passes it to
 * WalletSbhModule's provideRepayPresenter, and throws if that returns null. The service type taken
 * here is the one WalletSBHFromChModuleFactory produces.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WalletSBHService;
import com.seldarel.presenter.WalletPresenter3;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repayment presenter WalletPresenter3 from WalletSbhModule around the WalletSBHService
 * the provider returns.
 */
public final class WalletSBHPresenterFactory implements Factory<WalletPresenter3> {
  private final WalletSbhModule module;

  private final Provider<WalletSBHService> provider;

  public WalletSBHPresenterFactory(WalletSbhModule module, Provider<WalletSBHService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletPresenter3 get() {
    // Yields a new presenter per call, unless the module itself reuses one.
    WalletPresenter3 presenter = module.provideRepayPresenter(provider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<WalletPresenter3> create(WalletSbhModule module,
      Provider<WalletSBHService> provider) {
    return new WalletSBHPresenterFactory(module, provider);
  }
}
