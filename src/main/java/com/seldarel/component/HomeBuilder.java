/*
 * Builds a HomeComponentImpl from the HomePageModule given to the chained setter, or from a new
 * one if none was given. A null module throws NullPointerException.
 */
package com.seldarel.component;

import com.seldarel.di.factory.HomePageModule;

public final class HomeBuilder {
  HomePageModule homeFragmentModule;

  HomeBuilder() {}

  public HomeComponent build() {
    if (homeFragmentModule == null) {
      this.homeFragmentModule = new HomePageModule();
    }
    return new HomeComponentImpl(this);
  }

  public HomeBuilder setHomeFragmentModule(HomePageModule homeFragmentModule) {
    if (homeFragmentModule == null) {
      throw new NullPointerException("homeFragmentModule");
    }
    this.homeFragmentModule = homeFragmentModule;
    return this;
  }
}
