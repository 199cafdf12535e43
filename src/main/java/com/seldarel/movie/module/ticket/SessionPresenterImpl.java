/*
 * Loads films and showings for a cinema and pushes them into a SessionListView. Each load turns
 * the matching loading flag on and sends the request through MovieApiClient. The callback turns
 * the flag off and hands over the data or an error. Showings arrive as one entry per date. The
 * presenter turns them into date labels and into sessionGroups, one showing list per date, in the
 * same order.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.movie.model.ShowingInfoBean;
import com.seldarel.movie.model.ShowingItemBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SessionPresenterImpl implements SessionPresenter {
    private final MovieApiClient apiService;
    final SessionListView view;
    /**
     * Activity id of the most recent loadShowings call. Responses for any other id are treated as
     * stale.
     */
    private String activityId;
    /**
     * Reused across loads: cleared and refilled each time, with the same list object passed to the
     * view.
     */
    List<List<ShowingItemBean>> sessionGroups = new ArrayList<>();

    @Inject
    SessionPresenterImpl(MovieApiClient apiService, Callback2 view) {
        this.apiService = apiService;
        // The injected Callback2 must be a SessionListView, or the cast throws.
        this.view = (SessionListView) view;
    }

    /**
     * Run by SessionPresenterMembersInjector after construction, and gives the view this
     * presenter.
     */
    @Inject
    void attachView() {
        view.onData(this);
    }

    public void loadShowings(String cinemaSn, String activityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cinemaid", cinemaSn);
        params.put("aid", activityId);

        this.activityId = activityId;
        view.setSessionLoading(true);
        apiService.loadShowingList(params, new ResultCallback<BaseDataBean<List<ShowingInfoBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<ShowingInfoBean>> response) {
                List<ShowingInfoBean> showings = response.getEntity();
                // A stale response only clears the loading flag. If loadShowings was called with
                // "A" and then "B", the reply for "A" goes this way. A null activity id never
                // counts as current, so its reply is always dropped like this.
                if (!isCurrentActivity(activityId))
                    view.setSessionLoading(false);
                else if (view != null) {
                    // Labels are sent before the empty check, so an empty or null result gives an
                    // empty label list followed by showEmpty.
                    showDateLabels(showings);
                    view.setSessionLoading(false);

                    if (showings == null
                            || showings.size() == 0) {
                        view.showEmpty();

                    } else {
                        sessionGroups.clear();
                        for (int i = 0; i < showings.size(); i++) {
                            sessionGroups.add(showings.get(i).getShowing());
                        }

                        view.showSessions(sessionGroups);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (view != null) {
                    view.setSessionLoading(false);
                    view.onMessage(code, errorMsg);
                }
            }
        });
    }

    private boolean isCurrentActivity(String activityId) {
        return this.activityId != null && this.activityId.equals(activityId);
    }

    public void loadFilms(String cityId, String cinemaSn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("city_id", cityId);
        params.put("cinema_id", cinemaSn);

        // Always requests the first page with at most 50 films, and no further pages are fetched.
        params.put("p", "1");
        params.put("limit", "50");

        view.setFilmLoading(true);
        apiService.loadMoviesList(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> response) {
                if (view != null) {
                    // Expects the entity and its list to be present in a successful response.
                    view.showFilms(response.getEntity().getList());
                    view.setFilmLoading(false);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Film errors only clear the loading flag, and no message is shown.
                if (view != null) {
                    view.setFilmLoading(false);
                }
            }
        });
    }

    private void showDateLabels(List<ShowingInfoBean> showings) {
        List<String> labels = new ArrayList<>();
        if (showings != null) {
            for (int index = 0; index < showings.size(); index++) {
                // A date in yyyy-MM-dd form becomes yyyy.MM.dd and then MM.dd once its first five
                // characters are dropped. Strings of five characters or fewer keep only the dot
                // replacement.
                String date = showings.get(index).date.replace("-", ".");
                if (date.length() > 5)
                    date = date.substring(5);

                String remark = showings.get(index).remark;
                // A missing remark, or one containing 第, is dropped. Any other remark is followed
                // by a space and placed before the date.
                if (remark == null || remark.contains("第"))
                    remark = "";
                else
                    remark += " ";

                labels.add(remark + date);
            }
        }

        view.showDates(labels);
    }

}
