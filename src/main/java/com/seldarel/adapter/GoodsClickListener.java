/*
 * Click handler for a goods card. When the item has a non-empty detail URL, it starts
 * GoodsWebViewActivity with that URL as the "url" extra. The launch goes through the adapter's
 * fragment with request code 4, so that fragment's onActivityResult receives the result.
 */
package com.seldarel.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldarel.activity.GoodsWebViewActivity;

class GoodsClickListener implements View.OnClickListener {
    final GoodsAdapter2 adapter;
    private String detailUrl;
    private String goodName;

    public GoodsClickListener(GoodsAdapter2 adapter, String goodDetailUrl, String goodName) {
        this.adapter = adapter;
        this.goodName = goodName;
        this.detailUrl = goodDetailUrl;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(detailUrl)) {
            Intent intent = new Intent(adapter.fragmentRef.get().getActivity(), GoodsWebViewActivity.class);
            intent.putExtra("url", detailUrl);
            adapter.fragmentRef.get().startActivityForResult(intent, 4);
        }
    }
}
