/*
 * Drives a two-level category picker: this adapter lists top-level categories as text rows, one of
 * them highlighted as selected, and owns a SubCategoryAdapter that it refreshes when the
 * second-level list changes. Tapping a top-level row records it as selected, redraws every row so
 * only that one is highlighted, and reports its class id and position to the
 * CategoryClickListener. SubViewHolder rows read from categoryList and report the tapped
 * GoodsClass with its position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.models.GoodsClass;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements
    View.OnClickListener {

  /**
   * Top-level rows; null until setCategories is called, and while null getItemCount reports 0.
   */
  private List<GoodsClass> categories;
  /**
   * Package-private so SubViewHolder can look up the tapped entry by position.
   */
  List<GoodsClass> categoryList;
  private SubCategoryAdapter notifier;

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public CategoryAdapter() {
    this.categories = null;
    this.categoryList=new ArrayList<GoodsClass>();
    this.notifier = new SubCategoryAdapter(this);
  }

  public void setCategories(List<GoodsClass> categories) {
    this.categories = categories;
    // A null list is stored but no refresh is requested.
    if (this.categories != null) notifyDataSetChanged();
  }

  public SubCategoryAdapter getNotifier() {
    return this.notifier;
  }

  public void setDisplayedCategories(List<GoodsClass> categories) {
    if (categories != null) {
      // Copies into the existing list instead of keeping the caller's, so later changes to the
      // argument do not show; a null argument is ignored.
      categoryList.clear();
      categoryList.addAll(categories);
      notifier.notifyDataSetChanged();
    }
  }

  /**
   * Index of the highlighted row; starts at the first row and is not reset when the categories
   * change.
   */
  private int selectedPosition = 0;

  public void setListener(CategoryClickListener listener) {
    this.listener = listener;
  }

  CategoryClickListener listener;

  public ViewHolder createHolder(ViewGroup parent, int viewType) {
    View layout =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_category_item, parent, false);
    return new ViewHolder(CategoryAdapter.this, layout);
  }

  public void bindHolder(ViewHolder holder, int position) {
    // The position is kept as a tag so the one shared onClick handler can tell which row was
    // tapped.
    holder.textView.setTag(position);
    holder.textView.setOnClickListener(this);
    holder.textView.setSelected(position == selectedPosition);
    holder.textView.setText(categories.get(position).getClassName());
  }

  @Override public int getItemCount() {
    return categories == null ? 0 : categories.size();
  }

  @Override public void onClick(View v) {
    // Reads back the bind-time tag, e.g. a tag of 3 selects row 3; the full refresh then redraws
    // the old row unhighlighted.
    selectedPosition = Integer.parseInt(v.getTag().toString());
    GoodsClass gc = categories.get(selectedPosition);
    notifyDataSetChanged();
    if (listener != null) {
      listener.onKeywordClick(gc.getClassId(),selectedPosition);
    }
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.textView) TextView textView;

    final CategoryAdapter adapter;

    ViewHolder(CategoryAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * 分类 视图holder
   */
  static class SubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.textView) TextView textView;

    final CategoryAdapter adapter;

    SubViewHolder(CategoryAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      int position = getAdapterPosition();
      // getAdapterPosition is NO_POSITION while a layout is pending after a data change, and such
      // taps are dropped.
      if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
        adapter.listener.onGoodsClassClick(adapter.categoryList.get(position), position);
      }
    }
  }
}
