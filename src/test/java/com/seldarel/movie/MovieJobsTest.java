package com.seldarel.movie;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.activity.GuideActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.SplashActivity;
import com.seldarel.movie.module.cinema.CinemaListActivity;
import com.seldarel.movie.module.city.CityListActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import android.support.v7.widget.RecyclerView;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.widget.RecyclerViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    @Test
    public void guideCityThenCinemaThenMainTabs() {
        AppHost.backend();
        System.setProperty("seldarel.location", "武汉市,30.59,114.30");
        SharedPrefs prefs = SharedPrefs.getInstance(AppHost.app());
        prefs.putInt2("versionCode", -1);
        prefs.putString2("cinema_id", "");
        SplashActivity splash = AppHost.start(SplashActivity.class);
        GuideActivity guide = AppHost.follow();
        ViewPager pager = guide.findViewById(com.seldarel.R.id.vPager);
        pager.setCurrentItem(3);
        AppHost.idle(100);
        guide.findViewById(com.seldarel.R.id.start_btn).performClick();
        CityListActivity city = AppHost.follow();
        TextView loc = city.findViewById(R.id.tvLocCity);
        ListView cityList = city.findViewById(R.id.lvCityList);
        AppHost.until(() -> cityList.getAdapter() != null && "武汉".contentEquals(loc.getText()));
        loc.performClick();
        assertEquals("1903", prefs.getString("city_id"));
        Intent toCinema = AppHost.nextStarted();
        CinemaListActivity cinema = AppHost.start(toCinema);
        RecyclerViewEx list = cinema.findViewById(R.id.recyclerView);
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layout(cinema);
        list.getChildAt(0).performClick();
        assertEquals("3001", prefs.getString("cinema_id"));
        shadowOf(city).receiveResult(toCinema, shadowOf(cinema).getResultCode(), shadowOf(cinema).getResultIntent());
        assertTrue(city.isFinishing());
        shadowOf(guide).receiveResult(new Intent(guide, CityListActivity.class), shadowOf(city).getResultCode(), null);
        MainTabActivity main = AppHost.follow();
        View entry = main.findViewById(com.seldarel.R.id.movie_layout);
        AppHost.idle(2000);
        entry.performClick();
        MovieMainActivity movie = AppHost.follow();
        RecyclerView hot = movie.findViewById(R.id.hot_recyclerView);
        RecyclerView upcoming = movie.findViewById(R.id.upcoming_recyclerView);
        AppHost.until(() -> hot.getAdapter().getItemCount() > 0 && upcoming.getAdapter().getItemCount() > 0);
        AppHost.idle(500);
        layout(movie);
        System.out.println("hot " + hot.getAdapter().getItemCount() + " up " + upcoming.getAdapter().getItemCount());
        dump(movie.getWindow().getDecorView(), "");
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? Integer.toHexString(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
