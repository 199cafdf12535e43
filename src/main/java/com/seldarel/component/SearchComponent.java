/*
 * Dagger component with two injection targets, SearchActivity and GoodsListCFragment, both served
 * from GoodsListModule; when one component instance injects both, they receive the same
 * singleton-scoped objects.
 */
package com.seldarel.component;

import com.seldarel.activity.SearchActivity;
import com.seldarel.di.factory.GoodsListModule;
import com.seldarel.fragment.GoodsListCFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = GoodsListModule.class)
@Singleton

public interface SearchComponent {
        void inject(SearchActivity activity);
        void inject(GoodsListCFragment fragment);

}
