/*
 * Fills a CouponFilmFragment's members from CouponFilmModule. initialize chains three scoped
 * providers, feeding the network client into the service and the service into the presenter.
 * inject runs a members injector built over the presenter provider. A ScopedProvider creates its
 * object on the first get and returns that same object afterwards, so one component gives every
 * injected fragment the same presenter.
 */
package com.seldarel.component;

import com.seldarel.di.factory.CouponFilmModule_NetworkClientFactory;
import com.seldarel.di.factory.CouponFilmModule_ProvideCouponFilmPresenterFactory;
import com.seldarel.di.factory.CouponFilmModule_ProvideCouponFilmServiceFactory;
import com.seldarel.fragment.CouponFilmFragment;
import com.seldarel.fragment.CouponFilmFragment_MembersInjector;
import com.seldarel.networking.CouponFilmService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.CouponFilmPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class CouponFilmComponentImpl implements CouponFilmComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<CouponFilmService> serviceProvider;

  private Provider<CouponFilmPresenter> presenterProvider;

  private MembersInjector<CouponFilmFragment> membersInjector;

  CouponFilmComponentImpl(CouponFilmBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static CouponFilmBuilder builder() {
    return new CouponFilmBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CouponFilmBuilder builder) {
    // Assigned first because the service factory below captures this provider's current value.
    this.networkClientProvider = ScopedProvider.create(CouponFilmModule_NetworkClientFactory.create(builder.couponFilmModule));

    this.serviceProvider = ScopedProvider.create(CouponFilmModule_ProvideCouponFilmServiceFactory.create(builder.couponFilmModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(CouponFilmModule_ProvideCouponFilmPresenterFactory.create(builder.couponFilmModule, serviceProvider));

    // The no-op supertype injector fills nothing itself, so only what this fragment injector sets
    // from the presenter provider is filled.
    this.membersInjector = CouponFilmFragment_MembersInjector.create(MembersInjectors.<CouponFilmFragment>noOp(), presenterProvider);
  }

  @Override
  public void inject(CouponFilmFragment couponFilmFragment) {
    membersInjector.injectMembers(couponFilmFragment);
  }
}
