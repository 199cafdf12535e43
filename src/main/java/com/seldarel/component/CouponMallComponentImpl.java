/*
 * Connects a CouponMallFragment to a CouponMallPresenter. initialize wraps three factories in
 * ScopedProvider, each taking the builder's module and the provider made just before it: network
 * client, then service, then presenter. inject then delegates to the fragment's members injector.
 * Each object is built lazily on first use and kept for the life of this component.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponMallModule_NetworkClientFactory;
import com.seldarel.di.factory.CouponMallModule_ProvideCouponMallPresenterFactory;
import com.seldarel.di.factory.CouponMallModule_ProvideCouponMallServiceFactory;
import com.seldarel.fragment.CouponMallFragment;
import com.seldarel.fragment.CouponMallFragment_MembersInjector;
import com.seldarel.networking.CouponMallService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.CouponMallPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class CouponMallComponentImpl implements CouponMallComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<CouponMallService> serviceProvider;

  private Provider<CouponMallPresenter> presenterProvider;

  private MembersInjector<CouponMallFragment> membersInjector;

  CouponMallComponentImpl(CouponMallBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CouponMallBuilder builder() {
    return new CouponMallBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CouponMallBuilder builder) {
    // This must be set before the service factory is created, since that factory keeps whatever
    // provider value it receives.
    this.networkClientProvider = ScopedProvider.create(CouponMallModule_NetworkClientFactory.create(builder.couponMallModule));

    this.serviceProvider = ScopedProvider.create(CouponMallModule_ProvideCouponMallServiceFactory.create(builder.couponMallModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(CouponMallModule_ProvideCouponMallPresenterFactory.create(builder.couponMallModule, serviceProvider));

    // The noOp argument covers the supertype, which gets nothing injected; the presenter provider
    // is the only dependency passed.
    this.membersInjector = CouponMallFragment_MembersInjector.create(MembersInjectors.<CouponMallFragment>noOp(), presenterProvider);
  }

  @Override
  public void inject(CouponMallFragment couponMallFragment) {
    membersInjector.injectMembers(couponMallFragment);
  }
}
