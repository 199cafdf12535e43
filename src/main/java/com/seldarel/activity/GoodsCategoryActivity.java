/*
 * Lets the user browse goods categories: a vertical list of root categories beside a three-column
 * grid of subcategories, with a search box on top. onCreate binds the views, wires one shared
 * adapter and the presenter listener, then asks for the root categories. When roots arrive, the
 * adapter fills the left list and the first root's subcategories are requested. Clicking a root
 * loads its subcategories. Clicking a subcategory opens GoodsListActivity with the
 * GoodsListCFragment key. A search submitted from the keyboard or the right icon opens
 * SearchActivity with the trimmed keyword.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.adapter.CategoryAdapter;
import com.seldarel.adapter.CategoryClickListener;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.GoodsCategoryComponentImpl;
import com.seldarel.di.factory.GoodsModule;
import com.seldarel.fragment.GoodsListCFragment;
import com.seldarel.models.GoodsClass;
import com.seldarel.presenter.GoodsCategoryListener;
import com.seldarel.presenter.GoodsCategoryPresenter;

import javax.inject.Inject;

import java.util.List;

public class GoodsCategoryActivity extends PresenterActivity
    implements CategoryClickListener {
  @Inject GoodsCategoryPresenter categoryPresenter;

  @Bind(R.id.ivRight) ImageView ivRight;
  @Bind(R.id.searchEdt) EditText searchEdt;
  @Bind(R.id.category_first) RecyclerView categoryFirst;
  @Bind(R.id.category_sub) RecyclerView categorySub;

  CategoryAdapter categoryAdapter;

  /**
   * The keyboard's search action runs the same path as tapping ivRight and returns true to consume
   * it. Any other action returns false so default handling goes on.
   */
  TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        searchClick(ivRight);
        return true;
      }
      return false;
    }
  };

  GoodsCategoryListener classListener = new GoodsCategoryListener() {
    @Override public void onGoodsClassesLoaded(List<GoodsClass> classes) {
      // A null list is ignored. An empty list still clears the adapter's categories but requests
      // no subcategories.
      if (classes == null) return;
      categoryAdapter.setCategories(classes);
      if(classes.size()>0){
        GoodsClass gc = classes.get(0);
        // For roots [A, B], A's subcategories are requested at once, so the grid is filled before
        // any click.
        categoryPresenter.loadGoodsClasses(gc.getClassId());
      }
    }

    @Override public void onSubClassesLoaded(List<GoodsClass> classes) {
      categoryAdapter.setDisplayedCategories(classes);
    }

    // Only the message is shown; the first argument is not used.
    @Override public void onResult(String s, String message) {
      ToastUtil.getInstance().show(message);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_category);
    ButterKnife.bind(this);
    setupViews();
    // The load comes after setupViews, so the adapter and presenter listener exist before any
    // result reaches classListener.
    categoryPresenter.loadRootGoodsClasses();
  }

  private void setupViews() {
    categoryFirst.setLayoutManager(
        new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
    GridLayoutManager manager =
        new GridLayoutManager(getBaseContext(), 3, GridLayoutManager.VERTICAL, false);
    categorySub.setLayoutManager(manager);
    // Item spacing of 8 is passed to the decoration for the grid.
    categorySub.addItemDecoration(new GoodsCategorySpacingDecoration(this, getBaseContext(), 8));
    categorySub.setHasFixedSize(true);

    categoryAdapter = new CategoryAdapter();
    categoryAdapter.setListener(this);
    categoryFirst.setAdapter(categoryAdapter);
    // One adapter feeds both lists: the root list uses it directly and the grid uses its notifier.
    categorySub.setAdapter(categoryAdapter.getNotifier());
    categoryPresenter.setListener(classListener);
    searchEdt.setOnEditorActionListener(editorListener);
  }

  @OnClick(R.id.ivLeft) public void back(View view) {
    finish();
  }

  @OnClick(R.id.ivRight) public void searchClick(View view) {
    // Trimming means a whitespace-only entry counts as empty and does nothing.
    String keyword = searchEdt.getText().toString().trim();
    if (!TextUtils.isEmpty(keyword)) {
      // The box is cleared before SearchActivity starts, so returning here shows an empty field.
      searchEdt.setText("");
      Intent intent = new Intent(this, SearchActivity.class);
      intent.putExtra("keyword", keyword);
      startActivity(intent);
    }
  }

  @Override protected void initData() {
    // onCreate uses categoryPresenter right after super.onCreate, so the injection in initViews
    // must already have run by then.
    presenter = categoryPresenter;
  }

  @Override void initViews() {
    GoodsCategoryComponentImpl.builder().setCategoryModule(new GoodsModule()).build().inject(this);
  }

  @Override public void onKeywordClick(String id, int position) {
    // The clicked root's id drives the subcategory load; position is not used.
    categoryPresenter.loadGoodsClasses(id);
  }

  @Override public void onGoodsClassClick(GoodsClass goodsClass,int position) {
    Intent intent = new Intent(this, GoodsListActivity.class);
    Bundle bundle = new Bundle();
    // GoodsListActivity reads fragment_name to choose its fragment, and the whole bundle,
    // including title and id, becomes that fragment's arguments.
    bundle.putString("fragment_name", GoodsListCFragment.class.getSimpleName());
    bundle.putString("title", goodsClass.getClassName());
    bundle.putString("id", goodsClass.getClassId());
    intent.putExtras(bundle);
    startActivity(intent);
  }
}
