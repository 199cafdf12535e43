/*
 * Declares the singleton-scoped injector that fills a ResetCipherActivity from the bindings in
 * ResetCipherModule.
 */
package com.seldarel.component;

import com.seldarel.activity.ResetCipherActivity;
import com.seldarel.di.factory.ResetCipherModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ResetCipherModule.class
        }
)
public interface ResetCipherComponent {
    void inject(ResetCipherActivity activity);
}
