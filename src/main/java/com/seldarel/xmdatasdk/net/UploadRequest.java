/*
 * A Runnable that posts the log form, parses the reply as BaseBean and sends one result message to
 * the given Handler, which gets it on its own thread.
 */
package com.seldarel.xmdatasdk.net;

import android.os.Handler;

import com.google.gson.Gson;
import com.seldarel.xmdatasdk.bean.BaseBean;
import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Logger;

import java.util.Map;

/**
 * Log upload.
 * POST {base_url}api/analytics/upload, form params: dc, log
 * (log = Uri-encoded records, each "sessionId<>timestamp<>eventId<>args<>value<>gpsX<>gpsY<>{}",
 * the text fields URL-encoded; args = "key=value[]" pairs, key and value URL-encoded).
 * Reply (HTTP 200, JSON): {"code":0,"msg":"ok","data":{"sendConfig":{...}}} (BaseBean); code 0 is
 * success, data may be absent.
 * Handler: what 202 with the BaseBean when data.sendConfig is present, 201 on success without it,
 * 100 on any failure (network, HTTP status, bad JSON, code != 0).
 */
public class UploadRequest implements Runnable {
    private final Handler handler;
    private final Map<String, String> params;

    public UploadRequest(Handler handler, Map<String, String> params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            String body = NetworkManager.post(Constants.getUploadUrl(), params);
            Logger.debug("upload reply: " + body);
            BaseBean bean = new Gson().fromJson(body, BaseBean.class);
            // The code is checked first, so a non-zero code gives 100 even when the reply carries
            // sendConfig. A missing code reads as 0 and passes.
            if (bean == null || bean.getCode() != 0) {
                handler.obtainMessage(100).sendToTarget();
            } else if (bean.getData() != null && bean.getData().getSendConfig() != null) {
                // The whole BaseBean is sent, so the receiver reaches sendConfig through getData.
                handler.obtainMessage(202, bean).sendToTarget();
            } else {
                handler.obtainMessage(201).sendToTarget();
            }
        } catch (Exception e) {
            // Any exception, whether from the network, the status check or parsing, ends in 100,
            // so one message is always sent.
            Logger.error("upload failed", e);
            handler.obtainMessage(100).sendToTarget();
        }
    }
}
