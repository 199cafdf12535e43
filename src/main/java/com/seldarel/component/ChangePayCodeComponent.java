/*
 * Dagger component that injects a ChangePayCodeActivity from ChangePayCodeModule, keeping one
 * instance of each singleton-scoped binding per component.
 */
package com.seldarel.component;

import com.seldarel.activity.ChangePayCodeActivity;
import com.seldarel.di.factory.ChangePayCodeModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = ChangePayCodeModule.class)
@Singleton

public interface ChangePayCodeComponent {
        void inject(ChangePayCodeActivity activity);

}
