/*
 * Wraps an inner adapter and lays out positions as headers, then inner items, then hasEmptyFrame()
 * extra slots, then footers. The header and footer views live in the owner's lists and are read
 * live on every call. Header and footer view types are the views' hashCodes, and
 * onCreateViewHolder uses findViewByHash to map a type back to its view. Inner positions are
 * shifted by the header count before they are forwarded to the inner adapter. On a grid, the span
 * lookup makes headers and footers fill the whole row.
 */
package com.seldarel.views;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter containing the data which is added here for onCreateViewHolder and onBindViewHolder lifecycle.
     */
    private RecyclerView.Adapter innerAdapter;


    /**
     * Supplies headerViews, footerViews and hasEmptyFrame(), whose int result is added straight
     * into the item counts.
     */
    final RecyclerViewEx owner;

    public HeaderFooterAdapter(RecyclerViewEx owner, RecyclerView.Adapter adapter) {
        this.owner = owner;
        this.innerAdapter = adapter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Installed each time the adapter is attached to a grid, replacing any earlier lookup.
            // With 3 spans, a header takes 3 cells and an inner item takes 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // If header or footer span the whole row
                    return isHeaderPosition(position) || isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public boolean isHeaderPosition(int position) {
        return position >= 0 && position < owner.headerViews.size();
    }
    public boolean isFooterPosition(int position) {
        // Footers take the last positions. For example, with 2 headers, 5 inner items, no empty
        // frame and 1 footer, the count is 8 and only position 7 is a footer.
        return position < getItemCount() && position >= getItemCount() - owner.footerViews.size();
    }

    public int getHeaderCount() {
        return owner.headerViews.size();
    }
    public int getFooterCount() {
        return owner.footerViews.size();
    }
    public int getInnerCount() {
        return innerAdapter != null ? innerAdapter.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return innerAdapter != null ? getHeaderCount() + getFooterCount() + innerAdapter.getItemCount() + owner.hasEmptyFrame() : getHeaderCount() + getFooterCount() + owner.hasEmptyFrame();
    }

    /**
     * @see RecyclerView.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        int headers = getHeaderCount();
        // Headers, the empty frame and footers use their own position as the id. Only inner
        // positions ask the inner adapter.
        if (innerAdapter != null && position >= headers) {
            int adjPosition = position - headers;
            int adapterCount = innerAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return innerAdapter.getItemId(adjPosition);
            }
        }
        return position;
    }

    /**
     * Finds the matching header or finder view for a hashcode
     *
     * @return the view or null, if not found
     */
    private View findViewByHash(ArrayList<View> views, int itemViewType) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Null entries are skipped, and the first view whose hashCode matches wins.
            if (view != null && view.hashCode() == itemViewType) {
                return view;
            }
        }
        return null;
    }

    private int getInnerPosition(int position) {
        int adjPosition = 0;
        int adapterCount = innerAdapter != null ? innerAdapter.getItemCount() : 0;
        // Gives how far a position lies past the inner items. For example, position 7 with 2
        // headers and 5 inner items gives 0.
        adjPosition = position - getHeaderCount() - adapterCount;
        return adjPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headerView = findViewByHash(owner.headerViews, viewType);
        View footerView = findViewByHash(owner.footerViews, viewType);
        // Header lists are checked before footer lists. Any type matching neither is treated as an
        // inner adapter type.
        return headerView != null ? new SimpleViewHolder(headerView) :
                footerView != null ? new SimpleViewHolder(footerView) :
                        innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        // let's assume that each view is unique (not recycled) and use the hash code of the view as type id
        if (position < headers) {
            return owner.headerViews.get(position).hashCode();
        } else {
            int adjPosition = position - headers;
            int adapterCount;
            if (innerAdapter != null) {
                adapterCount = innerAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    return innerAdapter.getItemViewType(adjPosition);
                }
            }
            // The empty frame slots are subtracted so the index counts footers only. For example,
            // with 2 headers, 5 inner items, an empty frame of 1 and position 8, this gives 1 - 1
            // = 0, the first footer.
            adjPosition = getInnerPosition(position) - owner.hasEmptyFrame();
            return owner.footerViews.get(adjPosition).hashCode();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            // in this case, header views
        } else {
            // Only inner positions are bound, with the header count removed. Footer and
            // empty-frame positions reach no binding.
            int adjPosition = position - headers;
            int adapterCount;
            if (innerAdapter != null) {
                adapterCount = innerAdapter.getItemCount();
                if (adjPosition < adapterCount) {
                    innerAdapter.onBindViewHolder(holder, adjPosition);
                }
            }
        }
    }

}
