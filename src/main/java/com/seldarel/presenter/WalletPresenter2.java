/*
 * Drives the wallet screen through a WalletService. It loads banners, checks the whitelist,
 * submits a credit application, reads the application status and queries the user's balance
 * information, and sends each reply to a WalletListener. Every success path unwraps the entity and
 * drops the reply silently when the reply or its entity is null. Every failure path goes to
 * onResult(code, message). This class does not override detach, so detach leaves the listener set.
 */
package com.seldarel.presenter;

import com.seldarel.models.AdvertsBean;
import com.seldarel.models.ApplyStatusBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WalletService;

import java.util.List;
import java.util.Map;

public class WalletPresenter2 extends BasePresenter implements Lifecycle {

    private WalletService walletService;
    WalletListener listener;

    public void setListener(WalletListener listener) {
        this.listener = listener;
    }

    public WalletPresenter2(WalletService walletService) {
        this.walletService = walletService;
    }

    public void loadAdverts(Map<String, String> map) {
        walletService.queryBanner(map, new ResultCallback<BaseDataBean<List<AdvertsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<AdvertsBean>> dataBean) {
                // A reply without an entity produces no callback, so the screen should not rely on
                // one to stop a loading state.
                if (listener != null && dataBean != null && dataBean.getEntity() != null) {
                    listener.onAdverts(dataBean.getEntity());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Calls checkWhiteList, whose reply wraps another BaseDataBean; only that inner bean is passed
     * on, through the bean overload of onResult.
     */
    public void loadRawData(Map<String, String> map) {
        walletService.checkWhiteList(map, new ResultCallback<BaseDataBean<BaseDataBean>>() {
            @Override
            public void onSuccess(BaseDataBean<BaseDataBean> result) {
                if (listener != null && result != null && result.getEntity() != null) {
                    // Resolves to onResult(BaseDataBean), not the two-string error overload,
                    // because the argument is a bean.
                    listener.onResult(result.getEntity());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Sends the map through checkCreditApply and reports the returned status to onSubmitApply.
     */
    public void submitApply(Map<String, String> map) {
        walletService.checkCreditApply(map, new ResultCallback<BaseDataBean<ApplyStatusBean>>() {
            @Override
            public void onSuccess(BaseDataBean<ApplyStatusBean> entity) {
                if (listener != null) {
                    if (entity != null && entity.getEntity() != null) {
                        listener.onSubmitApply(entity.getEntity());
                    }
                }
            }

            @Override
              public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Uses checkCreditApplyStatus; the reply goes to onApplyStatus, which is separate from
     * onSubmitApply so the screen can tell a status read from a submission.
     */
    public void loadApplyStatus(Map<String, String> map) {
        walletService.checkCreditApplyStatus(map, new ResultCallback<BaseDataBean<ApplyStatusBean>>() {
            @Override
            public void onSuccess(BaseDataBean<ApplyStatusBean> entity) {
                if (listener != null && entity != null && entity.getEntity() != null) {
                    listener.onApplyStatus(entity.getEntity());
                }
            }

            @Override
             public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Calls queryBalance, whose entity is a UserBean delivered to onUserInfo.
     */
    public void loadUserInfo(Map<String, String> map) {
        walletService.queryBalance(map, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> entity) {
                if (listener != null && entity != null && entity.getEntity() != null) {
                    listener.onUserInfo(entity.getEntity());
                }
            }

            @Override
             public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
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
