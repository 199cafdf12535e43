/*
 * Fills the injectable fields of a FilmDetailsActivity. Fields declared on BaseMovieActivity are
 * injected first through the base injector. A presenter obtained from the provider is then stored
 * in the activity's presenter field, which initView later uses to load the film. The static create
 * method only wraps both dependencies in a new injector.
 */
package com.seldarel.movie.module.details;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmDetailsActivityMembersInjector implements MembersInjector<FilmDetailsActivity> {
    private final MembersInjector<BaseMovieActivity> baseMembersInjector;
    private final Provider<FilmDetailsPresenterImpl> presenterProvider;

    public FilmDetailsActivityMembersInjector(MembersInjector<BaseMovieActivity> baseMembersInjector, Provider<FilmDetailsPresenterImpl> presenterProvider) {  
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FilmDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // The provider's result is stored directly, once per injection call, after the base fields
        // are set.
        instance.presenter = presenterProvider.get(); 
    }

    public static MembersInjector<FilmDetailsActivity> create(MembersInjector<BaseMovieActivity> baseMembersInjector, Provider<FilmDetailsPresenterImpl> presenterProvider) {
        return new FilmDetailsActivityMembersInjector(baseMembersInjector, presenterProvider);  
    }
}
