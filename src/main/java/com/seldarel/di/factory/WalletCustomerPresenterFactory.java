/*
 * Builds CustomerInfoPresenter through WalletCustomerModule. get() first resolves the
 * WalletCustomerService from the provider, then passes it to the module and rejects a null
 * presenter. The static create() pairs the module with that provider and returns the factory.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WalletCustomerService;
import com.seldarel.presenter.CustomerInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletCustomerPresenterFactory implements Factory<CustomerInfoPresenter> {
  private final WalletCustomerModule module;

  private final Provider<WalletCustomerService> provider;

  public WalletCustomerPresenterFactory(WalletCustomerModule module, Provider<WalletCustomerService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CustomerInfoPresenter get() {
    // Nothing is cached here, so each get() yields whatever new presenter the module constructs.
    CustomerInfoPresenter provided = module.provideCustomerInfoPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CustomerInfoPresenter> create(WalletCustomerModule module, Provider<WalletCustomerService> provider) {
    return new WalletCustomerPresenterFactory(module, provider);
  }
}
