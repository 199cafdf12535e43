/*
 * Creates MsgListPresenter objects: createInstance() reads a MsgListService from the provider and
 * gives it to MsgListModule.provideMsgListPresenter, and get() simply calls createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.MsgListService;
import com.seldarel.presenter.MsgListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListPresenterFactory implements Factory<MsgListPresenter> {
  private final MsgListModule module;

  /**
   * Queried on each createInstance() call, never during construction.
   */
  private final Provider<MsgListService> provider;

  @Override
  public MsgListPresenter get() {
    return createInstance();
  }

  public MsgListPresenterFactory(MsgListModule module,
                                 Provider<MsgListService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public MsgListPresenter createInstance() {
    // A failure in provider.get() aborts before the module method runs; otherwise each call
    // returns a new presenter.
    MsgListPresenter result = module.provideMsgListPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<MsgListPresenter> create(MsgListModule module,
                                                 Provider<MsgListService> provider) {
    return new MsgListPresenterFactory(module, provider);
  }
}
