/*
 * Builds a CityPresenterImpl on each get call. It asks the two providers for an API client and a
 * view callback and constructs the presenter with them. It then runs the members injector, which
 * calls attach, so callers receive a presenter that has already been passed to its view. The
 * static create method only wraps the three dependencies.
 */
package com.seldarel.movie.module.city;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPresenterImpl_Factory implements Factory<CityPresenterImpl> {
    private final MembersInjector<CityPresenterImpl> membersInjector;
    private final Provider<MovieApiClient> networkProvider;
    private final Provider<Callback2> viewProvider;

    public CityPresenterImpl_Factory(MembersInjector<CityPresenterImpl> membersInjector, Provider<MovieApiClient> networkProvider, Provider<Callback2> viewProvider) {  
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public CityPresenterImpl get() {  
        // The constructor must run before injection, because attach dereferences the view field
        // that the constructor sets.
        CityPresenterImpl instance = new CityPresenterImpl(networkProvider.get(), viewProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CityPresenterImpl> create(MembersInjector<CityPresenterImpl> membersInjector, Provider<MovieApiClient> networkProvider, Provider<Callback2> viewProvider) {
        return new CityPresenterImpl_Factory(membersInjector, networkProvider, viewProvider);  
    }
}
