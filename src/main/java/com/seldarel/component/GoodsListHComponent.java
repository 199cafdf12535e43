/*
 * Dagger component that fills a GoodsListHFragment's injected members from GoodsModule, keeping
 * one instance of each singleton-scoped binding per component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.GoodsModule;
import com.seldarel.fragment.GoodsListHFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {GoodsModule.class})
@Singleton
public interface GoodsListHComponent {
    void inject(GoodsListHFragment activity);


}
