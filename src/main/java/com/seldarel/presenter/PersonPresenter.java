/*
 * Loads the person screen's data through PersonPageService: guess-like goods, user info and
 * message counts. Each result goes to the PersonView set by setView. The three requests are
 * independent and can be issued in any order. Each callback checks the view when its response
 * arrives, and errors from every call go to onResult.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GuessLikeBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.UserBean;
import com.seldarel.networking.PersonPageService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class PersonPresenter extends BasePresenter implements Lifecycle {

    private PersonPageService service;

    PersonView view;

    public void setView(PersonView view) {
        this.view = view;
    }

    public PersonPresenter(PersonPageService service) {
        this.service = service;
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Only a succeeded response is used. Only the list inside its entity reaches showGuessLikes,
     * not the surrounding bean.
     */
    public void loadGuessLikes(Map<String, String> params) {
        service.fetchMyLikes(params, new ResultCallback<BaseDataBean<GuessLikeBean>>() {
            @Override
            public void onSuccess(BaseDataBean<GuessLikeBean> bean) {
                if (bean.isSucceed() && view != null) {
                    view.showGuessLikes(bean.getEntity().getList());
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
     * Any non-null response passes its entity to showUser whether or not it succeeded.
     */
    public void loadUser(Map<String, String> params) {
        service.fetchUserInfo(params, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> bean) {
                if (view != null && bean != null) {
                    view.showUser(bean.getEntity());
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
     * The whole response, not just its entity, goes to showMsgs, so the view does its own success
     * check.
     */
    public void loadMsgs(Map<String, String> params) {
        service.fetchMyMsgCounts(params, new ResultCallback<BaseDataBean<MsgBean>>() {
            @Override
            public void onSuccess(BaseDataBean<MsgBean> bean) {
                if (view != null) {
                    view.showMsgs(bean);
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
