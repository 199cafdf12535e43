/*
 * Wires a PersonFragment's dependencies as a chain of cached providers: a network client built
 * from PersonPageModule feeds the person-page service, which feeds the presenter. initialize()
 * builds the chain once, from the constructor, and inject() hands the fragment to a members
 * injector that draws on the presenter provider. Each ScopedProvider creates its object on the
 * first get() and returns that same object afterwards, so one component instance yields one
 * client, one service and one presenter however many fragments it injects.
 */
package com.seldarel.component;

import com.seldarel.di.factory.PersonPageNetworkClientFactory;
import com.seldarel.di.factory.PersonPagePresenterFactory;
import com.seldarel.di.factory.PersonPageServiceFactory;
import com.seldarel.fragment.BaseFragment;
import com.seldarel.fragment.PersonFragment;
import com.seldarel.fragment.PersonFragmentInjector;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.PersonPageService;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class PersonFragmentComponentImpl implements PersonComponent {
    private Provider<NetworkClient> networkClient;
    private Provider<PersonPageService> personPageService;
    private Provider<com.seldarel.presenter.PersonPresenter> personPresenter;
    private MembersInjector<PersonFragment> fragmentInjector;

    PersonFragmentComponentImpl(final PersonFragmentComponentBuilder builder) {
        // The assert runs only with assertions enabled; without them a null builder fails with
        // NullPointerException inside initialize().
        assert builder != null;
        initialize(builder);
    }

    public static PersonFragmentComponentBuilder builder() {
        return new PersonFragmentComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PersonFragmentComponentBuilder builder) {

        // Order matters: each later factory receives the field assigned on the line before, so
        // moving a line up would pass it a null provider.
        this.networkClient = ScopedProvider.create(PersonPageNetworkClientFactory.create(builder.personFragmentModule));

        this.personPageService = ScopedProvider.create(PersonPageServiceFactory.create(builder.personFragmentModule, networkClient));

        this.personPresenter = ScopedProvider.create(PersonPagePresenterFactory.create(builder.personFragmentModule, personPageService));

        // noOp() covers the BaseFragment supertype, so no members are injected at that level.
        this.fragmentInjector = PersonFragmentInjector.create(MembersInjectors.<BaseFragment>noOp(), personPresenter);

    }


    @Override
    public void inject(PersonFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

}
