/*
 * Callback for a screen that receives a loaded list of adverts, alongside the two-string result
 * callback it inherits.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.AdvertsBean;

import java.util.List;

public interface AdvertsListener extends TwoStringListener {
    void onAdvertsLoaded(List<AdvertsBean> dataBeanList);
}
