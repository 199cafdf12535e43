/*
 * Collects the WalletSbhAltModule for a WalletBillComponent; build() supplies a default module
 * when the setter was never called and constructs WalletBillComponentImpl from this builder.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WalletSbhAltModule;

public final class WalletBillComponentBuilder {
    WalletSbhAltModule walletBillModule;

    WalletBillComponentBuilder() {
    }

    public WalletBillComponent build() {
        // The default is kept in the field, so a second build() reuses it.
        if (this.walletBillModule == null) {
            this.walletBillModule = new WalletSbhAltModule();
        }
        return new WalletBillComponentImpl(this);
    }

    /**
     * Refuses null so an explicitly set module is never replaced.
     */
    public WalletBillComponentBuilder walletBillModule(WalletSbhAltModule walletBillModule) {
        if (walletBillModule == null) {
            throw new NullPointerException("walletBillModule");
        }
        this.walletBillModule = walletBillModule;
        return this;
    }
}
