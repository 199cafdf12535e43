/*
 * Generic RecyclerView adapter whose item list is never null. It inflates each row into a
 * BaseViewHolder and leaves binding to the subclass through bindItem. The row layout comes from
 * the constructor. If that was 0, it comes from getLayoutResId on the first holder creation and is
 * kept from then on. A click listener, when set, is wired into each holder as it is created.
 */
package com.seldarel.movie.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView的Adapter基类，简化代码
 */
public abstract class BaseMovieAdapter<T> extends RecyclerView.Adapter {

    protected List<T> data;
    OnItemClickListener clickListener;
    private int layoutId;

    public BaseMovieAdapter() {
        this(null, 0);
    }

    public BaseMovieAdapter(int layoutRes) {
        this(null, layoutRes);
    }

    public BaseMovieAdapter(List<T> data, int layoutRes) {
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.layoutId = layoutRes;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards; a null or empty collection is ignored.
     */
    public void addAll(Collection<? extends T> sources) {
        if (sources == null || sources.size() == 0) {
            return;
        }
        this.data.addAll(sources);
    }

    /**
     * A null or empty collection leaves the old items in place, so this cannot clear the list;
     * like addAll it sends no change notification.
     */
    public void replaceAll(Collection<? extends T> newData) {
        if (newData == null || newData.size() == 0) {
            return;
        }
        this.data.clear();
        this.data.addAll(newData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (layoutId == 0) {
            // 如果没有手动指定布局ID，则通过子类完成
            layoutId = getLayoutResId();
        }
        final BaseViewHolder viewHolder = new BaseViewHolder(parent, layoutId);
        // The listener is read only here, when a holder is made, so one set after rows exist
        // reaches only holders created later.
        if (clickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time; a tap while it is NO_POSITION (-1), before
                    // the next layout after a change, is ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(position, v);
                    }
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns a BaseViewHolder.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected abstract void bindItem(BaseViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

}
