/*
 * ViewHolder that looks child views up by id and caches them per row, so repeated binds skip
 * findViewById; setText and setTextColor build on that lookup.
 */
package com.seldarel.movie.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView的ViewHolder基类框架，简化代码
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = viewCache.get(id);
        // An id that is not found caches null, which fails this check again, so that id is
        // searched on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String txt) {
        // The view must be a TextView; for any other type the generic cast in findView fails here
        // with a ClassCastException.
        TextView view = findView(viewId);
        view.setText(txt);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
    }

}
