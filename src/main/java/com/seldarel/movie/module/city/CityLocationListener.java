/*
 * Handles one location result for the city list screen. On every callback it first stops the
 * activity's location client. On failure it shows a toast and a retry label. On success it stores
 * longitude and latitude as strings in shared preferences and shows the city name with "市"
 * removed.
 */
package com.seldarel.movie.module.city;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.seldarel.movie.util.SharedPrefs;

public class CityLocationListener implements BDLocationListener {

    final CityListActivity activity;

    public CityLocationListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped on success and on failure alike, so locating does not continue
        // after a result arrives.
        if (activity.locationClient != null) {
            activity.locationClient.stop();
        }
        if (location == null || location.getCity() == null) {
            activity.showToast("定位失败");
            activity.locCity.setText("定位失败,点击重试");
        } else {
            SharedPrefs.getInstance(activity.getActivityContext()).putString("baodu_lon", location.getLongitude() + "");
            SharedPrefs.getInstance(activity.getActivityContext()).putString("baodu_llat", location.getLatitude() + "");
            activity.locCity.setText(location.getCity().replace("市", ""));
        }
    }

}
