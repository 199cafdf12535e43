/*
 * Lets the user choose a city from an indexed list or from the name shown in the location label.
 * onCreate injects the presenter and initData wires the views and clicks. initView starts a
 * one-shot location request and asks the presenter for cities. showCities groups the cities by
 * first code and builds the adapter, the pinned header and the side index. Choosing a city saves
 * it to preferences and then routes on the "from" extra. onDestroy unregisters the location
 * listener and stops the client.
 */
package com.seldarel.movie.module.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.model.CityBean;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.util.DensityUtils;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.TitleBar;
import com.seldarel.movie.widget.pinnedheader.CodeListViewIndex;
import com.seldarel.movie.widget.pinnedheader.IndexSelectListener;
import com.seldarel.movie.widget.pinnedheader.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CityListActivity extends BaseMovieActivity implements CityView {

    private TitleBar titleBar;

    @Inject
    CityPresenterImpl presenter;

    PinnedHeaderListView listView;
    TextView locCity;
    private TextView loadingView;
    /**
     * Null until showCities runs; the location-label click checks it before matching.
     */
    List<CityBean> cities;

    private CityAdapter adapter;

    private String type;

    public LocationClient locationClient = null;

    /**
     * Created with the activity; registered on the client in initView and unregistered in
     * onDestroy.
     */
    public CityLocationListener locationListener = new CityLocationListener(this);
    private RelativeLayout listLayout;
    private List<String> sectionCodes;
    private List<Integer> sectionPositions;
    /**
     * Maps each first code to the index of its first city, for jumps from the side index.
     */
    Map<String, Integer> codePositions;
    private String from="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_loc_activity);
        buildComponent(this).injectCityList(this);

        initData();
        initView();

    }

    @Override protected void initData() {

        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle(getResources().getString(R.string.m_city_loc));
        listView = (PinnedHeaderListView) findView(R.id.lvCityList);
        loadingView = (TextView) findView(R.id.tvLoadding);
        locCity = (TextView) findView(R.id.tvLocCity);
        listLayout = (RelativeLayout) findView(R.id.rlist);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position indexes cities directly.
                selectCity(cities.get(position).getCityId(), cities.get(position).getCityName());
            }
        });

        locCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text sets the state. The locating text means a lookup is running. Text
                // starting with "定位失败" restarts location. Any other text is treated as a city
                // name.
                if (locCity.getText().equals(getResources().getString(R.string.city_locing))) {
                    showToast("定位中,请稍后");
                }else if(locCity.getText().toString().startsWith("定位失败")){
                    locCity.setText(getString(R.string.city_locing));
                    locationClient.start();
                } else {
                    if (null != cities) {
                        String cityId = null;
                        // The label must equal a loaded city name exactly. With no match, the
                        // click does nothing.
                        for (int i = 0; i < cities.size(); i++) {
                            if (locCity.getText().equals(cities.get(i).getCityName())) {
                                cityId = cities.get(i).getCityId();
                                break;
                            }
                        }
                        if (null != cityId)
                            selectCity(cityId, locCity.getText().toString());
                    } else {
                        showToast("城市数据加载中,请稍后");
                    }
                }
            }
        });

    }

    private void selectCity(String cityId, String cityName) {

        // Saved before routing, so a cinema list started from here reads the new city_id.
        SharedPrefs.getInstance(getActivityContext()).putString("city_id", cityId);
        SharedPrefs.getInstance(getActivityContext()).putString("city_name", cityName);

        // "cinema" returns the id and name to the opener. "smilife" opens the cinema list with
        // request 1001, and its OK result closes this screen in onActivityResult. Any other value
        // starts the cinema list and closes this screen.
        if("cinema".equals(from)){

            Intent intent = new Intent();
            intent.putExtra("cityid",cityId);
            intent.putExtra("cityname",cityName);
            setResult(RESULT_OK,intent);
            finish();
        } else if ("smilife".equals(from)) {
            Intent intent = new Intent(this, CinemaListActivity.class);
            intent.putExtra("from", "smilife");
            startActivityForResult(intent, 1001);
        } else {
            startActivity(new Intent(this, CinemaListActivity.class));
            finish();
        }
    }


    @Override protected void initView() {

        type = getIntent().getStringExtra("type");

        // Whatever the intent carried, loading always uses type "show".
        type = "show";
        // The listener and the options are set before start; scan span 0 makes this a single
        // lookup.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        initLocationOption();
        locationClient.start();

        // selectCity reads this value later, when the user picks.
        from = getIntent().getStringExtra("from");
        presenter.loadCities(type);

    }


    @Override public void showCities(List<CityBean> cities) {

        // Section data is rebuilt on every call, and an empty list produces no sections. Cities
        // must arrive sorted by first code. A code split into two runs gets two sections, and
        // codePositions keeps the later run. Codes A, A, B, C, C give sectionCodes [A, B, C] and
        // sectionPositions [0, 2, 3].
        sectionCodes = new ArrayList<String>();
        sectionPositions = new ArrayList<Integer>();
        codePositions = new HashMap<>();
        this.cities = cities;
        for (int i = 0; i < this.cities.size(); i++) {
            if (i == 0) {
                sectionCodes.add(this.cities.get(i).getFirstCode());
                sectionPositions.add(0);
                codePositions.put(this.cities.get(i).getFirstCode(), i);
            } else if (!this.cities.get(i).getFirstCode().equals(this.cities.get(i - 1).getFirstCode())) {
                sectionCodes.add(this.cities.get(i).getFirstCode());
                sectionPositions.add(i);
                codePositions.put(this.cities.get(i).getFirstCode(), i);
            }


        }
        adapter = new CityAdapter(this, this.cities, sectionCodes, sectionPositions);
        listView.setAdapter(adapter);

        // The adapter doubles as scroll listener, so scrolling updates the pinned header.
        listView.setOnScrollListener(adapter);

        listView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.city_index_header, listView, false));

        // Selecting a code in the side index jumps to the first city with that code. Codes missing
        // from codePositions are ignored.
        CodeListViewIndex index = new CodeListViewIndex(this, sectionCodes, new IndexSelectListener() {
            @Override public void onLetterSelected(String code) {
                if (null != codePositions.get(code)) {

                    listView.setSelection(codePositions.get(code));
                }
            }
        });

        // The index is 35dp wide, full height, and aligned to the right edge of the list layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(getActivityContext(), 35.0f), ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        listLayout.addView(index, layoutParams);

    }

    @Override public void showLoading() {

        loadingView.setVisibility(View.VISIBLE);

    }

    @Override public void hideLoading() {

        loadingView.setVisibility(View.GONE);
    }

    @Override public void onData(CityPresenter presenter) {

    }

    @Override public void onMessage(int code, String message) {

        // Presenter messages appear as toasts.
        showToast(message);

    }

    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setEnableSimulateGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setPriority(2);
        option.setScanSpan(0);//0即仅定位一次
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setOpenGps(true);//使用gps
        option.setIsNeedAddress(true);//需要地址信息
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setNeedDeviceDirect(false);//不需要设备方向结果
        option.setLocationNotify(false);//gps有效时不按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//stop的时候不杀死定位SDK的进程
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);//收集CRASH信息
        option.disableCache(true);//禁止启用缓存定位

        locationClient.setLocOption(option);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is detached and the client stopped, so location callbacks no longer reach
        // this destroyed activity.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        if (cities != null) {
            // Clearing in place also empties the adapter's rows, since both hold this same list
            // object.
            cities.clear();
            cities = null;
        }
        adapter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // When a cinema list opened in "smilife" mode returns OK, this screen also reports OK and
        // closes. Both screens close together.
        if(requestCode==1001&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }

    }
}
