/*
 * Declares the singleton-scoped injector that fills a PersonFragment from the bindings in
 * PersonPageModule.
 */
package com.seldarel.component;

import com.seldarel.di.factory.PersonPageModule;
import com.seldarel.fragment.PersonFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        PersonPageModule.class
})
public interface PersonComponent {
    void inject(PersonFragment fragment);
}
