/*
 * Implements the repository component by wrapping the builder's module in a
 * RepositoryProviderFactory once, at construction. Each getRepository call then asks that
 * provider, which calls the module's provide method again, so every call yields a new
 * RetrofitFactory.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.network.RetrofitFactory;

import javax.inject.Provider;

public final class DataRepositoryComponentImpl implements DataRepositoryComponent {
  private Provider<RetrofitFactory> repositoryProvider;


  DataRepositoryComponentImpl(DataRepositoryComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }


  public static DataRepositoryComponentBuilder builder() {
    return new DataRepositoryComponentBuilder();
  }

  private void initialize(final DataRepositoryComponentBuilder builder) {
    this.repositoryProvider =
        RepositoryProviderFactory.create(builder.dataRepositoryModule);
  }


  @Override
  public RetrofitFactory getRepository() {
    return repositoryProvider.get();
  }

}
