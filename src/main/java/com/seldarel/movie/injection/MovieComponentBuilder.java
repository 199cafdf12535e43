/*
 * Collects the two inputs a MovieComponentImpl needs, a MovieModule and a DataRepositoryComponent.
 * Setters reject null at once and return the builder for chaining, and build throws
 * IllegalStateException if either was never set, checking the module first.
 */
package com.seldarel.movie.injection;

public final class MovieComponentBuilder {
  MovieModule movieModule;

  DataRepositoryComponent dataRepositoryComponent;

  /**
   * Package-private; code outside the package gets an instance from MovieComponentImpl.builder().
   */
  MovieComponentBuilder() {}

  public MovieComponent build() {
    if (movieModule == null) {
      throw new IllegalStateException("movieModule must be set");
    }
    if (dataRepositoryComponent == null) {
      throw new IllegalStateException("dataRepositoryComponent must be set");
    }
    return new MovieComponentImpl(this);
  }

  public MovieComponentBuilder setMovieModule(MovieModule movieModule) {
    if (movieModule == null) {
      throw new NullPointerException("movieModule");
    }
    this.movieModule = movieModule;
    return this;
  }

  public MovieComponentBuilder setDataRepositoryComponent(
      DataRepositoryComponent dataRepositoryComponent) {
    if (dataRepositoryComponent == null) {
      throw new NullPointerException("dataRepositoryComponent");
    }
    this.dataRepositoryComponent = dataRepositoryComponent;
    return this;
  }
}
