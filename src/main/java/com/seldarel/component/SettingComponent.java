/*
 * Declares the singleton-scoped injector that fills a SettingActivity from the bindings in
 * SettingModule.
 */
package com.seldarel.component;

import com.seldarel.activity.SettingActivity;
import com.seldarel.di.factory.SettingModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                SettingModule.class

        }
)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
