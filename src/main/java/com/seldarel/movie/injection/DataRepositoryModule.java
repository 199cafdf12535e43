/*
 * Dagger module that holds a Context and, on each request, creates a new RetrofitFactory from
 * ServerConfig.BASE_URL and that context; the provide method carries no scope annotation.
 */
package com.seldarel.movie.injection;

import android.content.Context;

import com.seldarel.movie.network.RetrofitFactory;
import com.seldarel.movie.network.ServerConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class DataRepositoryModule {
    private final Context context;

    public DataRepositoryModule(Context context) {
        this.context = context;
    }

    @Provides RetrofitFactory provideRepository() {
        return new RetrofitFactory(ServerConfig.BASE_URL,context);
    }
}
