/*
 * Wraps any adapter passed to setAdapter in WrapAdapter, which places the header views first, then
 * the inner items shifted by the header count, then the footers. Header and footer rows get their
 * own view types, and their holders wrap the stored View instances directly. Separately,
 * onScrolled fires the load-more callback once and then stays quiet until loadMoreComplete is
 * called.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header and footer views around the adapter it is given, and asks its
 * OnLoadMoreListener for more when scrolled down to the last item while no load is running.
 * getAdapter() returns the wrapping adapter, so its positions count the headers.
 */
public class RecyclerViewEx extends RecyclerView {
    /**
     * Header rows use type HEADER_TYPE plus index and footer rows use FOOTER_TYPE plus index, so
     * the inner adapter's own types must stay outside those ranges.
     */
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;

    public RecyclerViewEx(Context context) {
        this(context, null);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Before setAdapter there is nothing to refresh; the wrapper reads the lists when it is
        // created.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only checks on downward scrolls with a LinearLayoutManager or a subclass. A list too
        // short to scroll never reports dy > 0, so it never asks for more.
        if (loadMoreListener == null || loading || dy <= 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        // getItemCount counts headers and footers. With 2 headers, 10 items and 1 footer, there
        // are 13 rows, so the call fires once row 12, the footer, is visible.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            // Set before the callback, so the listener runs once until loadMoreComplete clears it.
            loading = true;
            loadMoreListener.onConfirm();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Every change in the inner adapter is passed on as a full notifyDataSetChanged
            // instead of a range shifted by the header count, so all rows are rebound.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) {
                // With 2 headers, 5 items and 1 footer: positions 0–1 are types 100000–100001,
                // positions 2–6 use the inner types of items 0–4, and position 7 is type 200000.
                return HEADER_TYPE + position;
            }
            int innerCount = inner.getItemCount();
            if (position < headers + innerCount) {
                return inner.getItemViewType(position - headers);
            }
            return FOOTER_TYPE + position - headers - innerCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // The footer range is tested first, because footer types are also at least
            // HEADER_TYPE. A type in either range past the list size goes to the inner adapter.
            if (viewType >= FOOTER_TYPE && viewType - FOOTER_TYPE < footerViews.size()) {
                view = footerViews.get(viewType - FOOTER_TYPE);
            } else if (viewType >= HEADER_TYPE && viewType - HEADER_TYPE < headerViews.size()) {
                view = headerViews.get(viewType - HEADER_TYPE);
            }
            if (view == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // A header or footer View can have only one parent, so it is detached from any earlier
            // holder before it is reused.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int headers = headerViews.size();
            // Header and footer rows are never bound; inner rows are bound at their position minus
            // the header count.
            if (position >= headers && position < headers + inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - headers);
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }
    }
}
