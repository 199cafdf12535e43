/*
 * A Runnable that posts the status form, parses the reply as ConfigResponse and reports the
 * outcome to a Handler. The result is handled on the Handler's thread, while the request runs
 * wherever run is called.
 */
package com.seldarel.xmdatasdk.net;

import android.os.Handler;

import com.google.gson.Gson;
import com.seldarel.xmdatasdk.bean.ConfigResponse;
import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Logger;

import java.util.HashMap;

/**
 * Status report.
 * POST {base_url}api/analytics/status, form params: dc, lastSuccTime, lastFailTime, toSendCount
 * (dc = Uri-encoded device fields joined by "<>"; the times are epoch ms, 0 when none).
 * Reply (HTTP 200, JSON): {"sendConfig":{"sendOnStart":0,"sendInterval":600,"maxLogCount":20,
 * "tryCount":1,"netType":0}} (ConfigResponse).
 * Handler: what 202 with the ConfigResponse; 201 when the reply has no sendConfig; 100 on failure.
 */
public class RequestTask implements Runnable {
    private final Handler handler;
    private final HashMap<String, String> params;

    public RequestTask(Handler handler, HashMap<String, String> params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            String body = NetworkManager.post(Constants.getStatusUrl(), params);
            Logger.debug("status reply: " + body);
            ConfigResponse response = new Gson().fromJson(body, ConfigResponse.class);
            // Gson parses an empty body to null, so an empty body and a reply without sendConfig
            // both give 201.
            if (response != null && response.getSendConfig() != null) {
                handler.obtainMessage(202, response).sendToTarget();
            } else {
                handler.obtainMessage(201).sendToTarget();
            }
        } catch (Exception e) {
            Logger.error("status report failed", e);
            handler.obtainMessage(100).sendToTarget();
        }
    }
}
