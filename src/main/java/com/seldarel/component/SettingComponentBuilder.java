/*
 * Collects the SettingModule for a SettingComponent; build() falls back to a new SettingModule
 * when none was set and passes the builder to SettingComponentImpl.
 */
package com.seldarel.component;

import com.seldarel.di.factory.SettingModule;

public final class SettingComponentBuilder {
    SettingModule settingModule;

    SettingComponentBuilder() {
    }

    public SettingComponent build() {
        if (this.settingModule == null) {
            this.settingModule = new SettingModule();
        }
        return new SettingComponentImpl(this);
    }

    /**
     * Null is rejected, so build() is the only source of a default; a second call replaces the
     * first module.
     */
    public SettingComponentBuilder settingModule(SettingModule settingModule) {
        if (settingModule == null) {
            throw new NullPointerException("settingActivityModule");
        }
        this.settingModule = settingModule;
        return this;
    }
}
