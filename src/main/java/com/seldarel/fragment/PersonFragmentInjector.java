/*
 * Fills a PersonFragment's injected fields: injectMembers first hands the instance to the
 * BaseFragment injector for the inherited fields, then assigns personPresenter from the provider.
 * Instances come from the constructor or from the static create factory, which only calls that
 * constructor.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragmentInjector implements MembersInjector<PersonFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<PersonPresenter> repositoryProvider;

  public PersonFragmentInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<PersonPresenter> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // get() is called on every injection, so each fragment receives whatever the provider returns
    // at that moment.
    instance.personPresenter = repositoryProvider.get();
  }

  public static MembersInjector<PersonFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<PersonPresenter> repositoryProvider) {
    return new PersonFragmentInjector(baseInjector, repositoryProvider);
  }
}
