/*
 * Collects the WalletSbhModule for a RepaymentComponent and passes the builder to
 * RepayComponentImpl, which reads the field directly.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WalletSbhModule;

public final class RepayComponentBuilder {
    WalletSbhModule repayModule;

    RepayComponentBuilder() {
    }

    /**
     * A default WalletSbhModule is used only when repayModule() was never called.
     */
    public RepaymentComponent build() {
        // The default is written back into the field, so repeated build() calls on one builder
        // share that module.
        if (this.repayModule == null) {
            this.repayModule = new WalletSbhModule();
        }
        return new RepayComponentImpl(this);
    }

    /**
     * Null is rejected, so a non-null field always means the caller supplied the module.
     */
    public RepayComponentBuilder repayModule(WalletSbhModule repayModule) {
        if (repayModule == null) {
            throw new NullPointerException("walletRepayModule");
        }
        this.repayModule = repayModule;
        return this;
    }
}
