/*
 * Gson holder. getSendConfig returns null when the reply lacks sendConfig.
 */
package com.seldarel.xmdatasdk.bean;

/**
 * Reply of the status report: {"sendConfig":{...}}.
 */
public class ConfigResponse {
    private SendConfigBean sendConfig;

    public SendConfigBean getSendConfig() {
        return sendConfig;
    }
}
