/*
 * Gson fills these fields from the reply. A key the JSON lacks leaves its int at 0, since this
 * class sets no defaults. The getters only read.
 */
package com.seldarel.xmdatasdk.bean;

/**
 * The server's send configuration: {"sendOnStart":0,"sendInterval":600,"maxLogCount":20,
 * "tryCount":1,"netType":0} (sendInterval in seconds).
 */
public class SendConfigBean {
    private int sendOnStart;
    private int sendInterval;
    private int maxLogCount;
    private int tryCount;
    private int netType;

    public int getSendOnStart() {
        return sendOnStart;
    }

    public int getSendInterval() {
        return sendInterval;
    }

    public int getMaxLogCount() {
        return maxLogCount;
    }

    public int getTryCount() {
        return tryCount;
    }

    public int getNetType() {
        return netType;
    }
}
