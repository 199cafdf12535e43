/*
 * Provider that turns a DataRepositoryModule into RetrofitFactory instances: each get calls
 * provideRepository afresh and converts a null return into a NullPointerException, so nothing is
 * cached between calls.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.network.RetrofitFactory;

import dagger.internal.Factory;

public final class RepositoryProviderFactory implements Factory<RetrofitFactory> {
  private final DataRepositoryModule module;

  @Override
  public RetrofitFactory get() {
    return createRepository();
  }

  public RepositoryProviderFactory(DataRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  public RetrofitFactory createRepository() {
    RetrofitFactory rf = module.provideRepository();
    if (rf == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return rf;
  }

  /**
   * Static entry used by DataRepositoryComponentImpl.initialize; it does the same as calling the
   * constructor.
   */
  public static Factory<RetrofitFactory> create(DataRepositoryModule module) {
    return new RepositoryProviderFactory(module);
  }
}
