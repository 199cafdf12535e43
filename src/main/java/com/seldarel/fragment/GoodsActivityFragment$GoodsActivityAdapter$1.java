package com.seldarel.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.models.AdvertsBean;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.HashMap;

/**
 * Handles a tap on an advert. It first logs the click, then opens the advert's detail page.
 */
class GoodsActivityFragment$GoodsActivityAdapter$1 implements AdvertClickListener {
    final GoodsActivityFragment$GoodsActivityAdapter adapter;

    GoodsActivityFragment$GoodsActivityAdapter$1(GoodsActivityFragment$GoodsActivityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        AdvertsBean advert = adapter.adverts.get(position);

        String advertId = advert.getId();
        // An advert without an id is not tracked, but it can still open.
        if (!TextUtils.isEmpty(advertId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("adId", advertId);
            // The simple class name tells analytics which screen the click came from.
            map.put("page", adapter.fragment.getClass().getSimpleName());
            Analytics.trackEvent(adapter.fragment.getActivity(), "adClick", map);
        }

        String url = advert.getDetailUrl();
        // Without a detail URL the tap does nothing beyond tracking.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(adapter.fragment.getActivity(), GoodsWebViewActivity.class);
            intent.putExtra("url", url);
            adapter.fragment.startActivity(intent);
        }
    }
}
