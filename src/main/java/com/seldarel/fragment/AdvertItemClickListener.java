/*
 * Handles a banner tap in two independent steps: first an analytics event carrying the advert id
 * and the fragment's class name, then a GoodsWebViewActivity launch with the detail URL. Each step
 * runs only when its own string is non-null and non-empty. So a tap can log without navigating,
 * navigate without logging, or do nothing.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.HashMap;

/**
 * Tap on one of GoodsListHFragment's header banners: logs the click, then opens the advert's
 * detail page.
 */
class AdvertItemClickListener implements View.OnClickListener {
    final GoodsListHFragment fragment;
    private final String advertId;
    private final String detailUrl;

    AdvertItemClickListener(GoodsListHFragment fragment, String advertId, String detailUrl) {
        this.fragment = fragment;
        this.advertId = advertId;
        this.detailUrl = detailUrl;
    }

    @Override
    public void onClick(View v) {
        // An advert without an id is not tracked, but it can still open.
        if (!TextUtils.isEmpty(advertId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("adId", advertId);
            map.put("page", fragment.getClass().getSimpleName());
            Analytics.trackEvent(fragment.getActivity(), "adClick", map);
        }
        if (!TextUtils.isEmpty(detailUrl)) {
            Intent intent = new Intent(fragment.getActivity(), GoodsWebViewActivity.class);
            // The URL travels under the extra key "url", which the receiving activity has to read
            // with that same key.
            intent.putExtra("url", detailUrl);
            fragment.startActivity(intent);
        }
    }
}
