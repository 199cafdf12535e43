/*
 * Injects CouponMallFragment in two steps: the supertype's injector handles the inherited fields,
 * then couponMallPresenter is taken from its provider. The provider is consulted on every call, so
 * whether repeated injection gives the same presenter depends on that provider.
 */
package com.seldarel.fragment;

import com.seldarel.presenter.CouponMallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponMallFragment_MembersInjector implements MembersInjector<CouponMallFragment> {
  private final MembersInjector<CouponMallFragment> supertypeInjector;

  private final Provider<CouponMallPresenter> presenterProvider;

  public CouponMallFragment_MembersInjector(MembersInjector<CouponMallFragment> supertypeInjector,
      Provider<CouponMallPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponMallFragment instance) {
    // Checked first, so a null target fails before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.couponMallPresenter = presenterProvider.get();
  }

  public static MembersInjector<CouponMallFragment> create(
      MembersInjector<CouponMallFragment> supertypeInjector,
      Provider<CouponMallPresenter> presenterProvider) {
    return new CouponMallFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
