package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.models.GoodsClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Category column adapter. Tapping an entry marks it selected, redraws the list and reports its
 * class id and position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter$ViewHolder> implements
    View.OnClickListener {

  private List<GoodsClass> categories;
  List<GoodsClass> categoryList;
  private SubCategoryAdapter notifier;

  @Override public void onBindViewHolder(CategoryAdapter$ViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override public CategoryAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * Starts with no categories, so getItemCount is 0 until setCategories supplies a list.
   */
  public CategoryAdapter() {
    this.categories = null;
    this.categoryList=new ArrayList<GoodsClass>();
    this.notifier = new SubCategoryAdapter(this);
  }

  /**
   * Refreshes only when a non-null list is given.
   */
  public void setCategories(List<GoodsClass> categories) {
    this.categories = categories;
    if (this.categories != null) notifyDataSetChanged();
  }

  public SubCategoryAdapter getNotifier() {
    return this.notifier;
  }

  /**
   * Copies into categoryList and refreshes the SubCategoryAdapter, not this adapter. Null input is
   * ignored.
   */
  public void setDisplayedCategories(List<GoodsClass> categories) {
    if (categories != null) {
      categoryList.clear();
      categoryList.addAll(categories);
      notifier.notifyDataSetChanged();
    }
  }

  private int selectedPosition = 0;

  public void setListener(CategoryClickListener listener) {
    this.listener = listener;
  }

  CategoryClickListener listener;

  public CategoryAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
    View layout =
        LayoutInflater.from(parent.getContext()).inflate(2130968655, parent, false);
    return new CategoryAdapter$ViewHolder(CategoryAdapter.this, layout);
  }

  public void bindHolder(CategoryAdapter$ViewHolder holder, int position) {
    // onClick parses this tag back into selectedPosition.
    holder.textView.setTag(position);
    holder.textView.setOnClickListener(this);
    holder.textView.setSelected(position == selectedPosition);
    holder.textView.setText(categories.get(position).getClassName());
  }

  @Override public int getItemCount() {
    return categories == null ? 0 : categories.size();
  }

  @Override public void onClick(View v) {
    selectedPosition = Integer.parseInt(v.getTag().toString());
    GoodsClass gc = categories.get(selectedPosition);
    // A full refresh so the previously selected row loses its highlight.
    notifyDataSetChanged();
    if (listener != null) {
      listener.onKeywordClick(gc.getClassId(),selectedPosition);
    }
  }


}
