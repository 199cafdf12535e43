/*
 * Collects the TwoKmHomeModule for a TwoKmComponent; build() creates a default module when the
 * setter was not called, then hands the builder to TwoKmComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.TwoKmHomeModule;

public final class TwoKmComponentBuilder {
    TwoKmHomeModule twoKmModule;

    TwoKmComponentBuilder() {}

    public TwoKmComponent build() {
        if (twoKmModule == null) {
            twoKmModule = new TwoKmHomeModule();
        }
        return new TwoKmComponentImpl(this);
    }

    /**
     * Null is rejected, so build() alone chooses a default; the latest call wins.
     */
    public TwoKmComponentBuilder twoKmFragmentModule(TwoKmHomeModule twoKmModule) {
        if (twoKmModule == null) {
            throw new NullPointerException("twoKmFragmentModule");
        }
        this.twoKmModule = twoKmModule;
        return this;
    }
}
