/*
 * Receives user, guess-like goods and message-count results from PersonPresenter. showMsgs takes
 * the full response bean, while the others take unwrapped data.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.UserBean;

import java.util.List;

public interface PersonView extends TwoStringListener{
    void showUser(UserBean entity);

    @Override
    void onResult(String code, String message);

    void showGuessLikes(List<GoodsBean> list);

    void showMsgs(BaseDataBean<MsgBean> bean);

}
