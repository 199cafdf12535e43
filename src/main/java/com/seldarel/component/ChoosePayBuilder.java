/*
 * Builds a ChoosePayComponentImpl from an optional ChoosePayModule. build() substitutes a new
 * module when none was set, and the chained setter throws NullPointerException on null.
 */
package com.seldarel.component;

import com.seldarel.di.factory.ChoosePayModule;

public final class ChoosePayBuilder {
  ChoosePayModule choosePayModule;

  ChoosePayBuilder() {}

  public ChoosePayComponent build() {
    if (choosePayModule == null) {
      this.choosePayModule = new ChoosePayModule();
    }
    return new ChoosePayComponentImpl(this);
  }

  public ChoosePayBuilder setChoosePayModule(ChoosePayModule choosePayModule) {
    if (choosePayModule == null) {
      throw new NullPointerException("choosePayModule");
    }
    this.choosePayModule = choosePayModule;
    return this;
  }
}
