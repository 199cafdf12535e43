/*
 * RecyclerView that wraps any adapter set on it in a HeaderFooterAdapter built with this view, and
 * fires a load-more callback when scrolling stops at the end of the list. Once a callback fires,
 * the loading flag blocks further ones while it stays true.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class RecyclerViewEx extends RecyclerView {

    private HeaderFooterAdapter wrapperAdapter;
    ArrayList<View> headerViews = new ArrayList<>();
    ArrayList<View> footerViews = new ArrayList<>();
    private LinearLayout footerLayout;
    private FrameLayout emptyFrame;
    private OnActionListener loadDataListener;
    private TextView loadText;
    private boolean loading = false;
    private boolean loadMoreEnabled = true;
    /**
     * pageSize sets both the minimum item count before load-more is tried and the page length used
     * to tell a full last page from a partial one.
     */
    private int pageSize = 10;

    public RecyclerViewEx(Context context) {
        this(context, null);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FrameLayout getEmptyFrame() {
        return emptyFrame;
    }

    public void setOnLoadDataListener(OnActionListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadText(String text) {
        this.loadText.setText(text);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a new wrapper, so getAdapter returns the wrapper, not the adapter
        // passed in.
        wrapperAdapter = new HeaderFooterAdapter(this, adapter);
        super.setAdapter(wrapperAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && loadDataListener != null && !loading && loadMoreEnabled) {
            int lastVisibleItem = getLastVisiblePosition();
            // The first count is the layout manager's, which may include wrapper rows; the page
            // check uses the inner adapter count. Example with pageSize 10: 20 inner items with
            // the last one visible fire the callback, while 23 do not, because 23 % 10 is not 0.
            if (getLayoutManager().getItemCount() > pageSize - 1 && lastVisibleItem >= getLayoutManager().getItemCount() - 1) {
                if (wrapperAdapter.getInnerCount() % pageSize == 0) {
                    footerLayout.setVisibility(VISIBLE);
                    loading = true;
                    loadDataListener.onAction();
                }
            }
        }
    }

    private int getLastVisiblePosition() {
        int position;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span; the largest one is used.
            int[] lastVisiblePositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisiblePositions);
            position = lastVisiblePositions[0];
            for (int lastVisiblePosition : lastVisiblePositions) {
                position = lastVisiblePosition > position ? lastVisiblePosition : position;
            }
        } else {
            // Any other layout manager is cast to LinearLayoutManager, which GridLayoutManager
            // extends.
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return position;
    }

    /**
     * Returns 1 when an empty frame is set and 0 otherwise, as an int rather than a boolean.
     */
    final int hasEmptyFrame() {
        return this.emptyFrame != null ? 1 : 0;
    }
}
