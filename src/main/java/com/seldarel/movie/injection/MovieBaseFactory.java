/*
 * Provider for the Callback2 stored in a MovieModule: each get delegates to the module's
 * provideBase and turns a null into a NullPointerException, so a module built with a null
 * Callback2 fails when a presenter is provided rather than later.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.base.Callback2;

import dagger.internal.Factory;

public final class MovieBaseFactory implements Factory<Callback2> {
  private final MovieModule module;

  @Override
  public Callback2 get() {
    return createBase();
  }

  public MovieBaseFactory(MovieModule module) {
    assert module != null;
    this.module = module;
  }

  public Callback2 createBase() {
    Callback2 result = module.provideBase();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Callback2> create(MovieModule module) {
    return new MovieBaseFactory(module);
  }
}
