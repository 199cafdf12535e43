/*
 * Handles a tap on a home-page advert or goods slot. It first logs an analytics event when an
 * advert id is present, then turns the stored URL string into a screen to open. An empty string
 * opens the movie home for a result, and a string that parses as a URL opens the in-app web view.
 * Other strings are read as underscore-separated codes for a goods list or a film's details. The
 * context comes from the owning adapter's weak reference and must be an Activity for the
 * empty-string case.
 */
package com.seldarel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldarel.activity.GoodsListActivity;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.fragment.GoodsListHFragment;
import com.seldarel.movie.module.details.FilmDetailsActivity;
import com.seldarel.movie.module.main.MovieMainActivity;
import com.seldarel.xmdatasdk.device.Analytics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

class HomeAdClickHandler implements View.OnClickListener {
    final HomeAdvertAdapter adapter;
    private String url;
    private String title;
    private String adId;

    public HomeAdClickHandler(HomeAdvertAdapter adapter, String title, String url, String adId) {
        this.adapter = adapter;
        this.url = url;
        this.title = title;
        this.adId = adId;
    }

    @Override
    public void onClick(View v) {
        // Goods slots pass a null id, so only banner taps are tracked.
        if (!TextUtils.isEmpty(adId)) {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("adId", adId);
            paras.put("page", "HomeFragment");
            Analytics.trackEvent(adapter.contextRef.get(), "adClick", paras);
        }

        Intent intent = null;
        // Request code 2 lets the launching activity recognise this result in onActivityResult.
        if (TextUtils.isEmpty(url)) {
            Intent intent1 = new Intent(adapter.contextRef.get(), MovieMainActivity.class);
            ((Activity)adapter.contextRef.get()).startActivityForResult(intent1, 2);
            return;
        }

        boolean isWebAddress = true;
        try {
            // java.net.URL accepts only strings with a known protocol, so a bare code such as a
            // movie or classId string fails here and falls through to the checks below.
            new URL(url);
        } catch (MalformedURLException e){
            isWebAddress = false;
            e.printStackTrace();
        }

        if(isWebAddress) {
            intent = new Intent(adapter.contextRef.get(), GoodsWebViewActivity.class);
            intent.putExtra("url", url.contains("http://") || url.contains("https://") ? url : "http://" + url);
        } else if (url.contains("classId")) {
            // format: <prefix>_<advertType>_<classId>
            String[] params = url.split("_");
            // Example: "classId_5_12" splits into three parts, giving advertType 5 and classId 12;
            // a string with two parts or fewer opens nothing.
            if (params.length > 2) {
                intent = new Intent(adapter.contextRef.get(), GoodsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fragment_name", GoodsListHFragment.class.getSimpleName());
                bundle.putString("title", title);
                bundle.putString("advertType", params[1]);
                bundle.putString("classId", params[2]);
                intent.putExtras(bundle);
            }
        } else if (url.contains("movie")) {
            // format: movie_<filmId>
            String[] params = url.split("_");
            // Example: "movie_88" gives film_id 88, while a string with no underscore opens
            // nothing. A string that also contains classId never reaches this branch, because that
            // branch is tested first.
            if (params.length > 1) {
                intent = new Intent(adapter.contextRef.get(), FilmDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("film_id", params[1]);
                intent.putExtras(bundle);
            }
        }
        // The intent stays null when no branch matched or there were too few parts, and the tap
        // then does only the tracking above.
        if (null != intent) {
            adapter.contextRef.get().startActivity(intent);
        }
    }
}
