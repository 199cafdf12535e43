/*
 * Receives the network location callbacks registered by DeviceInfo.requestLocation, copies any fix
 * into DeviceInfo.lastLocation and then stops updates, so location is gathered at most once per
 * registration. onLocationChanged, onProviderEnabled and onProviderDisabled all call
 * DeviceInfo.stopLocation, which clears the shared locationManager; onStatusChanged only logs.
 */
package com.seldarel.xmdatasdk.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.seldarel.xmdatasdk.util.Logger;

final class DeviceLocationListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        Logger.info(" onLocationChanged."+"location = " + location);
        // A null fix keeps the earlier cached location, but updates are still stopped.
        if(location != null) {
            DeviceInfo.lastLocation = location;
        }
        DeviceInfo.stopLocation();
    }

    // 当定位提供者状态发生改变时触发
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.info("onStatusChanged() called with " + "provider = [" + provider + "], status = [" + status + "], extras = [" + extras + "]");
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                Logger.info("OUT_OF_SERVICE");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                Logger.info("TEMPORARILY_UNAVAILABLE");
                break;
            case LocationProvider.AVAILABLE:
                Logger.info("AVAILABLE");
                break;
            default:
                break;
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.info("onProviderEnabled() called with " + "provider = [" + provider + "]");
        try {
            // The null check is needed because an earlier stopLocation may already have cleared
            // the manager; the provider's last known fix is taken instead of waiting for an
            // update.
            if (null != DeviceInfo.locationManager) {
                Location location = DeviceInfo.locationManager.getLastKnownLocation(provider);
                if(location != null) {
                    DeviceInfo.lastLocation = location;
                }
                DeviceInfo.stopLocation();
                Logger.info(" onProviderEnabled."+"location = " + location);
            }
        } catch (SecurityException e) {
            DeviceInfo.stopLocation();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.info("onProviderDisabled() called with " + "provider = [" + provider + "]");
        DeviceInfo.stopLocation();
    }
}
