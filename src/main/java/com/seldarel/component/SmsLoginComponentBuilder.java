/*
 * Collects the NormalLoginModule2 for a SmsLoginComponent; build() supplies a default instance
 * when none was set and constructs SmsLoginComponentImpl from this builder.
 */
package com.seldarel.component;

import com.seldarel.di.factory.NormalLoginModule2;

public final class SmsLoginComponentBuilder {
    NormalLoginModule2 smsLoginModule;

    SmsLoginComponentBuilder() {
    }

    public SmsLoginComponent build() {
        // The default is kept in the field, so a repeated build() reuses the same module.
        if (this.smsLoginModule == null) {
            this.smsLoginModule = new NormalLoginModule2();
        }
        return new SmsLoginComponentImpl(this);
    }

    /**
     * Rejects null so an explicitly set module is never replaced by the default.
     */
    public SmsLoginComponentBuilder smsLoginModule(NormalLoginModule2 smsLoginModule) {
        if (smsLoginModule == null) {
            throw new NullPointerException("smsLoginActivityModule");
        }
        this.smsLoginModule = smsLoginModule;
        return this;
    }
}
