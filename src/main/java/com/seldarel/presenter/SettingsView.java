/*
 * Receives the SettingsPresenter response and any error code and message.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;

public interface SettingsView extends TwoStringListener {
    void onSettingsResult(BaseDataBean data);

    @Override
    void onResult(String code, String message);
}
