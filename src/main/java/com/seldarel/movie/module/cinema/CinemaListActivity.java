/*
 * Shows the cinemas of the saved city and lets the user pick one. onCreate injects the presenter.
 * initData then builds the title bar, the list, an optional header for the previously chosen
 * cinema, the footer and the adapter. After that, initView asks the presenter to load cinemas, and
 * the presenter answers through the CinemaListView callbacks. Picking a cinema stores its details
 * in shared preferences, returns its id and title as the result, and closes the screen. The city
 * button opens the city list with request 1001, and a different returned city reloads the list.
 */
package com.seldarel.movie.module.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.base.OnItemClickListener;
import com.seldarel.movie.model.CinemaBean;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.util.StringUtils;
import com.seldarel.movie.widget.DecorationBuilder;
import com.seldarel.movie.widget.FooterView;
import com.seldarel.movie.widget.RecyclerViewEx;
import com.seldarel.movie.widget.TitleBar;

import java.util.List;

import javax.inject.Inject;

/**
 * @Explain 影院列表
 */

public class CinemaListActivity extends BaseMovieActivity implements CinemaListView {

    /**
     * Set from the launching intent and null when that extra is absent; "smilife".equals tolerates
     * null. It is read when the header is clicked.
     */
    String from = "";

    @Inject
    CinemaListPresenter presenter;

    RecyclerViewEx recyclerView;

    CinemaAdapter adapter;

    private TitleBar titleBar;

    private FooterView footerView;

    /**
     * City of the rows on screen. initView sets it, and onActivityResult compares against it and
     * replaces it.
     */
    private String cityId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upcoming_movie_activity);
        // Injection must come before initView, which calls presenter.
        buildComponent(this).injectCinemaList(this);

        from = getIntent().getStringExtra("from");
        initData();
        initView();

    }

    @Override protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle("影院");
        // Tapping the city name opens the city list tagged "cinema". In that mode the city list
        // returns the chosen city to this screen instead of starting another cinema list.
        titleBar.setRightTitle(SharedPrefs.getInstance(getActivityContext()).getString("city_name"));
        titleBar.setRightViewListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(getActivityContext(), CityListActivity.class);
                intent.putExtra("from", "cinema");
                startActivityForResult(intent, 1001);

            }
        });

        recyclerView = (RecyclerViewEx) findView(R.id.recyclerView);

        recyclerView.addItemDecoration(new DecorationBuilder(this, 0.5f, 0xFFDDDDDD).build());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //已选过影院时显示头部信息
        if (!TextUtils.isEmpty(SharedPrefs.getInstance(getActivityContext()).getString("cinema_name"))) {
            // The header repeats the saved cinema from preferences. Tapping it closes the screen
            // and keeps the earlier choice; it reports RESULT_OK only when opened from "smilife".
            View inflate = LayoutInflater.from(this).inflate(R.layout.cinema_header_item, recyclerView, false);
            recyclerView.addHeaderView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if ("smilife".equals(from)) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            });

            TextView tvCinemaName = (TextView) findViewIn(inflate, R.id.tvCinemaName);
            TextView tvCinemaAddr = (TextView) findViewIn(inflate, R.id.tvAddress);
            tvCinemaName.setText(SharedPrefs.getInstance(getActivityContext()).getString("cinema_name"));

            tvCinemaAddr.setText(SharedPrefs.getInstance(getActivityContext()).getString("cinema_addr"));
            //优惠
            int isFavor = SharedPrefs.getInstance(getActivityContext()).getInt("favourable");

            String mPrice = SharedPrefs.getInstance(getActivityContext()).getString("favourable_price");

            View discountLayout = findViewIn(inflate, R.id.discount_layout);
            // Same visibility rule as the adapter rows: favourable must be 1 and the price
            // non-empty.
            if (isFavor == 1 && !TextUtils.isEmpty(mPrice)) {
                TextView tvMoney = (TextView) findViewIn(inflate, R.id.tvMoney);
                discountLayout.setVisibility(View.VISIBLE);
                tvMoney.setText(mPrice);
            } else {
                discountLayout.setVisibility(View.GONE);
            }

        }

        // The footer carries the loading indicator and the empty-state message.
        footerView = new FooterView(getActivityContext());

        recyclerView.addFooterView(footerView);

        adapter = new CinemaAdapter(this, R.layout.cinema_item);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Click positions include header rows, so the header count is subtracted. For
                // example, with one header, position 3 selects adapter item 2. A negative result
                // saves nothing.
                int realposition = position - recyclerView.getHeadersCount();
                if (realposition >= 0) {

                    CinemaBean cinemaBean = adapter.getData().get(realposition);

                    SharedPrefs prefs = SharedPrefs.getInstance(getActivityContext());
                    prefs.putString("aid_ciema", cinemaBean.getAid());
                    prefs.putString("cinema_id", cinemaBean.getCinemaid());
                    // The short title is preferred. Otherwise the full title passes through
                    // StringUtils.parseTitleSuffix.
                    prefs.putString("cinema_name", !TextUtils.isEmpty(cinemaBean.getShorttitle()) ?
                            cinemaBean.getShorttitle() : StringUtils.parseTitleSuffix(cinemaBean.getTitle()));
                    prefs.putString("cinema_addr", cinemaBean.getAddress());
                    prefs.putString("cinema_area", cinemaBean.getArea());
                    // Packs two flags into one int as wifi * 10 + glass; wifi 1 and glass 0 store
                    // 10. The pair can be split back only while glass stays below 10.
                    prefs.putInt("wifi_glass", cinemaBean.getWifi() * 10 + cinemaBean.getGlass());
                    prefs.putInt("favourable", cinemaBean.getFavourable());
                    prefs.putString("favourable_price", cinemaBean.getFavourprice());

                    Intent intent = new Intent();
                    intent.putExtra("cinema_id",cinemaBean.getCinemaid());
                    // The result carries the full title, while the stored name may be the short
                    // title.
                    intent.putExtra("cinema_name",cinemaBean.getTitle());
                    setResult(RESULT_OK,intent);
                }

                // The screen closes after any item click, even one that selected nothing.
                finish();
            }
        });

    }

    @Override protected void initView() {
        // The city list writes this preference when the user picks a city.
        cityId = SharedPrefs.getInstance(getActivityContext()).getString("city_id");
        presenter.loadCinemas(cityId);
    }

    @Override public void onMessage(int code, String message) {

    }

    @Override public void showCinemas(List<CinemaBean> cinemas) {
        // The presenter calls this even for an empty or null list, then follows with showEmpty.
        adapter.replaceAll(cinemas);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override public void showEmpty() {
        // Empties the adapter's list in place so no rows remain. The footer message then takes the
        // place of the loading indicator.
        adapter.getData().clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        footerView.showMessage("暂无影院数据");
    }

    @Override public void showLoading() {
        footerView.showLoading();

    }

    @Override public void hideLoading() {
        footerView.hideLoading();
    }

    @Override public void onData(CinemaPresenter presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 1001 with a city different from the current one reloads. When cityId is
        // null, any returned city counts as different. The city prefs are already written by the city list.
        if (RESULT_OK == resultCode) {
            if (1001 == requestCode && data != null) {
                if (!TextUtils.equals(cityId, data.getStringExtra("cityid"))) {
                    String stringExtra = data.getStringExtra("cityid");
                    if (!TextUtils.equals(cityId, stringExtra)) {
                        // Old rows are removed before the new request, so the previous city's
                        // cinemas do not stay on screen while loading.
                        adapter.getData().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        cityId = stringExtra;
                        // The title takes the name returned with the new city.
                        titleBar.setRightTitle(data.getStringExtra("cityname"));
                        presenter.loadCinemas(cityId);
                    }
                }
            }
        }
    }
}
