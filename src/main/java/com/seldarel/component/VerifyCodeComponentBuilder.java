/*
 * Collects the LoginRecordModule for a VerifyCodeComponent; build() fills in a new module when
 * none was supplied and passes the builder to VerifyCodeComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.LoginRecordModule;

public final class VerifyCodeComponentBuilder {
    LoginRecordModule verifyCodeModule;

    VerifyCodeComponentBuilder() {}

    public VerifyCodeComponent build() {
        // Storing the default in the field means repeated build() calls on one builder share the
        // module.
        if (verifyCodeModule == null) {
            verifyCodeModule = new LoginRecordModule();
        }
        return new VerifyCodeComponentImpl(this);
    }

    /**
     * Null is refused, so a set module is always the caller's own.
     */
    public VerifyCodeComponentBuilder verifyCodeModule(LoginRecordModule verifyCodeModule) {
        if (verifyCodeModule == null) {
            throw new NullPointerException("verifyCodeActivityModule");
        }
        this.verifyCodeModule = verifyCodeModule;
        return this;
    }
}
