/*
 * Presents one list made of the header views, then the inner adapter's items, then the footer
 * views. Positions below the header count are headers. The next innerAdapter.getItemCount()
 * positions are inner items, shifted by the header count, and the rest are footers.
 * onCreateViewHolder matches a header or footer hash code back to its view and sends every other
 * view type to the inner adapter. Change events of the inner adapter are passed on with the same
 * shift, so the wrapper's observers see the right positions.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps an adapter with header views before and footer views (such as the load-more footer) after
 * its items. Header and footer view types are the views' hash codes, as in views/HeaderFooterAdapter.
 */
public class LoadMoreWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter innerAdapter;
    private final ArrayList<View> headerViews = new ArrayList<>();
    private final ArrayList<View> footerViews = new ArrayList<>();

    /**
     * Registered once for the wrapper's lifetime. A range event at inner position p is reported at
     * p plus the current header count, so with two headers an insert at 0 becomes an insert at 2.
     */
    public LoadMoreWrapperAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        // Changes of the inner adapter are passed on, shifted by the header count.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * A full change is sent because every inner item and footer moves down by one position.
     */
    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * The first footer, or null when there is none.
     */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isFooter(int position) {
        // Example with 2 headers, 5 inner items and 1 footer: getItemCount is 8, and only position
        // 7 passes both bounds.
        return position >= headerViews.size() + innerAdapter.getItemCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerViews.get(position).hashCode();
        }
        if (isFooter(position)) {
            // The footer index is the position minus the headers and inner items; in the example
            // above, 7 - 2 - 5 gives the first footer.
            return footerViews.get(position - headerViews.size() - innerAdapter.getItemCount()).hashCode();
        }
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position) || isFooter(position)) {
            // Headers and footers use their list position as their id; inner items keep the inner
            // adapter's ids.
            return position;
        }
        return innerAdapter.getItemId(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are searched first, then footers, and only a type that matches neither goes to
        // the inner adapter.
        for (View view : headerViews) {
            if (view.hashCode() == viewType) {
                return new PlainViewHolder(view);
            }
        }
        for (View view : footerViews) {
            if (view.hashCode() == viewType) {
                return new PlainViewHolder(view);
            }
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they were added; only inner items are bound, at
        // their position minus the header count.
        if (!isHeader(position) && !isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }
}
