/*
 * Collects the WalletCustomerModule for a WalletCustomerComponent and passes the builder to
 * WalletCustomerComponentImpl, which reads the package-private field directly.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WalletCustomerModule;

public final class WalletCustomerComponentBuilder {
    WalletCustomerModule walletCustomerModule;

    WalletCustomerComponentBuilder() {}

    public WalletCustomerComponent build() {
        // The default module is stored back in the field, so repeated build() calls on this
        // builder share it.
        if (walletCustomerModule == null) {
            walletCustomerModule = new WalletCustomerModule();
        }
        return new WalletCustomerComponentImpl(this);
    }

    /**
     * Null is rejected, so the field stays null only if this setter was never called.
     */
    public WalletCustomerComponentBuilder walletCustomerModule(WalletCustomerModule walletCustomerModule) {
        if (walletCustomerModule == null) {
            throw new NullPointerException("walletCustomerActivityModule");
        }
        this.walletCustomerModule = walletCustomerModule;
        return this;
    }
}
