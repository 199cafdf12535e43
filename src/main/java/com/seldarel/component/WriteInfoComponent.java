/*
 * Declares the singleton-scoped injector that fills a WriteInfoActivity from WriteInfoModule, its
 * only listed module.
 */
package com.seldarel.component;

import com.seldarel.activity.WriteInfoActivity;
import com.seldarel.di.factory.WriteInfoModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
              WriteInfoModule.class

        }
)
public interface WriteInfoComponent {
    void inject(WriteInfoActivity signininfoActivity);
}
