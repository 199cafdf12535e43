/*
 * Dagger component that fills a HomeFragment's injected members from HomePageModule, with
 * singleton-scoped bindings held once per component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.HomePageModule;
import com.seldarel.fragment.HomeFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = HomePageModule.class)
@Singleton
public interface HomeComponent {
    void inject(HomeFragment fragment);


}
