/*
 * Resolves a goods id to its detail page. onCreate reads the id and class extras, shows the
 * loading dialog and asks for page 1 of the class's goods. Each success callback scans its page
 * for the id, then either starts GoodsWebViewActivity with that goods' detail URL or requests the
 * next page. The next request is sent only from a callback, so only one request is pending at a
 * time. Every ending, whether the goods was found or not, goes through close, which dismisses the
 * dialog and finishes the activity.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seldarel.common.ToastUtil;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ResultCallback;
import com.seldarel.resources.ResourceStrings;

import java.util.HashMap;

/**
 * Goods detail by id (extras "id" and "classpk", from the home sign-in dialog). Goods details are
 * web pages, so this finds the goods in the list of its class (classpk) and opens its
 * goodDetailUrl in GoodsWebViewActivity; nothing is shown of its own.
 */
public class GoodsActivity extends BaseActivity {
    /**
     * Page length sent to the server, and also the step used to tell whether more pages remain.
     */
    private static final int PAGE_SIZE = 20;

    private GoodsListService service;
    private String goodsId, classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle == null ? null : bundle.getString("id");
        classId = bundle == null ? null : bundle.getString("classpk");
        // Without a goods id nothing can match, so the activity ends before any dialog is shown or
        // request is sent.
        if (TextUtils.isEmpty(goodsId)) {
            finish();
            return;
        }
        service = new GoodsListService(new NetworkClient(ResourceStrings.baseUrl));
        showLoadingDialog(true);
        loadPage(1);
    }

    private void loadPage(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("classId", classId);
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        service.loadClassGoods(params, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> data) {
                PageBaseBean<GoodsBean> entity = data.getEntity();
                if (entity == null || entity.getList() == null) {
                    close(null);
                    return;
                }
                for (GoodsBean goods : entity.getList()) {
                    // Called on goodsId, which is non-empty here, so an entry with a null id
                    // simply does not match.
                    if (goodsId.equals(goods.getGoodId())) {
                        Intent intent = new Intent(GoodsActivity.this, GoodsWebViewActivity.class);
                        intent.putExtra("url", goods.getGoodDetailUrl());
                        startActivity(intent);
                        close(null);
                        return;
                    }
                }
                // Not on this page: look further while the class has more goods.
                if (page * PAGE_SIZE < entity.getTotalCount() && !entity.getList().isEmpty()) {
                    loadPage(page + 1);
                } else {
                    close(null);
                }
            }

            @Override
            public void onError(String code, String message) {
                close(message);
            }
        });
    }

    private void close(String message) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.getInstance().show(message);
        }
        finish();
    }
}
