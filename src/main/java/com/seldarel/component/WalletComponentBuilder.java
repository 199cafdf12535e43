/*
 * Collects the WalletModule for a WalletComponent; build() falls back to a new WalletModule when
 * none was set and passes the builder to WalletComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WalletModule;

public final class WalletComponentBuilder {
    WalletModule walletModule;

    WalletComponentBuilder() {}

    public WalletComponent build() {
        if (walletModule == null) {
            walletModule = new WalletModule();
        }
        return new WalletComponentImpl(this);
    }

    /**
     * Null is rejected; a later call replaces an earlier module.
     */
    public WalletComponentBuilder walletModule(WalletModule walletModule) {
        if (walletModule == null) {
            throw new NullPointerException("walletActivityModule");
        }
        this.walletModule = walletModule;
        return this;
    }
}
