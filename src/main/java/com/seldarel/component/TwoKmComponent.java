/*
 * Declares the singleton-scoped injector that fills a TwoKmFragment from the bindings in
 * TwoKmHomeModule.
 */
package com.seldarel.component;

import com.seldarel.di.factory.TwoKmHomeModule;
import com.seldarel.fragment.TwoKmFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                TwoKmHomeModule.class
        }
)
public interface TwoKmComponent {
    void inject(TwoKmFragment twoKmFragment);
}
