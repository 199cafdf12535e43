/*
 * Collects the ResetCipherModule for a ResetCipherComponent; build() supplies a default module if
 * none was set and hands the builder to ResetCipherComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.ResetCipherModule;

public final class ResetCipherComponentBuilder {
    ResetCipherModule resetCipherModule;

    ResetCipherComponentBuilder() {
    }

    public ResetCipherComponent build() {
        if (this.resetCipherModule == null) {
            this.resetCipherModule = new ResetCipherModule();
        }
        return new ResetCipherComponentImpl(this);
    }

    /**
     * Null is refused here, so build() decides alone when a default module is needed; the last
     * call wins.
     */
    public ResetCipherComponentBuilder resetCipherModule(ResetCipherModule resetCipherModule) {
        if (resetCipherModule == null) {
            throw new NullPointerException("resetCipherActivityModule");
        }
        this.resetCipherModule = resetCipherModule;
        return this;
    }
}
