/*
 * Injects a CityPresenterImpl's members, which consists only of calling its attach method to hand
 * the presenter to its view; a null instance is rejected with NullPointerException.
 */
package com.seldarel.movie.module.city;

import dagger.MembersInjector;

public final class CityPresenterImplMembersInjector implements MembersInjector<CityPresenterImpl> {
    @Override
    public void injectMembers(CityPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attach();
    }

    public static MembersInjector<CityPresenterImpl> create() {
        return new CityPresenterImplMembersInjector();
    }
}
