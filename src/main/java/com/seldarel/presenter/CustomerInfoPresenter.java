/*
 * Requests customer information from a WalletCustomerService and forwards the reply to a
 * CustomerInfoListener. Failures go to the inherited onResult. This class does not override
 * detach, so detach leaves the listener set.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CustomerInfoBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WalletCustomerService;

import java.util.Map;

public class CustomerInfoPresenter extends BasePresenter implements Lifecycle {

    private WalletCustomerService customerService;
    CustomerInfoListener listener;


    public CustomerInfoPresenter(WalletCustomerService customerService) {
        this.customerService = customerService;
    }

    public void setListener(CustomerInfoListener listener) {
        this.listener = listener;
    }

    /**
     * The whole wrapper bean is handed on, not just its entity, so the listener must check success
     * and a null entity itself.
     */
    public void loadCustomerInfo(Map<String, String> map) {
        customerService.fetchCustomerInfo(map, new ResultCallback<BaseDataBean<CustomerInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<CustomerInfoBean> result) {
                if (listener != null) {
                    // Only a null reply is filtered out here.
                    if (result != null)
                        listener.onCustomerInfoLoaded(result);
                }
            }

            @Override
            public void onError(String errorCode,String msg) {
                if (listener != null) {
                    listener.onResult(errorCode,msg);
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
