package com.seldarel.xmdatasdk.storage;

/**
 * Holds one tracked event: session and event ids, a timestamp, arguments as one string, a priority
 * value, GPS coordinates as strings and a retry count. Each field carries an annotation with a
 * name string, such as "gps_x" for gpsX. "id", the name on recordId, is what
 * LogDatabase.loadRecords passes to its query.
 */
@org.smixutils.db.a.b(a = "LogData")
public class LogRecord {

    /**
     * recordId has no getter or setter, and within this class only toString reads it.
     */
    @org.smixutils.db.a.a_2(a = "id", c = true)
    private int recordId;

    @org.smixutils.db.a.a_2(a = "sessionId")
    private String sessionId;

    @org.smixutils.db.a.a_2(a = "eventId")
    private String eventId;

    @org.smixutils.db.a.a_2(a = "timestamp")
    private long timestamp;

    @org.smixutils.db.a.a_2(a = "args")
    private String args;

    @org.smixutils.db.a.a_2(a = "value")
    private int value;

    @org.smixutils.db.a.a_2(a = "gps_x")
    private String gpsX;

    @org.smixutils.db.a.a_2(a = "gps_y")
    private String gpsY;

    /**
     * A count kept on each record, separate from the global AnalyticsConfig.tryCount setting.
     */
    @org.smixutils.db.a.a_2(a = "tryCount")
    private int tryCount;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getGpsX() {
        return gpsX;
    }

    public void setGpsX(String gpsX) {
        this.gpsX = gpsX;
    }

    public String getGpsY() {
        return gpsY;
    }

    public void setGpsY(String gpsY) {
        this.gpsY = gpsY;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getTryCount() {
        return tryCount;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }

    /**
     * Labels the fields with their annotation names, such as gps_x, under the heading
     * "SmiDataBean". LogDatabase.saveRecord logs this string after each save.
     */
    @Override
    public String toString() {
        return "SmiDataBean{" +
                "id=" + recordId +
                ", sessionId='" + sessionId + '\'' +
                ", eventId='" + eventId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", args=" + args +
                ", value=" + value +
                ", gps_x=" + gpsX +
                ", gps_y=" + gpsY +
                ", tryCount=" + tryCount +
                '}';
    }

}
