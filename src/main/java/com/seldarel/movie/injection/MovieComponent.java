/*
 * Dagger component for the movie screens: Callback2 and the network client come from MovieModule,
 * while RetrofitFactory comes from a DataRepositoryComponent that must be supplied when building.
 * Each inject method fills one activity type from its matching presenter provider, and the
 * activity has to call it itself before using what it receives.
 */
package com.seldarel.movie.injection;

import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.movie.module.order.ui.MovieOrderActivity;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity;
import com.seldarel.movie.module.order.ui.MovieOrderListActivity;
import com.seldarel.movie.module.order.ui.MovieRepayActivity;
import com.seldarel.movie.module.ticket.MovieSessionActivity;
import com.seldarel.movie.module.ticket.SeatActivity;
import com.seldarel.movie.module.upcoming.UpcomingMovieActivity;

import dagger.Component;

/**
 * Depending on a component means only its exposed getRepository method is visible here; other
 * bindings inside DataRepositoryModule are not.
 */
@Component(modules = MovieModule.class,dependencies = DataRepositoryComponent.class)
public interface MovieComponent {
    void injectMovieMain(MovieMainActivity activity);
    void injectMovieSession(MovieSessionActivity activity);
    void injectCinemaList(CinemaListActivity activity);
    void injectCityList(CityListActivity activity);
    void injectFilmDetails(FilmDetailsActivity activity);
    void injectUpcomingMovie(UpcomingMovieActivity activity);
    void injectMovieOrderList(MovieOrderListActivity activity);
    void injectMovieOrderDetails(MovieOrderDetailsActivity activity);
    void injectMovieOrder(MovieOrderActivity activity);
    void injectMovieRepay(MovieRepayActivity activity);
    void injectSeat(SeatActivity activity);
}
