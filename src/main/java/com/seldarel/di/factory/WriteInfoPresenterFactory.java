/*
 * Builds WriteInfoPresenter on demand. get() resolves the WriteInfoService from its provider, has
 * WriteInfoModule wrap it, and refuses a null result. The module and provider are fixed at
 * construction and shared by every later call.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.WriteInfoService;
import com.seldarel.presenter.WriteInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInfoPresenterFactory implements Factory<WriteInfoPresenter> {
  private final WriteInfoModule module;

  private final Provider<WriteInfoService> provider;

  public WriteInfoPresenterFactory(WriteInfoModule module, Provider<WriteInfoService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WriteInfoPresenter get() {
    // The service is resolved before the module call, so a failure there stops construction at
    // this point.
    WriteInfoPresenter provided = module.provideWriteInfoPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WriteInfoPresenter> create(WriteInfoModule module, Provider<WriteInfoService> provider) {
    return new WriteInfoPresenterFactory(module, provider);
  }
}
