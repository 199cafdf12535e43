/*
 * Screen that lists upcoming films page by page. onCreate inflates the layout, injects the
 * presenter, wires up the views in initData, and starts the first page load in initView. Scrolling
 * to the footer requests the next page, each delivered page is appended, and the footer's loading
 * indicator is hidden when the presenter reports the last page. Tapping a row opens that film's
 * details, and the title bar's right view opens the cinema list.
 */
package com.seldarel.movie.module.upcoming;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.OnItemClickListener;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.DecorationBuilder;
import com.seldarel.movie.widget.FooterView;
import com.seldarel.movie.widget.OnLoadMoreListener;
import com.seldarel.movie.widget.RecyclerViewEx;
import com.seldarel.movie.widget.TitleBar;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class UpcomingMovieActivity extends BaseMovieActivity implements UpcomingView {

    private TitleBar titleBar;

    private FooterView footer;

    FilmListAdapter adapter;
    private RecyclerViewEx recyclerView;
    @Inject
    UpcomingPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upcoming_movie_activity);
        // Injection has to come before initView, because loadData calls the injected presenter.
        buildComponent(this).injectUpcomingMovie(this);
        initData();
        initView();

    }

    @Override
    protected void initData() {

        titleBar = findView(R.id.titleLayout);
        titleBar.setTitle(R.string.m_upcoming);
        titleBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivityContext(), CinemaListActivity.class);
                startActivity(i);
            }
        });

        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DecorationBuilder(this, 5).build());
        // Kept in a field so that showNoMoreData can hide its loading indicator.
        footer = new FooterView(getActivityContext());

        recyclerView.addFooterView(footer);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onConfirm() {
                loadData();
            }
        });
        adapter = new FilmListAdapter(this, R.layout.upcoming_movie_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                // The position indexes the adapter's own data list, which showFilms only ever
                // appends to, so earlier positions stay valid as more pages arrive.
                FilmBean bean = adapter.getData().get(position);
                Intent detailIntent = new Intent(getActivityContext(), FilmDetailsActivity.class);
                detailIntent.putExtra("film_id",bean.getAid());
                startActivity(detailIntent);

            }
        });
    }

    @Override
    protected void initView() {
        loadData();
    }

    @Override
    public void onMessage(int code, String message) {

    }

    @Override
    public void onData(UpcomingPresenter presenter) {

    }


    @Override
    public void showFilms(List<FilmBean> mFilms) {
        // Appending instead of replacing builds one growing list across pages. loadMoreComplete
        // lets the list fire onConfirm again for the next page.
        adapter.addAll(mFilms);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        footer.hideLoading();
    }

    public void loadData(){
        // The city id saved in preferences scopes the request; the presenter adds the paging keys
        // to this fresh map.
        String cityId = SharedPrefs.getInstance(getActivityContext()).getString("city_id");
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", cityId);
        presenter.loadFilms(map);
    }
}
