/*
 * Creates a ChangePayCodeComponentImpl from the ChangePayCodeModule set through the chained
 * setter, or from a new module when none was set.
 */
package com.seldarel.component;

import com.seldarel.di.factory.ChangePayCodeModule;

public final class ChangePayCodeBuilder {
  ChangePayCodeModule changePayCodeModule;

  ChangePayCodeBuilder() {}

  /**
   * Each call makes a new component with its own scoped providers, but repeated calls pass the
   * module stored here to all of them.
   */
  public ChangePayCodeComponent build() {
    if (changePayCodeModule == null) {
      this.changePayCodeModule = new ChangePayCodeModule();
    }
    return new ChangePayCodeComponentImpl(this);
  }

  public ChangePayCodeBuilder setChangePayCodeModule(ChangePayCodeModule changePayCodeModule) {
    if (changePayCodeModule == null) {
      throw new NullPointerException("changePayCodeModule");
    }
    this.changePayCodeModule = changePayCodeModule;
    return this;
  }
}
