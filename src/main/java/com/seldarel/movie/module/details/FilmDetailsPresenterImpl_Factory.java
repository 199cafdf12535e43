/*
 * Builds a FilmDetailsPresenterImpl on each get call. It takes an API client and a view callback
 * from the two providers and constructs the presenter with them. It then runs the members
 * injector, which calls attach, so every returned presenter has already been passed to its view.
 * The static create method only wraps the three dependencies in a new factory.
 */
package com.seldarel.movie.module.details;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmDetailsPresenterImpl_Factory implements Factory<FilmDetailsPresenterImpl> {
    private final MembersInjector<FilmDetailsPresenterImpl> membersInjector;
    private final Provider<MovieApiClient> networkProvider;
    private final Provider<Callback2> viewProvider;

    public FilmDetailsPresenterImpl_Factory(MembersInjector<FilmDetailsPresenterImpl> membersInjector, Provider<MovieApiClient> networkProvider, Provider<Callback2> viewProvider) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public FilmDetailsPresenterImpl get() {  
        // The constructor must run before injection, because attach dereferences the view field
        // the constructor sets.
        FilmDetailsPresenterImpl instance = new FilmDetailsPresenterImpl(networkProvider.get(), viewProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FilmDetailsPresenterImpl> create(MembersInjector<FilmDetailsPresenterImpl> membersInjector, Provider<MovieApiClient> networkProvider, Provider<Callback2> viewProvider) {
        return new FilmDetailsPresenterImpl_Factory(membersInjector, networkProvider, viewProvider);  
    }
}
