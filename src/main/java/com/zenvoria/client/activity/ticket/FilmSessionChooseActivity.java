/*
 * Shows one film's showtimes at the cinema stored in preferences, with one swipeable page per date
 * and a tab strip above. onCreate binds views, fills the cinema header from preferences, reads the
 * film id and title from the intent, and requests sessions. The callback parses the reply into
 * showing, and showSessions builds one ListView page per date entry. Tapping a showtime opens seat
 * selection with request code 101; an OK result from it closes this screen as well. Tapping the
 * cinema header opens cinema choice with code 100; an OK result refreshes the header and reloads
 * sessions for the new cinema, keeping the same film.
 */
package com.zenvoria.client.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.adapter.SessionListAdapter;
import com.zenvoria.client.adapter.SessionPagerAdapter;
import com.zenvoria.client.activity.DistrictCinemaTicketsActivityNew;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.ticket.Showing;
import com.zenvoria.client.config.Constants;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 影院排期选择
 */
public class FilmSessionChooseActivity extends BaseActivity {
    /**
     * Pager holding one page per date entry of showing; pageChangeListener records its selection
     * in currentPage.
     */
    ViewPager sessionPager;
    int currentPage;

    Vector<Showing.ShowingDateItem> dateItems = new Vector<Showing.ShowingDateItem>();
    /**
     * Page views handed to SessionPagerAdapter; showSessions fills them and reloadSessions clears
     * them before a new load.
     */
    private List<View> pageViews = new ArrayList<View>();
    private String showTipKey = "sessionShowtip";
    private SessionPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private ApiClient2 sessionService;
    private RelativeLayout cinemaDetailLayout;
    private View backLayout;// 左上角返回
    private Button backButton;
    private TextView titleText;
    private TextView emptyTipView;

    private String filmId;
    String filmTitle;

    private String cinemaId; // 影院ID
    Showing showing; // 当前影院当前电影的排期

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_session_choose);

        // Views must be bound first, because showCinemaInfo and initData write into them and the
        // request callback later toggles their visibility.
        initViews();
        showCinemaInfo();
        initData();
    }

    /**
     * Writes the cinema name and address saved in preferences under cinema_name and cinema_addr,
     * falling back to the Constants defaults when none are stored. It runs again after the cinema
     * is changed.
     */
    private void showCinemaInfo() {
        ((TextView) findViewById(R.id.tvCinimaTitle)).setText(PrefsUtil.getString(this, "cinema_name", Constants.DEFAULT_CINEMA_NAME));
        ((TextView) findViewById(R.id.tvCinemaAddr)).setText(PrefsUtil.getString(this, "cinema_addr", Constants.DEFAULT_CINEMA_ADDR));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back); // 返回按钮
        backLayout = findViewById(R.id.back_layout); // 返回按钮layout
        titleText = (TextView) findViewById(R.id.titleText);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pageindicator);
        cinemaDetailLayout = (RelativeLayout) findViewById(R.id.rlCinemaDetail);
        emptyTipView = (TextView) findViewById(R.id.tvNotFilmSessionTip);

        sessionPager = (ViewPager) findViewById(R.id.vpFilmSession);
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        cinemaDetailLayout.setOnClickListener(this);
        sessionPager.setOnPageChangeListener(pageChangeListener);
    }

    private void initData() {
        intent = getIntent();
        filmId = intent.getStringExtra("film_id");
        filmTitle = intent.getStringExtra("title");
        titleText.setText(filmTitle);
        // The cinema comes from preferences rather than the intent, with "1" as the fallback id
        // when none has been saved.
        cinemaId = PrefsUtil.getString(this, "cinema_id", "1");
        sessionService = ApiClient2.getInstance();
        loadSessions();
    }
    
    /**
     * Runs after the cinema picker returns OK: rereads the cinema id, drops the old pages if any
     * were shown, then requests sessions for the same film.
     */
    private void reloadSessions(){
        //影院信息更新完毕 电影ID不变
        cinemaId = PrefsUtil.getString(this, "cinema_id", "1");
        
        // Pages exist only when an earlier load produced date entries, and in that case
        // showSessions has already created pagerAdapter, so the notify call has an adapter to act
        // on.
        if(showing != null && showing.entity!=null && showing.entity.size()>0){
            pageViews.clear();
            sessionPager.removeAllViews();
            //批量操作数据源后，调用一下刷新方法：
            pagerAdapter.notifyDataSetChanged();
        }
        LogUtil.info("pageview_size", sessionPager.getChildCount()+"");
        loadSessions();
    }

    /**
     * Builds the pager from showing. With no date entries it shows the empty tip; otherwise each
     * entry, in order, becomes one inflated ListView page whose adapter holds that date's
     * showtimes, so three dates give three pages and three tabs.
     */
    final void showSessions() {
        if (showing == null || showing.entity == null
                || showing.entity.size() == 0) {
            showEmptyTip();
        } else {
            tabStrip.setVisibility(View.VISIBLE);
            sessionPager.setVisibility(View.VISIBLE);
            emptyTipView.setVisibility(View.GONE);

            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < showing.entity.size(); i++) {
                final View pageView = inflater.inflate(R.layout.listview_film_session, null);
                final ListView lvSession = (ListView)pageView.findViewById(R.id.lvFilmSession);
                final SessionListAdapter adapter = new SessionListAdapter(this, showing.entity.get(i).getShowing());
                lvSession.setAdapter(adapter);
                lvSession.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped showtime is passed as the seatItem extra; the result comes
                        // back to onActivityResult under code 101.
                        Showing.ShowingDateItem item = adapter.getShowingItem(position);
                        intent = new Intent(FilmSessionChooseActivity.this, CinemaSeatSelectActivity.class);
                        intent.putExtra("seatItem", item);
                        intent.putExtra("filmName", filmTitle);
                        startActivityForResult(intent, 101);
                    }
                });
                pageViews.add(pageView);
            }
            LogUtil.info("mPageViewList.size", pageViews.size());
            // A new adapter is built on every load, pairing the page views with the same date
            // entries so tab titles line up with pages.
            pagerAdapter = new SessionPagerAdapter(pageViews, showing.entity);
            sessionPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(sessionPager);

            // Tab selections are forwarded to the pager, so tapping a date switches to that page.
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    sessionPager.setCurrentItem(position);
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
            });
            onSessionsShown();
        }
    }

    /**
     * Shows the loading indicator and starts the request; the outcome arrives in sessionCallback.
     */
    private void loadSessions() {
        showLoadingIfStarted();
        sessionService.fetchSessions(cinemaId, filmId, sessionCallback);
    }

    DataCallback sessionCallback = new DataCallback() {
        @Override
        public void onStart() {
            showLoadingIfStarted(true);
        }

        @Override
        public void onSuccess(String rawText) {
            dismissLoading();

            // A non-empty reply is read as JSON with a status code: 1 means success, and any other
            // code shows the server message and the empty tip.
            if (!TextUtils.isEmpty(rawText)) {
                int code = ResponseParser.getCode(rawText);
                if (code == 1) {
                    showing = (Showing) JsonParser.parseObject(rawText, (Type) Showing.class);
                    showSessions();
                    LogUtil.debug("test", showing.msg);
                } else {
                    showPopupMessage(ResponseParser.getMessage(rawText));
                    showEmptyTip();
                }
            } else {
                // An empty body is handled like a timeout, with the empty tip plus the timeout
                // toast.
                showEmptyTip();
                showToast(getString(R.string.msg_network_timeout), false);
            }
        }

        @Override
        public void onFailure(String rawText) {
            // On failure only the dialogs are closed and a toast is shown; the tab strip and pager
            // keep their current visibility.
            dismissDialogs();
            showToast(getString(R.string.msg_network_timeout), false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both result paths require RESULT_OK, so a cancelled seat selection or cinema choice
        // leaves this screen unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == 101){
                finish();
            }else if(requestCode == 100){
                showCinemaInfo();
                reloadSessions();
            }
        }
    }
    
    private void onSessionsShown(){
    }

    /**
     * Hides the tabs and pager so only the no-session tip is visible; used for empty data, error
     * codes and empty replies.
     */
    final void showEmptyTip(){
        tabStrip.setVisibility(View.GONE);
        sessionPager.setVisibility(View.GONE);

        emptyTipView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_layout:
            case R.id.back:
                finish();
                break;
            // The from extra marks this as a cinema check; its OK result comes back under code 100
            // and triggers reloadSessions.
            case R.id.rlCinemaDetail:
                intent = new Intent(this, DistrictCinemaTicketsActivityNew.class);
                intent.putExtra("from", "cinemaCheck");
                startActivityForResult(intent, 100);
                break;

            default:
                break;
        }
    }
    
    // 排期页切换监听器
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int arg0) {
            currentPage = arg0;
        }

        public void onPageScrollStateChanged(int arg0) {
        }
    };
}
