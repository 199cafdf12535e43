/*
 * Opens GoodsWebViewActivity with the goods detail URL under the extra key url, started from the
 * context GoodsCardAdapter holds weakly, whenever one of a card's linked views is tapped.
 */
package com.seldarel.adapter;

import android.content.Intent;
import android.view.View;

import com.seldarel.activity.GoodsWebViewActivity;

class GoodsDetailClickListener implements View.OnClickListener {

  final GoodsCardAdapter adapter;
  String url;

  GoodsDetailClickListener(GoodsCardAdapter adapter, String url) {
    this.adapter = adapter;
    this.url = url;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(adapter.contextRef.get(), GoodsWebViewActivity.class);
    intent.putExtra("url", url);
    adapter.contextRef.get().startActivity(intent);
  }
}
