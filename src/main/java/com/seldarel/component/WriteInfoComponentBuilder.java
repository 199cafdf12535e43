/*
 * Collects the WriteInfoModule for a WriteInfoComponent; build() supplies a default module when
 * none was set and constructs WriteInfoComponentImpl from this builder.
 */
package com.seldarel.component;

import com.seldarel.di.factory.WriteInfoModule;

public final class WriteInfoComponentBuilder {
    WriteInfoModule writeInfoModule;

    WriteInfoComponentBuilder() {
    }

    public WriteInfoComponent build() {
        if (this.writeInfoModule == null) {
            this.writeInfoModule = new WriteInfoModule();
        }
        return new WriteInfoComponentImpl(this);
    }

    /**
     * Refuses null, so build() alone decides when a default module is needed; the last call wins.
     */
    public WriteInfoComponentBuilder writeInfoModule(WriteInfoModule writeInfoModule) {
        if (writeInfoModule == null) {
            throw new NullPointerException("writeInfoModule");
        }
        this.writeInfoModule = writeInfoModule;
        return this;
    }
}
