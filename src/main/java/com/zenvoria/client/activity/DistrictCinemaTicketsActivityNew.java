/*
 * Lists cinemas for the selected city in a pull-to-refresh list that loads 10 per page through
 * ApiClient2. On entry, a page cached in the local database is shown at once, and a fresh network
 * page 1 then replaces both the rows and the cache. pageIndex holds the next page to load: it
 * rises after each non-empty page and goes back to 1 after cached rows are shown or when the city
 * changes. Tapping a cinema saves its id, name and address to preferences, and the "from" extra
 * decides whether the activity then returns a result or opens the main screen.
 */
package com.zenvoria.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.adapter.CinemaListAdapter;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.CinemaBean;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.Constants;
import com.zenvoria.client.db.CinemaDbHelper;
import com.zenvoria.client.util.DebugLog;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.widget.LoadMoreListener;
import com.zenvoria.client.widget.PullToRefreshListView;
import com.zenvoria.client.widget.PullToRefreshListView.Mode;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DistrictCinemaTicketsActivityNew extends BaseActivity {

    PullToRefreshListView listView;
    CinemaListAdapter adapter;
    private LinkedList<CinemaBean> cinemaList;
    private Button cityButton;
    /**
     * The next page to request, counted from 1.
     */
    int pageIndex = 1;
    private ApiClient2 requester;
    private CinemaDbHelper dbHelper;
    private String cityId;
    private Button backButton;
    private View backLayout;
    /**
     * Zero until the list's first measured height is captured and pinned in showCinemas.
     */
    private int listHeight = 0;
    /**
     * "cinemaCheck" adds the current-cinema header and returns the choice as a result; "smilife"
     * hides the city button and returns a result; any other value opens MainActivityGroup.
     */
    String fromSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_list);
        // Read before initViews, because the header and the city button both depend on it.
        fromSource = getIntent().getStringExtra("from");
        initViews();
        setListeners();
        loadCinemas();
    }

    private void setListeners() {
        listView.setOnLoadMoreListener(new LoadMoreListener() {

            @Override
            public void onLoadMore() {


                // Scrolling to the bottom always goes to the network, never to the cache.
                fetchCinemas(false);

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                LogUtil.log("test", "position===" + position);

                CinemaBean data = null;
                if ("cinemaCheck".equals(fromSource)) {
                    // The cinemaCheck header adds a row ahead of the cinemas, so positions are
                    // shifted by 2 there and by 1 otherwise. In cinemaCheck mode position 2 maps
                    // to index 0, and anything above count + 1 (the footer) is ignored.
                    if (position > adapter.getCount() + 1) return;
                    data = adapter.getCinema(position - 2);
                } else {
                    if (position > adapter.getCount()) return;
                    data = adapter.getCinema(position - 1);
                }


                // These preference keys hold the chosen cinema for other screens.
                PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "aid_ciema", data.aid);
                PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "cinema_id", data.cinemaid);
                PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "cinema_name", data.title);
                PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "cinema_addr", data.address);
                // Without a short title, a short name is derived from the full title.
                if (!TextUtils.isEmpty(data.shorttitle))
                    PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "cinema_short_name", data.shorttitle);
                else PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "cinema_short_name", extractShortName(data.title));
                if ("cinemaCheck".equals(fromSource)) {
                    Intent intent = new Intent();
                    // The result carries the cinema id and, under "cinema_shot_name", the full
                    // title rather than the short name.
                    intent.putExtra("cinema_id", data.cinemaid);
                    intent.putExtra("cinema_shot_name", data.title);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if ("smilife".equals(fromSource)) {
                    // In this mode the result carries no cinema extras; the selection lives only
                    // in the preferences written above.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    intent = new Intent(DistrictCinemaTicketsActivityNew.this, MainActivityGroup.class);
                    startActivity(intent);
                    // The guided flag is set before leaving for the main screen.
                    PrefsUtil.put(DistrictCinemaTicketsActivityNew.this, "isguided", true);
                    finish();
                }


            }
        });

    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.lvCinemaList);
        // Only pulling from the end is allowed, and reaching the bottom triggers a load on its
        // own.
        listView.setMode(Mode.PULL_FROM_END);
        listView.setAutoLoadOnBottom(true);
        addCinemaHeader();

        backButton = (Button) findViewById(R.id.back);
        backLayout = findViewById(R.id.back_layout);
        backButton.setVisibility(View.VISIBLE);
        cityButton = (Button) findViewById(R.id.rightBut);
        if ("smilife".equals(fromSource)) {
            cityButton.setVisibility(View.GONE);
        } else {
            cityButton.setVisibility(View.VISIBLE);
            // The city label comes from preferences, with a fixed default.
            cityButton.setText(PrefsUtil.getString(this, "city_name", "北京"));
            cityButton.setTextColor(getResources().getColor(R.color.orange_color));
            cityButton.setOnClickListener(this);
        }
        TextView textView = ((TextView) findViewById(R.id.titleText));
        textView.setText(getString(R.string.cinema_tab));
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);


    }

    private void addCinemaHeader() {

        if ("cinemaCheck".equals(fromSource)) {
            // Only in cinemaCheck mode: a header showing the cinema stored in preferences, or the
            // Constants defaults if none is stored.
            View view = layoutInflater.inflate(R.layout.current_cinema, null);

            ((TextView) view.findViewById(R.id.tvCinimaTitle)).setText(PrefsUtil.getString(this, "cinema_name", Constants.defaultCinemaName));
            ((TextView) view.findViewById(R.id.tvCinemaAddr)).setText(PrefsUtil.getString(this, "cinema_addr", Constants.defaultCinemaAddr));
            // Added as not selectable, and it shifts item positions in the click handler.
            listView.addHeaderView(view, null, false);

        }


    }

    private void loadCinemas() {
        dbHelper = CinemaDbHelper.getInstance(this);
        requester = ApiClient2.getInstance();
        cinemaList = new LinkedList<CinemaBean>();
        // The adapter wraps cinemaList directly, so changes to that list show after
        // notifyDataSetChanged.
        adapter = new CinemaListAdapter(this, cinemaList);
        listView.setAdapter(adapter);
        cityId = PrefsUtil.getString(this, "city_id", Constants.defaultCityId);
        // Allows the cache on this first load; setIsLoading marks the list busy meanwhile.
        fetchCinemas(true);
        listView.setIsLoading(true);
    }

    private void fetchCinemas(boolean fetchCache) {
        List<CinemaBean> list = null;
        // The database is read only when the caller allows it and the first page is wanted. An
        // empty or missing cache falls through to a network request of 10 cinemas for pageIndex.
        if (fetchCache && pageIndex == 1) {
            list = dbHelper.query(CinemaBean.class, null, null);
        }

        if (list != null && list.size() > 0) {
            listView.onLoadComplete();
            // Shown as cached, which makes showCinemas reset to page 1 and request the network
            // right after.
            showCinemas(list, true);

        } else {
            requester.getCinemaList(cityId, 10, pageIndex, callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Only a different city resets the list: it is cleared, paging restarts at
                        // 1 and the new city is fetched from the network with more pages expected.
                        // A missing "cityid" extra also differs from cityId, so it is handled the
                        // same way.
                        if (!cityId.equals(data.getStringExtra("cityid"))) {
                            cityId = data.getStringExtra("cityid");
                            cityButton.setText(data.getStringExtra("cityname"));
                            LogUtil.logMessage(data.getStringExtra("cityname"));
                            cinemaList.clear();
                            adapter.notifyDataSetChanged();
                            pageIndex = 1;
                            fetchCinemas(false);
                            listView.setIsLoading(true);
                            listView.setHasMore(true);
                        }
                    }
                    break;
            }

        }
    }


    /**
     * The one callback shared by every page request, so it reads pageIndex to know which page came
     * back.
     */
    private final DataCallback callback = new DataCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String result) {
            listView.onLoadComplete();
            // Only the "NetworkTimeout" error changes the footer to a retry message.
            if ("NetworkTimeout".equals(result)) {
                listView.setFootInit(getString(R.string.network_timeout_try));
            }
        }

        @Override
        public void onSuccess(String results) {
            listView.onLoadComplete();
            LogUtil.log("test", results);
            if (!TextUtils.isEmpty(results)) {
                // Only page 1 is cached, and it is written before the rows are shown.
                if (pageIndex == 1) cacheCinemas(results);
                parseAndShow(results, false);

            } else {
                // An empty body on a later page only ends the loading state.
                if (pageIndex == 1) {
                    listView.setFootInit(getString(R.string.network_timeout_try));
                }
            }

        }

    };

    /**
     * Replaces the whole cached table with this page, so the cache never holds more than one page.
     */
    final void cacheCinemas(String results) {
        dbHelper.deleteAll(CinemaBean.class);
        List<CinemaBean> list = JsonParser.parseList(results, CinemaBean.class);
        dbHelper.saveAll(list);
    }

    private void parseAndShow(String results, boolean isFetchedFromCache) {
        List<CinemaBean> list = JsonParser.parseList(results, CinemaBean.class);
        showCinemas(list, isFetchedFromCache);
    }

    /**
     * Page 1 replaces the rows, and any non-empty page appends and advances pageIndex. With 23
     * cinemas the pages hold 10, 10 and 3; the short third page sets the "all shown" footer and
     * leaves pageIndex at 4. With exactly 20, the empty third page reaches the same footer.
     */
    private void showCinemas(List<CinemaBean> list, boolean isFetchedFromCache) {

        DebugLog.info("设置数据,是否来着缓存   " + isFetchedFromCache);
        if (list.size() > 0) {
            if (pageIndex == 1) {
                cinemaList.clear();
            }
            for (CinemaBean cinemaBean : list) {
                cinemaList.add(cinemaBean);
            }
            adapter.notifyDataSetChanged();
            pageIndex++;

        }
        if (cinemaList.size() > 0 && list.size() < 10) {
            listView.setFooterState(false, "已经显示所有影院");
        } else if (cinemaList.size() == 0) {
            // No rows at all gives the not-found footer and stops further loading.
            listView.setFooterState(false, "没有找到影院");
        } else if (list.size() > 0) {
            listView.setFooterState(true, "加载更多");
        }
        // Clears the incoming list after its items have been copied into cinemaList, so the rows
        // on screen are unaffected.
        list.clear();
        if (isFetchedFromCache) {
            // Cached rows are provisional: the network page 1 that follows clears them and refills
            // the list.
            pageIndex = 1;
            fetchCinemas(false);
        }
        // The height is fixed once at its first measured value, so later data changes don't resize
        // the list.
        if (listHeight == 0 && listView.getMeasuredHeight() > 0) {
            listHeight = listView.getMeasuredHeight();
            RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            listParams.height = listHeight;
            listView.setLayoutParams(listParams);
        }

    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.rightBut) {
            intent = new Intent(DistrictCinemaTicketsActivityNew.this, CityLocActivity.class);
            intent.putExtra("from", "cinema");
            // Request code 1 is the case onActivityResult handles.
            startActivityForResult(intent, 1);
            LogUtil.log("test", "转跳到地址选择");
        } else if (id == R.id.back_layout || id == R.id.back) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    /**
     * With a hyphen, the text between the first and second hyphen is returned: "Alpha-Beta" gives
     * "Beta", "A-B-C" gives "B", and "Name-" gives an empty string. Otherwise the first ASCII
     * parenthesised part wins, so "Star (Downtown)" gives "Downtown". Failing that, the first
     * full-width parenthesised part is used. With none of these, the whole name is returned.
     */
    public String extractShortName(String cinemaName) {

        String shortName = cinemaName;
        if (cinemaName.contains("-"))
            shortName = cinemaName.split("-", -1)[1];

        else {
            if (cinemaName.contains("(")) {
                Pattern pattern = Pattern.compile("\\(.*?\\)");
                Matcher matcher = pattern.matcher(cinemaName);
                if (matcher.find()) {
                    // Returns at once, so the full-width check is skipped after an ASCII match.
                    shortName = matcher.group().replaceAll("[()]", "");
                    return shortName;
                }
            }
            if (cinemaName.contains("（")) {
                Pattern pattern = Pattern.compile("\\（.*?\\）");
                Matcher matcher = pattern.matcher(cinemaName);
                if (matcher.find())
                    shortName = matcher.group().replaceAll("[（）]", "");

            }
        }
        return shortName;
    }
}
