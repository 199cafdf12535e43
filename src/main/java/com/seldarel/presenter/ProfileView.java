/*
 * Receives ProfilePresenter results: loading dismissal, the new portrait URL, nickname and sex.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;

public interface ProfileView extends TwoStringListener {
    void hideLoading();

    void onPortraitUploaded(String portrait);

    void onNickNameUpdated(String nickName);

    void onSexUpdated(String sex);

}
