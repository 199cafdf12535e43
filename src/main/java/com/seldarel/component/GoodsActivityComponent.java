/*
 * Dagger component that fills a GoodsActivityFragment's injected members from AdvertModule,
 * keeping one instance of each singleton-scoped binding per component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.AdvertModule;
import com.seldarel.fragment.GoodsActivityFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AdvertModule.class})
@Singleton
public interface GoodsActivityComponent {
    void inject(GoodsActivityFragment fragment);


}
