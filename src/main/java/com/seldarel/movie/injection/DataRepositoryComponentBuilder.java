/*
 * Collects the DataRepositoryModule a repository component needs: the setter rejects null at once
 * and returns the builder for chaining, and build throws until a module is set.
 */
package com.seldarel.movie.injection;

public final class DataRepositoryComponentBuilder {
  DataRepositoryModule dataRepositoryModule;

  /**
   * Package-private, so code outside the package obtains a builder through
   * DataRepositoryComponentImpl.builder().
   */
  DataRepositoryComponentBuilder() {}

  public DataRepositoryComponent build() {
    if (dataRepositoryModule == null) {
      throw new IllegalStateException("dataRepositoryModule must be set");
    }
    return new DataRepositoryComponentImpl(this);
  }

  public DataRepositoryComponentBuilder setDataRepositoryModule(
      DataRepositoryModule dataRepositoryModule) {
    if (dataRepositoryModule == null) {
      throw new NullPointerException("dataRepositoryModule");
    }
    this.dataRepositoryModule = dataRepositoryModule;
    return this;
  }
}
