/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the
 * device's location. It reports the location that the system property "seldarel.location"
 * gives, as "city,latitude,longitude" (e.g. "武汉市,30.59,114.30"), or a failure (a BDLocation of
 * type TypeServerError with no city) when the property is not set or cannot be read.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates on start() and hands the result to the registered listeners on the main thread: once,
 * or every scan span ms until stop().
 */
public class LocationClient {
    public static final String LOCATION_PROPERTY = "seldarel.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // Here any positive scan span repeats, while the Baidu SDK treats a span under 1000 ms
            // as a single location request.
            if (started && option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    /**
     * This stub ignores the context, while the real LocationClient uses it to bind its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    static BDLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",");
            if (parts.length == 3 && parts[0].trim().length() > 0) {
                try {
                    return new BDLocation(BDLocation.TypeNetWorkLocation, parts[0].trim(),
                            Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[2].trim()));
                } catch (NumberFormatException e) {
                    // falls through to the failure
                }
            }
        }
        return new BDLocation(BDLocation.TypeServerError, null, 0, 0);
    }
}
