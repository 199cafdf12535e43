/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the
 * device's location. See LocationClient for where the location comes from.
 */
package com.baidu.location;

/**
 * One location result: a city with its coordinates, or a failure (error type, no city).
 */
public class BDLocation {
    /** Result type of a location found from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** Result type when no location could be had. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, String city, double latitude, double longitude) {
        this.locType = locType;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    /** The city name, or null when locating failed. */
    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
