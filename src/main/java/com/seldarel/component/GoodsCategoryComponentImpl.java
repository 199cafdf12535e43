/*
 * Injects a GoodsCategoryActivity with a GoodsCategoryPresenter. initialize turns the builder's
 * GoodsModule into scoped providers for the network client, the category service and the
 * presenter, each factory taking the provider made just before it. inject then applies a members
 * injector that reads the presenter provider, so repeated injections through one component share a
 * single presenter.
 */
package com.seldarel.component;

import com.seldarel.activity.GoodsCategoryActivity;
import com.seldarel.activity.GoodsCategoryActivityInjector;
import com.seldarel.di.factory.GoodsNetworkClientFactory;
import com.seldarel.di.factory.GoodsCategoryPresenterFactory;
import com.seldarel.di.factory.GoodsCategoryServiceFactory;
import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.presenter.GoodsCategoryPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class GoodsCategoryComponentImpl implements GoodsCategoryComponent {
  private Provider<NetworkClient> networkClientProvider;

  private Provider<GoodsCategoryService> serviceProvider;

  private Provider<GoodsCategoryPresenter> presenterProvider;

  private MembersInjector<GoodsCategoryActivity> membersInjector;

  GoodsCategoryComponentImpl(GoodsCategoryBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static GoodsCategoryBuilder builder() {
    return new GoodsCategoryBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GoodsCategoryBuilder builder) {
    this.networkClientProvider = ScopedProvider.create(GoodsNetworkClientFactory.create(builder.categoryModule));

    this.serviceProvider = ScopedProvider.create(GoodsCategoryServiceFactory.create(builder.categoryModule, networkClientProvider));

    this.presenterProvider = ScopedProvider.create(GoodsCategoryPresenterFactory.create(builder.categoryModule, serviceProvider));

    // Passes a no-op injector for the supertype, so this component fills only what the activity
    // injector sets from presenterProvider.
    this.membersInjector = GoodsCategoryActivityInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GoodsCategoryActivity activity) {
    membersInjector.injectMembers(activity);
  }
}
