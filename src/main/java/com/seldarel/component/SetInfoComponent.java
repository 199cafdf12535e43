/*
 * Declares the singleton-scoped injector that fills a SetInfoActivity from SetInfoModule, its only
 * module.
 */
package com.seldarel.component;

import com.seldarel.activity.SetInfoActivity;
import com.seldarel.di.factory.SetInfoModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                SetInfoModule.class

        }
)
public interface SetInfoComponent {
    void inject(SetInfoActivity signininfoActivity);
}
