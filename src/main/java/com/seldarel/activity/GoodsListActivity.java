/*
 * Hosts one goods-list fragment, chosen by the fragment_name extra, in goods_list_container. The
 * simple class name picks either the C or the H fragment, and the whole extras bundle becomes its
 * arguments. Any other key leaves the container empty.
 */
package com.seldarel.activity;

import android.os.Bundle;

import com.seldarel.R;
import com.seldarel.fragment.GoodsListCFragment;
import com.seldarel.fragment.GoodsListHFragment;

public class GoodsListActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_list);
    // Callers must supply extras, because bundle is dereferenced right away.
    Bundle bundle = getIntent().getExtras();
    String fragmentKey = bundle.getString("fragment_name");

    if (GoodsListCFragment.class.getSimpleName().equals(fragmentKey)) {
      GoodsListCFragment goodsListFragment = new GoodsListCFragment();
      goodsListFragment.setArguments(bundle);
      replaceFragment(R.id.goods_list_container, goodsListFragment, false);
    } else if (GoodsListHFragment.class.getSimpleName().equals(fragmentKey)) {
      GoodsListHFragment goodsListFragment = new GoodsListHFragment();
      goodsListFragment.setArguments(bundle);
      replaceFragment(R.id.goods_list_container, goodsListFragment, false);
    }
  }
}
