/*
 * Supplies PersonPresenter objects: createInstance() fetches a PersonPageService from the provider
 * and passes it to PersonPageModule.providePersonPagePresenter, with get() forwarding there.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.PersonPageService;
import com.seldarel.presenter.PersonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPagePresenterFactory implements Factory<PersonPresenter> {
  private final PersonPageModule module;

  private final Provider<PersonPageService> provider;

  @Override
  public PersonPresenter get() {
    return createInstance();
  }

  /**
   * Nothing is resolved at construction; both arguments are stored, and the null asserts run only
   * with assertions enabled.
   */
  public PersonPagePresenterFactory(PersonPageModule module,
      Provider<PersonPageService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public PersonPresenter createInstance() {
    PersonPresenter result = module.providePersonPagePresenter(provider.get());
    // Enforces the non-null result Dagger requires of a @Provides method.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PersonPresenter> create(PersonPageModule module,
      Provider<PersonPageService> provider) {
    return new PersonPagePresenterFactory(module, provider);
  }
}
