// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelpay.PayResp: a payment answer's data.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The answer to a PayReq.
 */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return 5;
    }
}
