/*
 * Dagger factory that builds a new SessionPresenterImpl on each get. It takes the API client and
 * the view from their providers, calls the constructor, then runs the members injector on the
 * result. The members injector calls attachView, so the view receives the presenter only after the
 * constructor has stored the view.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPresenterFactory implements Factory<SessionPresenterImpl> {
    private final MembersInjector<SessionPresenterImpl> membersInjector;
    private final Provider<MovieApiClient> apiServiceProvider;
    private final Provider<Callback2> viewProvider;

    public SessionPresenterFactory(MembersInjector<SessionPresenterImpl> membersInjector,
                                   Provider<MovieApiClient> apiServiceProvider, Provider<Callback2> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SessionPresenterImpl get() {
        return newInstance();
    }

    public SessionPresenterImpl newInstance() {
        // The view provider is typed as Callback2, and the constructor casts it to
        // SessionListView. Any other Callback2 therefore fails here with ClassCastException.
        SessionPresenterImpl instance = new SessionPresenterImpl(apiServiceProvider.get(), viewProvider.get());
        // Must come after construction, because injection calls back into the view stored by the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SessionPresenterImpl> create(MembersInjector<SessionPresenterImpl> membersInjector,
                                                   Provider<MovieApiClient> apiServiceProvider, Provider<Callback2> viewProvider) {
        return new SessionPresenterFactory(membersInjector, apiServiceProvider, viewProvider);
    }
}
