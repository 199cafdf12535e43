/*
 * Receives one page of messages from MsgListPresenter; errors come through the inherited onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.MsgBean;
import com.seldarel.models.PageBaseBean;

public interface MsgView extends TwoStringListener{
    void showMessages(PageBaseBean<MsgBean> bean);
}
