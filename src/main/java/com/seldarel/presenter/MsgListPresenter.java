/*
 * Loads pages of the user's messages and marks messages read through MsgListService, reporting to
 * the MsgView set by setView. Successful loads reach showMessages. A successful mark-read only
 * writes a log line, so the view hears nothing about it. Both calls send errors to onResult.
 * Callbacks check the view when the response arrives, so results are dropped while it is null.
 */
package com.seldarel.presenter;

import com.seldarel.image.DebugLog;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.networking.MsgListService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class MsgListPresenter extends BasePresenter implements Lifecycle {

    private MsgListService service;

    MsgView view;

    public void setView(MsgView view) {
        this.view = view;
    }

    public MsgListPresenter(MsgListService service) {
        this.service = service;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    private int page = 1;
    private String pageSize = "10";

    /**
     * Calls markMsgsRead on the service. A succeeded response only logs the server message through
     * DebugLog, and the view is never told of success, only of errors. The success callback reads
     * bean without a null check.
     */
    public void deleteMessages(Map<String, String> params) {
        service.markMsgsRead(params, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean bean) {
                if (bean.isSucceed()) {
                    DebugLog.log(bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * A page is shown only when the response succeeded, a view is attached and the entity is
     * non-null. Any other success response makes no view call.
     */
    public void loadMessages(Map<String, String> params) {
        service.fetchMyMsgs(params, new ResultCallback<BaseDataBean<PageBaseBean<MsgBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<MsgBean>> bean) {
                if (bean.isSucceed() && view != null) {
                    if (bean.getEntity() != null) {
                        view.showMessages(bean.getEntity());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }
}
