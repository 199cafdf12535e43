/*
 * Injects a FilmDetailsPresenterImpl's members, which consists only of calling attach so the
 * presenter is handed to its view; a null instance is rejected with NullPointerException.
 */
package com.seldarel.movie.module.details;

import dagger.MembersInjector;

public final class FilmDetailsPresenterImplMembersInjector implements MembersInjector<FilmDetailsPresenterImpl> {
    @Override
    public void injectMembers(FilmDetailsPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attach();
    }

    public static MembersInjector<FilmDetailsPresenterImpl> create() {
        return new FilmDetailsPresenterImplMembersInjector();
    }
}
