/*
 * Pages through the goods of one category via a GoodsListService and reports to a
 * GoodsListListener. The presenter keeps the page number and total count returned by the server.
 * refresh asks for page 1, and load-more asks for the page after the last one received. Every
 * reply or error first fires onLoadFinished and then delivers data or an error. detach clears the
 * listener.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListPresenter2 extends BasePresenter implements Lifecycle {

    private GoodsListService goodsListService;

    /**
     * Kept as a string because it goes straight into the request map.
     */
    private String pageSize;
    /**
     * The page number from the latest successful reply, which starts at 0 before any load.
     */
    int currentPage;
    /**
     * The server's total item count from the latest successful reply.
     */
    int totalCount;

    GoodsListListener listener;

    public GoodsListPresenter2(GoodsListService goodsListService) {
        this.goodsListService = goodsListService;
    }

    public void setListener(GoodsListListener listener) {
        this.listener = listener;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Call this before any request; until then the map carries a null pageSize.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
    }

    public void refreshGoods(String classId) {
        // Uses the fixed sort type "3" and order "desc".
        requestFirstPage(classId, "3", "desc");
    }

    public void loadMoreGoods(String classId) {
        requestNextPage(classId, "3", "desc");
    }

    public void requestNextPage(String classId, String sortType, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        // Asks for the page after the last one received, for example currentPage 1 gives "2";
        // before any reply it is 0, so the first load-more asks for page 1.
        map.put("currentPage", String.valueOf(currentPage + 1));
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);
        map.put("orderType", orderType);
        goodsListService.loadClassGoods(map, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> dataBean) {
               // onLoadFinished fires before the entity is examined, so a loading indicator stops
               // even when the reply carries no data.
               if (listener != null) {
                    listener.onLoadFinished();
                }
                PageBaseBean<GoodsBean> entity = dataBean.getEntity();
                if (entity != null) {
                    ArrayList<GoodsBean> list = entity.getList();
                    // currentPage is taken from the server rather than incremented locally, so a
                    // failed or empty reply does not advance the page.
                    currentPage = dataBean.getEntity().getCurrentPage();
                    totalCount = dataBean.getEntity().getTotalCount();
                    // A null list skips onGoodsLoaded, but the page counters have already been
                    // updated.
                    if (list != null) {
                        if (listener != null) {
                            // Next-page results go to onGoodsLoaded.
                            listener.onGoodsLoaded(list);
                        }
                        }
                    }
                }


            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    // onLoadFinished is called before onResult, the same order as on success.
                    listener.onLoadFinished();
                    listener.onResult(errorCode,errorMsg);
                }
            }
        });
    }

    public void requestFirstPage(String classId, String sortType, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        // Always page 1; the counters are replaced by the reply's values rather than being reset
        // here.
        map.put("currentPage", "1");
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);
        map.put("orderType", orderType);
        goodsListService.loadClassGoods(map, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> dataBean) {
              if (listener != null) {
                    listener.onLoadFinished();
                }
                PageBaseBean<GoodsBean> entity = dataBean.getEntity();
                if (entity != null) {
                    currentPage = entity.getCurrentPage();
                    totalCount = dataBean.getEntity().getTotalCount();
                    ArrayList<GoodsBean> list = entity.getList();
                    // First-page results go to onGoodsAppended, and the list is not checked for
                    // null first.
                    if (listener != null) {
                        listener.onGoodsAppended(list);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onLoadFinished();
                    listener.onResult(errorCode,errorMsg);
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
