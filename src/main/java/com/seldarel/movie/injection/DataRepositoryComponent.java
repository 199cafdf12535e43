/*
 * Dagger component whose only entry point hands out the RetrofitFactory supplied by
 * DataRepositoryModule.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.network.RetrofitFactory;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = DataRepositoryModule.class)
public interface DataRepositoryComponent{

    RetrofitFactory getRepository();

}
