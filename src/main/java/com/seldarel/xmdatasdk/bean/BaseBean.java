/*
 * Gson fills the private fields by reflection. msg is parsed but has no getter, and a reply
 * without code reads as 0.
 */
package com.seldarel.xmdatasdk.bean;

/**
 * Reply of the log upload: {"code":0,"msg":"ok","data":{"sendConfig":{...}}}; code 0 is success,
 * data may be absent.
 */
public class BaseBean {
    private int code;
    private String msg;
    private ConfigResponse data;

    public int getCode() {
        return code;
    }

    public ConfigResponse getData() {
        return data;
    }
}
