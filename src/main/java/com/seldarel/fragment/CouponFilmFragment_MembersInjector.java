/*
 * Sets CouponFilmFragment's injected presenter after letting the supertype's injector fill the
 * inherited fields. The presenter comes from the provider on every injectMembers call, so
 * injecting the same fragment twice replaces the field with whatever the provider returns next.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.CouponFilmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFilmFragment_MembersInjector implements MembersInjector<CouponFilmFragment> {
  private final MembersInjector<CouponFilmFragment> supertypeInjector;

  private final Provider<CouponFilmPresenter> presenterProvider;

  public CouponFilmFragment_MembersInjector(MembersInjector<CouponFilmFragment> supertypeInjector,
      Provider<CouponFilmPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponFilmFragment instance) {
    // Rejected up front so that neither injection step runs on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited @Inject fields are filled before couponFilmPresenter.
    supertypeInjector.injectMembers(instance);
    instance.couponFilmPresenter = presenterProvider.get();
  }

  public static MembersInjector<CouponFilmFragment> create(
      MembersInjector<CouponFilmFragment> supertypeInjector,
      Provider<CouponFilmPresenter> presenterProvider) {
    return new CouponFilmFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
