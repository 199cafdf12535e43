/*
 * Fetches the adverts for one ad placement through AdvertListService and forwards the outcome to
 * an AdvertsListener set with setListener. While that listener is null, either before setListener
 * or after detach, every response is ignored.
 */
package com.seldarel.presenter;

import com.seldarel.models.AdvertsBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.ResultCallback;

import java.util.List;

public class AdvertListPresenter extends BasePresenter
        implements Lifecycle {

    private AdvertListService service;
    /**
     * Receiver of results; null until setListener runs and again after detach.
     */
    AdvertsListener listener;

    public AdvertListPresenter(AdvertListService service) {
        super();
        this.service = service;
    }

    public void setListener(AdvertsListener listener) {
        this.listener = listener;
    }

    /**
     * Only a non-null entity list reaches onAdvertsLoaded; a null list is dropped without calling
     * the listener, while errors go to onResult.
     */
    public void loadAdverts(String adPlace) {
        service.loadAdverts(adPlace, new ResultCallback<BaseDataBean<List<AdvertsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<AdvertsBean>> data) {
                if (listener != null) {
                    List<AdvertsBean> advertsBeans = data.getEntity();
                    if (advertsBeans != null) {
                        listener.onAdvertsLoaded(advertsBeans);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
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

    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}
