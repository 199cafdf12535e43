/*
 * Fills the injectable fields of a CityListActivity. Fields declared on BaseMovieActivity are
 * injected first through the base injector. A presenter from the provider is then written into the
 * activity's presenter field. The static create method only wraps the same two dependencies in a
 * new injector.
 */
package com.seldarel.movie.module.city;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityListActivityMembersInjector implements MembersInjector<CityListActivity> {
    private final MembersInjector<BaseMovieActivity> baseMembersInjector;
    private final Provider<CityPresenterImpl> presenterProvider;

    public CityListActivityMembersInjector(MembersInjector<BaseMovieActivity> baseMembersInjector, Provider<CityPresenterImpl> presenterProvider) {  
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CityListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base type's members are injected first, so the inherited fields are set before the
        // activity's own field.
        baseMembersInjector.injectMembers(instance);
        // Whatever the provider returns is stored directly, once per injection call.
        instance.presenter = presenterProvider.get(); 
    }

    public static MembersInjector<CityListActivity> create(MembersInjector<BaseMovieActivity> baseMembersInjector, Provider<CityPresenterImpl> presenterProvider) {
        return new CityListActivityMembersInjector(baseMembersInjector, presenterProvider);  
    }
}
