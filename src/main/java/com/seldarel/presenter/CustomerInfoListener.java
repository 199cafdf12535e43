/*
 * Receives the customer information reply, and takes failures through the inherited two-string
 * result callback.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CustomerInfoBean;

public interface CustomerInfoListener extends TwoStringListener {

    void onCustomerInfoLoaded(BaseDataBean<CustomerInfoBean> data);
}
