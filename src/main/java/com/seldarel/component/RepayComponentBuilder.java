package com.seldarel.component;

import com.seldarel.di.factory.WalletSBHModule;

public final class RepayComponentBuilder {
    WalletSBHModule repayModule;

    RepayComponentBuilder() {
    }

    /**
     * A default WalletSBHModule is used only when repayModule() was never called.
     */
    public RepaymentComponent build() {
        if (this.repayModule == null) {
            this.repayModule = new WalletSBHModule();
        }
        return new RepayComponentImpl(this);
    }

    /**
     * Null is rejected; a later call replaces the stored module.
     */
    public RepayComponentBuilder repayModule(WalletSBHModule repayModule) {
        if (repayModule == null) {
            throw new NullPointerException("walletRepayModule");
        }
        this.repayModule = repayModule;
        return this;
    }
}
