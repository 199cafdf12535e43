/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the
 * device's location. See LocationClient for where the location comes from.
 */
package com.baidu.location;

/**
 * Receives each location result of a LocationClient.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
