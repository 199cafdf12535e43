/*
 * Sends one request through SettingService and passes the raw response to a SettingsView, with
 * errors going to onResult.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.SettingService;

import java.util.Map;

public class SettingsPresenter extends BasePresenter
        implements Lifecycle {
    /**
     * Receiver set by setListener; while it is null, responses are ignored.
     */
    SettingsView listener;
    private SettingService service;

    public SettingsPresenter(SettingService service) {
        this.service = service;
    }

    public void setListener(SettingsView listener) {
        this.listener = listener;
    }


    /**
     * Calls the service's logout with the given parameters. A null response is dropped, and the
     * succeeded flag is not checked here.
     */
    public void loadSettings(Map<String, String> requestParams) {
        service.logout(requestParams, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null && data != null) {
                    listener.onSettingsResult(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
