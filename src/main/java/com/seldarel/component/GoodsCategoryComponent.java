/*
 * Dagger component that fills a GoodsCategoryActivity's injected members from GoodsModule, keeping
 * one instance of each singleton-scoped binding per component.
 */
package com.seldarel.component;

import com.seldarel.activity.GoodsCategoryActivity;
import com.seldarel.di.factory.GoodsModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = GoodsModule.class)
@Singleton
public interface GoodsCategoryComponent {
    void inject(GoodsCategoryActivity activity);
}
