/*
 * Dagger module holding one Callback2 fixed at construction and returned on every request, and
 * creating a new MovieApiClient around whatever RetrofitFactory the graph supplies each time it is
 * asked.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.RetrofitFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class MovieModule {

    private final Callback2 baseObject;

    public MovieModule(Callback2 baseObject) {
        this.baseObject = baseObject;
    }

    @Provides
    Callback2 provideBase(){
        return baseObject;
    }

    @Provides MovieApiClient provideNetworkBridge(RetrofitFactory repository) {
        return new MovieApiClient(repository);
    }

}
