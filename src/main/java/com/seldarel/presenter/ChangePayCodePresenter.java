/*
 * Forwards pay-code change and verification requests to a ChangePayCodeService and relays each
 * reply to the registered ChangePayCodeListener. Set the listener with setListener before issuing
 * a request, or replies are dropped. Both requests share one error path, onResult(code, message).
 * After detach the listener is null, so a reply that arrives later is ignored.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.networking.ChangePayCodeService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class ChangePayCodePresenter extends BasePresenter implements Lifecycle {

    private static final String TAG = ChangePayCodePresenter.class.toString();
    private ChangePayCodeService changePayCodeService;
    /**
     * Package-private and checked for null in every callback, since a reply can arrive after
     * detach has cleared it.
     */
    ChangePayCodeListener listener;


    public ChangePayCodePresenter(ChangePayCodeService changePayCodeService) {
        this.changePayCodeService = changePayCodeService;
        
    }

    public void setListener(ChangePayCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the caller's map unchanged to requestPayCode; a success reply reaches onChangePayCode
     * with the whole bean and is not checked for null here.
     */
    public void changePayCode(Map<String, String> map) {
        changePayCodeService.requestPayCode(map, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean entity) {
                if (listener != null) {
                    listener.onChangePayCode(entity);
                }
            }

            @Override
               public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode,errorMsg);
                }
            }
        });
    }

    /**
     * Sends the map through the service's resetPayPassword, and a success reply is reported to
     * onVerifyPayCode.
     */
    public void verifyPayCode(Map<String, String> map) {
        changePayCodeService.resetPayPassword(map, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean entity) {
                if (listener != null) {
                    listener.onVerifyPayCode(entity);
                }
            }

            @Override
              public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode,errorMsg);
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

    /**
     * Clearing the listener makes replies that arrive after the screen is gone do nothing.
     */
    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}
