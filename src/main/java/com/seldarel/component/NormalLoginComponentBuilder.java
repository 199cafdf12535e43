/*
 * Collects the module for a NormalLoginComponent and hands itself to NormalLoginComponentImpl,
 * which reads the package-private field directly.
 */
package com.seldarel.component;

import com.seldarel.di.factory.NormalLoginModule;

public final class NormalLoginComponentBuilder {
    NormalLoginModule normalLoginModule;

    NormalLoginComponentBuilder() {
    }

    public NormalLoginComponent build() {
        // The default is stored back into the field, so a second build() on this builder reuses
        // the same module instance.
        if (normalLoginModule == null) {
            this.normalLoginModule = new NormalLoginModule();
        }
        return new NormalLoginComponentImpl(this);
    }

    /**
     * Null is rejected here, so the field stays null only when this setter was never called.
     */
    public NormalLoginComponentBuilder normalLoginModule(NormalLoginModule normalLoginModule) {
        if (normalLoginModule == null) {
            throw new NullPointerException("normalLoginActivityModule");
        }
        this.normalLoginModule = normalLoginModule;
        return this;
    }
}
