/*
 * Shows the films and goods for the cinema id kept in preferences. setupComponent injects the
 * presenter, and attachPresenter registers this fragment as its listener. initViews builds a
 * two-column goods grid whose first row is a header holding a horizontal film list, and loadData
 * asks the presenter for both lists. Replies arrive through onFilmsLoaded, onGoodsLoaded or
 * onResult, which refill the shared lists in place and switch the empty-state texts.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.adapter.FilmItemClickListener;
import com.seldarel.adapter.FilmListAdapter;
import com.seldarel.adapter.GoodsAdapter;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.common.GoodsSpanSizeLookup;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.TwoKmComponentImpl;
import com.seldarel.di.factory.TwoKmHomeModule;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.presenter.HomeListPresenter;
import com.seldarel.presenter.HomeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The "2 km" tab: hot films of the chosen city and cinema in a horizontal header list, the
 * cinema's goods below. Pull to refresh reloads both.
 */
public class TwoKmFragment extends BaseFragment implements HomeListView {

    /**
     * This field is null until setupComponent has run, so attachPresenter must come after it.
     */
    @Inject
    HomeListPresenter presenter;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView goodsRecyclerView;
    TextView goodsEmpty;
    RecyclerView filmsRecyclerView;
    TextView movieEmpty;

    /**
     * films and goods are the very lists handed to the adapters. Replies clear and refill them
     * rather than assigning new lists, because a new list would leave the adapters showing the old
     * one.
     */
    private ArrayList<FilmBean> films = new ArrayList<>();
    private ArrayList<GoodsBean> goods = new ArrayList<>();
    private FilmListAdapter filmListAdapter;
    private LoadMoreWrapperAdapter goodsWrapper;

    @Override
    public View createView(LayoutInflater inflater) {
        // With a null root, the layout's root attributes that need a parent, such as its layout_
        // sizes, are not turned into layout params here.
        return inflater.inflate(R.layout.fragment_two_km, null, false);
    }

    @Override
    public void setupComponent() {
        TwoKmComponentImpl.builder()
                .twoKmFragmentModule(new TwoKmHomeModule())
                .build()
                .inject(this);
    }

    @Override
    public void attachPresenter() {
        // BaseFragment drives start, stop and detach through its own field.
        super.presenter = presenter;
        presenter.setListener(this);
    }

    @Override
    public void initViews(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.twokm_swipe_layout);
        goodsRecyclerView = (RecyclerView) view.findViewById(R.id.movie_goods_recyclerview);
        goodsEmpty = (TextView) view.findViewById(R.id.goods_empty);
        // The list needs its layout manager before the header is inflated against it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        goodsRecyclerView.setLayoutManager(layoutManager);

        // The header is inflated against the goods list so it gets RecyclerView layout params. It
        // is not attached, because the wrapper adapter places it as a row itself.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.twokm_home_header, goodsRecyclerView, false);
        filmsRecyclerView = (RecyclerView) header.findViewById(R.id.hotmovie_recyclerview);
        movieEmpty = (TextView) header.findViewById(R.id.movie_empty);
        filmsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        filmListAdapter = new FilmListAdapter(getContext(), films);
        filmListAdapter.setListener(new FilmItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(getActivity(), FilmDetailsActivity.class);
                // pos is used as an index into films, the same list the film adapter shows. The
                // film's aid travels as the film_id extra.
                intent.putExtra("film_id", films.get(pos).getAid());
                startActivity(intent);
            }
        });
        filmsRecyclerView.setAdapter(filmListAdapter);

        goodsWrapper = new LoadMoreWrapperAdapter(new GoodsAdapter(getContext(), goods));
        goodsWrapper.addHeaderView(header);
        // The lookup gets the wrapper, whose positions include the header row, along with the span
        // count of 2 from the manager.
        layoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(goodsWrapper, layoutManager.getSpanCount()));
        goodsRecyclerView.setAdapter(goodsWrapper);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Only onGoodsLoaded and onResult turn the spinner off; onFilmsLoaded leaves it as it is.
        swipeRefreshLayout.setRefreshing(true);
        String cityId = PrefsHelper.getInstance().getString("city_id");
        String cinemaId = PrefsHelper.getInstance().getString("cinema_id");

        Map<String, String> filmParams = new HashMap<>();
        filmParams.put("type", "1");
        filmParams.put("city_id", cityId);
        filmParams.put("cinema_id", cinemaId);
        // These requests always ask for the first page: 20 films and 10 goods. Nothing here asks
        // for later pages.
        filmParams.put("p", "1");
        filmParams.put("limit", "20");
        presenter.loadFilms(filmParams);

        Map<String, String> goodsParams = new HashMap<>();
        goodsParams.put("cinema_id", cinemaId);
        goodsParams.put("currentPage", "1");
        goodsParams.put("pageSize", "10");
        presenter.loadGoods(goodsParams);
    }

    @Override
    public void onFilmsLoaded(ArrayList<FilmBean> list) {
        films.clear();
        films.addAll(list);
        filmListAdapter.notifyDataSetChanged();
        // An empty reply hides the film list and shows movieEmpty instead. Any film makes the list
        // visible again.
        movieEmpty.setVisibility(films.isEmpty() ? View.VISIBLE : View.GONE);
        filmsRecyclerView.setVisibility(films.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGoodsLoaded(PageBaseBean<GoodsBean> page) {
        swipeRefreshLayout.setRefreshing(false);
        goods.clear();
        // A failed reply arrives as null and empties the list.
        if (page != null && page.getList() != null) {
            goods.addAll(page.getList());
        }
        // The wrapper is the adapter the RecyclerView observes, so it is the one notified.
        goodsWrapper.notifyDataSetChanged();
        goodsEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(String code, String message) {
        // Any reported failure stops the spinner and shows the message as a toast. The lists keep
        // their previous contents.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance().show(message);
    }
}
