/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the
 * device's location. See LocationClient for where the location comes from.
 */
package com.baidu.location;

/**
 * Options of a LocationClient. The stand-in uses the scan span (0 = locate once, else repeat
 * every that many ms); the other options only matter to a real positioning service.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setPriority(int priority) {
    }

    public void setAddrType(String addrType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void disableCache(boolean disable) {
    }
}
