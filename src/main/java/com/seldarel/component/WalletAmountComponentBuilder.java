/*
 * Collects the WalletSbhModule for a WalletAmountComponent; build() creates its own default module
 * when none was set, separate from any module other builders create, and passes the builder to
 * WalletAmountComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WalletSbhModule;

public final class WalletAmountComponentBuilder {
    WalletSbhModule walletAmountModule;

    WalletAmountComponentBuilder() {
    }

    public WalletAmountComponent build() {
        if (this.walletAmountModule == null) {
            this.walletAmountModule = new WalletSbhModule();
        }
        return new WalletAmountComponentImpl(this);
    }

    /**
     * Null is rejected, so build() is the only place a default is chosen.
     */
    public WalletAmountComponentBuilder walletAmountModule(WalletSbhModule walletAmountModule) {
        if (walletAmountModule == null) {
            throw new NullPointerException("walletAmountModule");
        }
        this.walletAmountModule = walletAmountModule;
        return this;
    }
}
