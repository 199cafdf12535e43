/*
 * Searches goods by keyword one page at a time through GoodsListService and reports to a
 * GoodsListView. loadGoods always requests page 1 and cancels the service's pending request first,
 * while loadMoreGoods asks for the page after currentPage. Both callbacks then overwrite
 * currentPage and totalCount from the response, so the next loadMoreGoods depends on the last
 * response received. Page size and sort settings are sent as strings with every request, so the
 * setters only affect later calls.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListPresenter extends BasePresenter
        implements Lifecycle {

    /**
     * Defaults sent with every search until changed: ten items per page, sortType "3", descending
     * order.
     */
    private String pageSize = "10";
    private String orderType = "desc";
    private String sortType = "3";

    GoodsListView listener;
    private GoodsListService service;
    public int totalCount;
    /**
     * Page number of the last response; loadMoreGoods requests this plus one, so 1 gives "2".
     */
    int currentPage = 1;


    public GoodsListPresenter(GoodsListService service) {
        super();
        this.service = service;
    }

    public void setListener(GoodsListView listener) {
        this.listener = listener;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setSortOrder(String sortType, String orderType) {
        this.orderType = orderType;
        this.sortType = sortType;
    }

    public void loadGoods(String keyWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyWord);
        params.put("currentPage", "1");
        params.put("pageSize", pageSize);
        params.put("sortType", sortType);
        params.put("orderType", orderType);

        // Asks the service to cancel its pending request before this fresh search; loadMoreGoods
        // does not do this.
        service.cancelRequest();
        service.searchGoods(params, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> data) {

                if (listener != null) {
                    // onLoadingStart is called when the response arrives, on both success and
                    // error, and before any data is handed over.
                    listener.onLoadingStart();
                }
                PageBaseBean<GoodsBean> pageData = data.getEntity();
                // Page state and the list are only touched while a listener is attached; a null
                // list is still passed to onGoodsLoaded.
                if (pageData != null && listener != null) {
                    currentPage = data.getEntity().getCurrentPage();
                    totalCount = data.getEntity().getTotalCount();

                    ArrayList<GoodsBean> goodsBeans = pageData.getList();

                    if (goodsBeans != null)
                        for (GoodsBean good : goodsBeans) {
                            String origin = good.getGoodName();
                            if (origin != null) {
                                // The pattern is greedy and removes everything from the first '<'
                                // to the last '>' once the name holds two bracketed parts, so
                                // "a<em>b</em>c" becomes "ac". A name with a single bracket pair
                                // is left unchanged.
                                String pattern = "<(.*)>.*<(.*)>";
                                String filter = origin.replaceAll(pattern, "");
                                good.setGoodName(filter);
                            }

                        }
                    listener.onGoodsLoaded(goodsBeans);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onLoadingStart();
                    listener.onResult(code, message);
                }
            }
        });
    }

    public void loadMoreGoods(String keyWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyWord);
        params.put("currentPage", String.valueOf(currentPage + 1));
        params.put("pageSize", pageSize);
        params.put("sortType", sortType);
        params.put("orderType", orderType);

        service.searchGoods(params, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> data) {

                if (listener != null) {
                    listener.onLoadingStart();
                }

                PageBaseBean<GoodsBean> pageData = data.getEntity();
                // Unlike loadGoods, page state updates even with no listener, and names are not
                // filtered before onMoreGoodsLoaded.
                if (pageData != null) {
                    ArrayList<GoodsBean> goodsBeans = pageData.getList();
                    currentPage = data.getEntity().getCurrentPage();
                    totalCount = data.getEntity().getTotalCount();
                    if (goodsBeans != null && listener != null) {
                        listener.onMoreGoodsLoaded(goodsBeans);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onLoadingStart();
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
    }
}
