/*
 * Lists the sub-categories of a CategoryAdapter, each row showing a goods class's name and
 * picture. It keeps no data of its own: the count and the items are read from the owner's
 * categoryList on every call. Changes to that list therefore show once this adapter is notified.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsClass;

public class SubCategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.SubViewHolder> {

    final CategoryAdapter owner;

    public SubCategoryAdapter(CategoryAdapter adapter) {
        owner = adapter;
    }

    @Override
    public CategoryAdapter.SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false);
        // The holder reads the owner's categoryList and listener, so it is handed the owner.
        return new CategoryAdapter.SubViewHolder(owner, view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.SubViewHolder holder, int position) {
        // Every categoryList entry must be a GoodsClass, or reading it throws ClassCastException.
        GoodsClass goodsClass = owner.categoryList.get(position);
        String className = goodsClass.getClassName();
        holder.textView.setText(className);
        String classPicUrl = goodsClass.getClassPicUrl();
        // The image view's own context is used, so this adapter holds no context reference.
        ImageLoader.loadImage(holder.imageView.getContext(), classPicUrl, holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null owner list counts as zero rows, so no bind ever runs against it.
        return (null == owner.categoryList) ? 0 : owner.categoryList.size();
    }
}
