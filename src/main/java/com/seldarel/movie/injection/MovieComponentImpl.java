/*
 * Wires each movie screen to its presenter through a chain of Dagger providers built once in
 * initialize. The RetrofitFactory comes from the DataRepositoryComponent dependency, MovieModule
 * turns it into a MovieApiClient, and each of the eleven presenter providers combines that
 * presenter's members injector with the shared network-client provider and the module's Callback2
 * provider. Each activity injector pairs a no-op injector for the BaseMovieActivity superclass
 * with one presenter provider, and the public inject methods only forward to those injectors. No
 * provider here caches, so every request for a network client builds a new MovieApiClient over a
 * new repository request.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.cinema.CinemaListActivityMembersInjector;
import com.seldarel.movie.module.cinema.CinemaListPresenter;
import com.seldarel.movie.module.cinema.CinemaListPresenterFactory;
import com.seldarel.movie.module.cinema.CinemaListPresenterMembersInjector;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.module.city.CityListActivityMembersInjector;
import com.seldarel.movie.module.city.CityPresenterImpl;
import com.seldarel.movie.module.city.CityPresenterImplMembersInjector;
import com.seldarel.movie.module.city.CityPresenterImpl_Factory;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.details.FilmDetailsActivityMembersInjector;
import com.seldarel.movie.module.details.FilmDetailsPresenterImpl;
import com.seldarel.movie.module.details.FilmDetailsPresenterImplMembersInjector;
import com.seldarel.movie.module.details.FilmDetailsPresenterImpl_Factory;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.movie.module.main.MovieMainActivityMembersInjector;
import com.seldarel.movie.module.main.MovieMainPresenterFactory;
import com.seldarel.movie.module.main.MovieMainPresenterImpl;
import com.seldarel.movie.module.main.MovieMainPresenterMembersInjector;
import com.seldarel.movie.module.order.OrderDetailPresenterImpl;
import com.seldarel.movie.module.order.OrderDetailPresenterImpl_Factory;
import com.seldarel.movie.module.order.OrderDetailPresenterImpl_MembersInjector;
import com.seldarel.movie.module.order.OrderListPresenterImpl;
import com.seldarel.movie.module.order.OrderListPresenterImpl_Factory;
import com.seldarel.movie.module.order.OrderListPresenterImpl_MembersInjector;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenterImpl;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenterImpl_Factory;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenterImpl_MembersInjector;
import com.seldarel.movie.module.order.ui.MovieOrderActivity;
import com.seldarel.movie.module.order.ui.MovieOrderActivity_MembersInjector;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity_MembersInjector;
import com.seldarel.movie.module.order.ui.MovieOrderListActivity;
import com.seldarel.movie.module.order.ui.MovieOrderListActivity_MembersInjector;
import com.seldarel.movie.module.order.ui.MovieRepayActivity;
import com.seldarel.movie.module.order.ui.MovieRepayActivity_MembersInjector;
import com.seldarel.movie.module.order.OrderOperationPresenterImpl;
import com.seldarel.movie.module.order.OrderOperationPresenterImpl_Factory;
import com.seldarel.movie.module.order.OrderOperationPresenterImpl_MembersInjector;
import com.seldarel.movie.module.ticket.MovieSessionActivity;
import com.seldarel.movie.module.ticket.MovieSessionActivityInjector;
import com.seldarel.movie.module.ticket.SeatActivity;
import com.seldarel.movie.module.ticket.SeatActivityInjector;
import com.seldarel.movie.module.ticket.SessionPresenterFactory;
import com.seldarel.movie.module.ticket.SessionPresenterImpl;
import com.seldarel.movie.module.ticket.SessionPresenterMembersInjector;
import com.seldarel.movie.module.ticket.TicketPresenterImpl;
import com.seldarel.movie.module.ticket.TicketPresenterImpl_Factory;
import com.seldarel.movie.module.ticket.TicketPresenterImpl_MembersInjector;
import com.seldarel.movie.module.upcoming.UpcomingMovieActivity;
import com.seldarel.movie.module.upcoming.UpcomingMovieActivity_MembersInjector;
import com.seldarel.movie.module.upcoming.UpcomingPresenterImpl;
import com.seldarel.movie.module.upcoming.UpcomingPresenterImpl_Factory;
import com.seldarel.movie.module.upcoming.UpcomingPresenterImpl_MembersInjector;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.RetrofitFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MovieComponentImpl implements MovieComponent {

  /**
   * Members injector for the main presenter; it is passed to MovieMainPresenterFactory alongside
   * the constructor inputs rather than used directly.
   */
  private MembersInjector<MovieMainPresenterImpl> mainPresenterMembersInjector;

  /**
   * Consumed only by movieMainActivityMembersInjector in initialize.
   */
  private Provider<MovieMainPresenterImpl> mainPresenterProvider;

  /**
   * Built from a no-op superclass injector and mainPresenterProvider; injectMovieMain uses it.
   */
  private MembersInjector<MovieMainActivity> movieMainActivityMembersInjector;

  /**
   * Set by the anonymous Factory in initialize rather than RepositoryProviderFactory, because a
   * component dependency exposes only its provision methods, here getRepository.
   */
  private Provider<RetrofitFactory> repositoryProvider;

  /**
   * Single provider passed to all eleven presenter factories, so every screen's MovieApiClient
   * comes from the same MovieModule method.
   */
  private Provider<MovieApiClient> networkBridgeProvider;

  /**
   * Always yields the one Callback2 object given to MovieModule, so all presenters built here
   * share it.
   */
  private Provider<Callback2> baseProvider;

  /**
   * Despite the ticket name, this field and the next two serve SessionPresenterImpl and
   * MovieSessionActivity; TicketPresenterImpl is handled by the seat fields.
   */
  private MembersInjector<SessionPresenterImpl> ticketPresenterMembersInjector;

  private Provider<SessionPresenterImpl> ticketPresenterProvider;

  private MembersInjector<MovieSessionActivity> movieSessionActivityMembersInjector;

  private MembersInjector<CinemaListPresenter> cinemaPresenterMembersInjector;

  private Provider<CinemaListPresenter> cinemaPresenterProvider;

  private MembersInjector<CinemaListActivity> cinemaListActivityMembersInjector;

  private MembersInjector<CityPresenterImpl> cityPresenterMembersInjector;

  private Provider<CityPresenterImpl> cityPresenterProvider;

  private MembersInjector<CityListActivity> cityListActivityMembersInjector;

  private MembersInjector<FilmDetailsPresenterImpl> filmDetailsPresenterMembersInjector;

  private Provider<FilmDetailsPresenterImpl> filmDetailsPresenterProvider;

  private MembersInjector<FilmDetailsActivity> filmDetailsActivityMembersInjector;

  private MembersInjector<UpcomingPresenterImpl> upcomingPresenterMembersInjector;

  private Provider<UpcomingPresenterImpl> upcomingPresenterProvider;

  private MembersInjector<UpcomingMovieActivity> upcomingMovieActivityMembersInjector;

  private MembersInjector<OrderListPresenterImpl> orderListPresenterMembersInjector;

  private Provider<OrderListPresenterImpl> orderListPresenterProvider;

  private MembersInjector<MovieOrderListActivity> movieOrderListActivityMembersInjector;

  private MembersInjector<OrderDetailPresenterImpl> orderDetailsPresenterMembersInjector;

  private Provider<OrderDetailPresenterImpl> orderDetailsPresenterProvider;

  private MembersInjector<MovieOrderDetailsActivity> movieOrderDetailsActivityMembersInjector;

  /**
   * The orderItem fields build OrderMobileVerifyPresenterImpl, which MovieOrderActivity receives.
   */
  private MembersInjector<OrderMobileVerifyPresenterImpl> orderItemMembersInjector;

  private Provider<OrderMobileVerifyPresenterImpl> orderItemProvider;

  private MembersInjector<MovieOrderActivity> movieOrderActivityMembersInjector;

  /**
   * The orderRefund fields build OrderOperationPresenterImpl, which MovieRepayActivity receives.
   */
  private MembersInjector<OrderOperationPresenterImpl> orderRefundMembersInjector;

  private Provider<OrderOperationPresenterImpl> orderRefundProvider;

  private MembersInjector<MovieRepayActivity> movieRepayActivityMembersInjector;

  /**
   * The seat fields build TicketPresenterImpl, which SeatActivity receives.
   */
  private MembersInjector<TicketPresenterImpl> seatPresenterMembersInjector;

  private Provider<TicketPresenterImpl> seatPresenterProvider;

  /**
   * Last of the per-screen injectors; each inject method below reads one of these fields, which
   * initialize must have set.
   */
  private MembersInjector<SeatActivity> seatActivityMembersInjector;


  /**
   * Reached through builder().build(), which has already rejected a missing module or dependency;
   * the assert only guards direct calls from this package and runs only when assertions are
   * enabled.
   */
  MovieComponentImpl(MovieComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }


  /**
   * Entry point for creating this component: set a MovieModule and a DataRepositoryComponent on
   * the returned builder, then call build.
   */
  public static MovieComponentBuilder builder() {
    return new MovieComponentBuilder();
  }

  /**
   * Each provider is created after the providers it receives, since factories capture the field
   * values at that moment; moving a line above its inputs would hand null to a factory. The
   * members injectors come first for the same reason.
   */
  private void initialize(final MovieComponentBuilder builder) {
    this.mainPresenterMembersInjector =
        MovieMainPresenterMembersInjector.create();
    // Exposes the repository of the DataRepositoryComponent dependency.
    this.repositoryProvider = new Factory<RetrofitFactory>() {
      // Read from the builder once, when this provider is created, so later changes to the builder
      // do not reach this component.
      private final DataRepositoryComponent dataRepositoryComponent =
          builder.dataRepositoryComponent;

      @Override
      public RetrofitFactory get() {
        return getRepository();
      }

      // Each call goes back to the dependency, which for DataRepositoryComponentImpl builds a new
      // RetrofitFactory; a null answer stops here instead of reaching
      // MovieModule.provideNetworkBridge.
      public RetrofitFactory getRepository() {
        RetrofitFactory rf = dataRepositoryComponent.getRepository();
        if (rf == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return rf;
      }
    };
    // The network client depends on the repository provider, so it must come after it; each get on
    // this provider calls repositoryProvider.get again.
    this.networkBridgeProvider =
        MovieNetworkBridgeFactory.create(builder.movieModule, repositoryProvider);
    // Wraps the same MovieModule, so the Callback2 and the network client come from one module
    // instance.
    this.baseProvider = MovieBaseFactory.create(builder.movieModule);
    // Presenter factories all take the same three kinds of input: the presenter's own members
    // injector, networkBridgeProvider and baseProvider.
    this.mainPresenterProvider =
        MovieMainPresenterFactory.create(
            mainPresenterMembersInjector, networkBridgeProvider, baseProvider);
    // noOp stands in for the BaseMovieActivity superclass, so the injector has no superclass
    // members to fill and only uses mainPresenterProvider.
    this.movieMainActivityMembersInjector =
        MovieMainActivityMembersInjector.create(MembersInjectors.<BaseMovieActivity>noOp(), mainPresenterProvider);
    // Session presenter chain, stored in the ticket fields; it mirrors the main chain above with
    // the same shared providers.
    this.ticketPresenterMembersInjector =
        SessionPresenterMembersInjector.create();
    this.ticketPresenterProvider =
        SessionPresenterFactory.create(
            ticketPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.movieSessionActivityMembersInjector =
        MovieSessionActivityInjector.create(MembersInjectors.<BaseMovieActivity>noOp(), ticketPresenterProvider);
    // Cinema chain: same shape, with the presenter from cinemaPresenterProvider going into
    // CinemaListActivity.
    this.cinemaPresenterMembersInjector =
        CinemaListPresenterMembersInjector.create();
    this.cinemaPresenterProvider =
        CinemaListPresenterFactory.create(
            cinemaPresenterMembersInjector, networkBridgeProvider, baseProvider);
    // CinemaListActivity receives cinemaPresenterProvider; the superclass again contributes
    // nothing.
    this.cinemaListActivityMembersInjector =
        CinemaListActivityMembersInjector.create(MembersInjectors.<BaseMovieActivity>noOp(), cinemaPresenterProvider);
    // City chain feeds CityListActivity; from here on the factories follow the same injector,
    // provider, activity order.
    this.cityPresenterMembersInjector = CityPresenterImplMembersInjector.create();
    this.cityPresenterProvider =
        CityPresenterImpl_Factory.create(
            cityPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.cityListActivityMembersInjector =
        CityListActivityMembersInjector.create(MembersInjectors.<BaseMovieActivity>noOp(), cityPresenterProvider);
    this.filmDetailsPresenterMembersInjector = FilmDetailsPresenterImplMembersInjector.create();
    this.filmDetailsPresenterProvider =
        FilmDetailsPresenterImpl_Factory.create(
            filmDetailsPresenterMembersInjector, networkBridgeProvider, baseProvider);
    // The film details screen gets its presenter from filmDetailsPresenterProvider.
    this.filmDetailsActivityMembersInjector =
        FilmDetailsActivityMembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), filmDetailsPresenterProvider);
    this.upcomingPresenterMembersInjector = UpcomingPresenterImpl_MembersInjector.create();
    this.upcomingPresenterProvider =
        UpcomingPresenterImpl_Factory.create(
            upcomingPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.upcomingMovieActivityMembersInjector =
        UpcomingMovieActivity_MembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), upcomingPresenterProvider);
    // Order list chain; the presenter shares the network and Callback2 providers with every other
    // screen.
    this.orderListPresenterMembersInjector = OrderListPresenterImpl_MembersInjector.create();
    this.orderListPresenterProvider =
        OrderListPresenterImpl_Factory.create(
            orderListPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.movieOrderListActivityMembersInjector =
        MovieOrderListActivity_MembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), orderListPresenterProvider);
    // Order details chain for MovieOrderDetailsActivity.
    this.orderDetailsPresenterMembersInjector = OrderDetailPresenterImpl_MembersInjector.create();
    this.orderDetailsPresenterProvider =
        OrderDetailPresenterImpl_Factory.create(
            orderDetailsPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.movieOrderDetailsActivityMembersInjector =
        MovieOrderDetailsActivity_MembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), orderDetailsPresenterProvider);
    this.orderItemMembersInjector = OrderMobileVerifyPresenterImpl_MembersInjector.create();
    this.orderItemProvider =
        OrderMobileVerifyPresenterImpl_Factory.create(
            orderItemMembersInjector, networkBridgeProvider, baseProvider);
    // MovieOrderActivity gets OrderMobileVerifyPresenterImpl here, not the order-operation
    // presenter; that one goes to MovieRepayActivity below.
    this.movieOrderActivityMembersInjector =
        MovieOrderActivity_MembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), orderItemProvider);
    this.orderRefundMembersInjector = OrderOperationPresenterImpl_MembersInjector.create();
    this.orderRefundProvider =
        OrderOperationPresenterImpl_Factory.create(
            orderRefundMembersInjector, networkBridgeProvider, baseProvider);
    this.movieRepayActivityMembersInjector =
        MovieRepayActivity_MembersInjector.create(
            MembersInjectors.<BaseMovieActivity>noOp(), orderRefundProvider);
    // Last chain: TicketPresenterImpl for SeatActivity, built like the others from the shared
    // network and Callback2 providers.
    this.seatPresenterMembersInjector = TicketPresenterImpl_MembersInjector.create();
    this.seatPresenterProvider =
        TicketPresenterImpl_Factory.create(
            seatPresenterMembersInjector, networkBridgeProvider, baseProvider);
    this.seatActivityMembersInjector =
        SeatActivityInjector.create(MembersInjectors.<BaseMovieActivity>noOp(), seatPresenterProvider);
  }

  /**
   * Each inject method only forwards to its prebuilt injector; a screen that never calls its
   * method gets no presenter from this component.
   */
  @Override
  public void injectMovieMain(MovieMainActivity activity) {
    movieMainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMovieSession(MovieSessionActivity activity) {
    movieSessionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCinemaList(CinemaListActivity activity) {
    cinemaListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCityList(CityListActivity activity) {
    cityListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFilmDetails(FilmDetailsActivity activity) {
    filmDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectUpcomingMovie(UpcomingMovieActivity activity) {
    upcomingMovieActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMovieOrderList(MovieOrderListActivity activity) {
    movieOrderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMovieOrderDetails(MovieOrderDetailsActivity activity) {
    movieOrderDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMovieOrder(MovieOrderActivity activity) {
    movieOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMovieRepay(MovieRepayActivity activity) {
    movieRepayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSeat(SeatActivity activity) {
    seatActivityMembersInjector.injectMembers(activity);
  }

}
