/*
 * Collects the SetInfoModule for a SetInfoComponent; build() creates a default module when the
 * setter was never called, then constructs SetInfoComponentImpl from this builder.
 */
package com.seldarel.component;

import com.seldarel.di.factory.SetInfoModule;

public final class SetInfoComponentBuilder {
    SetInfoModule setInfoModule;

    SetInfoComponentBuilder() {
    }

    public SetInfoComponent build() {
        if (this.setInfoModule == null) {
            this.setInfoModule = new SetInfoModule();
        }
        return new SetInfoComponentImpl(this);
    }

    /**
     * Refuses null, so once set the module field can only hold a caller-supplied instance.
     */
    public SetInfoComponentBuilder setInfoModule(SetInfoModule setInfoModule) {
        if (setInfoModule == null) {
            throw new NullPointerException("setInfoActivityModule");
        }
        this.setInfoModule = setInfoModule;
        return this;
    }
}
