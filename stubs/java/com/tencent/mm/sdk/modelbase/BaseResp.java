// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelbase.BaseResp: the base of an answer's data.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request, handed to IWXAPIEventHandler.onResp.
 */
public abstract class BaseResp {
    /** 0 done, -1 failed, -2 cancelled by the user. */
    public int errCode;
    public String errStr;
    public String transaction;

    /** The command type of the request answered; 5 is a payment. */
    public abstract int getType();
}
