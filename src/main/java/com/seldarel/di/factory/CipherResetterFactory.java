/*
 * Supplies ResetCipherPresenter by pulling a ResetCipherService from the provider and handing it
 * to ResetCipherModule.provideResetCipherPresenter; nothing is cached, so every get() calls the
 * module again.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.ResetCipherService;
import com.seldarel.presenter.ResetCipherPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CipherResetterFactory implements Factory<ResetCipherPresenter> {
  private final ResetCipherModule module;

  private final Provider<ResetCipherService> provider;

  public CipherResetterFactory(ResetCipherModule module, Provider<ResetCipherService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ResetCipherPresenter get() {
    // The provider is queried before the module call, so any failure building the service surfaces
    // before a presenter is made.
    ResetCipherPresenter presenter = module.provideResetCipherPresenter(provider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ResetCipherPresenter> create(ResetCipherModule module, Provider<ResetCipherService> provider) {
    return new CipherResetterFactory(module, provider);
  }
}
