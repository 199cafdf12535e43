/*
 * Reads and sets the state of the LoadingFooter that a LoadMoreWrapperAdapter shows after a
 * RecyclerView list. The activity-based setFooterState is the only method that adds a footer, and
 * it does so only once the inner list holds at least a page of items. The other two methods act
 * only on a footer that already exists. When the adapter is missing or is not a
 * LoadMoreWrapperAdapter, the setters do nothing and getFooterState returns Normal.
 */
package com.seldarel.image;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.views.LoadingFooter;

public class LoadingFooterHelper {

    public static void setFooterState(Activity context, RecyclerView recyclerView, int pagesize, LoadingFooter.State state, View.OnClickListener onClickLoadMoreListener) {
        // A finishing activity is skipped so no footer view is built with it.
        if (context == null || context.isFinishing()) {
            return;
        }
        RecyclerView.Adapter incrementalAdapter = recyclerView.getAdapter();
        if (incrementalAdapter == null || !(incrementalAdapter instanceof LoadMoreWrapperAdapter)) {
            return;
        }
        LoadMoreWrapperAdapter wrapper = (LoadMoreWrapperAdapter) incrementalAdapter;

        // A list shorter than one page gets no footer and no state change: with pagesize 20 and 12
        // inner items the method returns here, even if a footer exists.
        if (wrapper.getInnerAdapter().getItemCount() < pagesize) {
            return;
        }

        if (wrapper.getFootersCount() > 0) {
            // The cast relies on the wrapper's footer being a LoadingFooter, as the one added in
            // the else branch is.
            LoadingFooter footer = (LoadingFooter) wrapper.getFooterView();
            footer.setState(state);
            // Both branches scroll to the wrapper's last position after setting the state.
            recyclerView.scrollToPosition(wrapper.getItemCount() - 1);
        } else {
            LoadingFooter footer = new LoadingFooter(context);
            footer.setState(state);
            wrapper.addFooterView(footer);
            recyclerView.scrollToPosition(wrapper.getItemCount() - 1);
        }
    }

    public static LoadingFooter.State getFooterState(RecyclerView recyclerView) {
        LoadingFooter.State state = LoadingFooter.State.Normal;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof LoadMoreWrapperAdapter) {
            LoadMoreWrapperAdapter wrapperAdapter = (LoadMoreWrapperAdapter) adapter;
            if (wrapperAdapter.getFootersCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) wrapperAdapter.getFooterView();
                state = footerView.getState();
            }
        }
        return state;
    }

    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof LoadMoreWrapperAdapter) {
            LoadMoreWrapperAdapter wrapperAdapter = (LoadMoreWrapperAdapter) adapter;
            if (wrapperAdapter.getFootersCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) wrapperAdapter.getFooterView();
                footerView.setState(state);
            }
        }
    }
}
