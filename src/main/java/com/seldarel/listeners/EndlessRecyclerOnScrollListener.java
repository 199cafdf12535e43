/*
 * Detects when a RecyclerView has been scrolled to its end and then calls loadMore. onScrolled
 * records the last visible adapter position on each scroll, using the layout manager kind detected
 * on the first callback. onScrollStateChanged reads that stored position once scrolling settles.
 * loadMore does nothing here, so users subclass it to fetch the next page.
 */
package com.seldarel.listeners;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    /**
     * Stays null until the first onScrolled and is then kept, so a layout manager swapped in later
     * on the same view is not re-detected.
     */
    protected LayoutManagerType layoutManagerType;

    private int lastVisibleItem;

    /**
     * Staggered layouts report one last position per span; the array is sized to the span count
     * seen first and reused on each scroll.
     */
    private int[] lastPositions;

    private int scrollState = 0;

    public EndlessRecyclerOnScrollListener() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // Any other layout manager fails here on the first scroll, before any position is
                // read.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LinearLayout:
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null)
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Takes the largest per-span position, e.g. spans reporting 17 and 19 give 19.
                lastVisibleItem = findMaxPosition(lastPositions);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        this.scrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // load more once scrolling has stopped with the last item visible
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 1) {
            // Example: with 20 items, lastVisibleItem must be at least 19; visibleItemCount > 0
            // excludes an empty layout. lastVisibleItem starts at 0, so a one-item list passes the
            // position test even before onScrolled has run.
            loadMore(recyclerView);
        }
    }


    /**
     * Empty hook that receives the RecyclerView itself; a subclass overrides it to load the next
     * batch.
     */
    public void loadMore(View loadMoreView) {

    }

    private int findMaxPosition(int[] array) {
        // Seeds max from the first entry, so the array must hold at least one span.
        int max = array[0];
        int length = array.length;
        for (int i = 0; i < length; i++) {
            max = array[i] > max ? array[i] : max;
        }
        return max;
    }
}
