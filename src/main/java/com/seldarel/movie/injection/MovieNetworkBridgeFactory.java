/*
 * Provider for MovieApiClient: each get asks the repository provider for a RetrofitFactory, passes
 * it to the module's provideNetworkBridge, and rejects a null result with a NullPointerException.
 * Nothing is cached, so every call produces a new client over a new repository request.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.RetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieNetworkBridgeFactory implements Factory<MovieApiClient> {
  private final MovieModule module;

  private final Provider<RetrofitFactory> repositoryProvider;

  @Override
  public MovieApiClient get() {
    return createNetworkBridge();
  }

  public MovieNetworkBridgeFactory(
      MovieModule module, Provider<RetrofitFactory> repositoryProvider) {
    // Asserts run only when enabled; with them off, a null argument is stored and fails later, on
    // the first get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public MovieApiClient createNetworkBridge() {
    MovieApiClient result = module.provideNetworkBridge(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MovieApiClient> create(
      MovieModule module, Provider<RetrofitFactory> repositoryProvider) {
    return new MovieNetworkBridgeFactory(module, repositoryProvider);
  }
}
