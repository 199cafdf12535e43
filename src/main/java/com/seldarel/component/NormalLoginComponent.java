/*
 * Declares the singleton-scoped injector that fills a NormalLoginAcitvity from NormalLoginModule;
 * NormalLoginComponentImpl implements it.
 */
package com.seldarel.component;

import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.di.factory.NormalLoginModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                NormalLoginModule.class
        }
)
public interface NormalLoginComponent {
    void inject(NormalLoginAcitvity activity);
}
