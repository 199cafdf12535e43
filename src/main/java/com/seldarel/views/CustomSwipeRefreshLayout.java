/*
 * Swipe-to-refresh container that decides whether the pull gesture may start by asking one
 * registered scrolling child whether it can still scroll up. The setters register that child, and
 * the attribute constructor also sets a three-color progress scheme.
 */
package com.seldarel.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import org.apache.cordova.engine.SystemWebView;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

	//The views you need to check against here
	private NestedScrollView scrollView;
	public void setScrollView(NestedScrollView scrollView) {
		this.scrollView = scrollView;
	}
	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}
	public void setWebview(SystemWebView webview) {
		this.webview = webview;
	}
	public void setNestedScrollView(NestedScrollView nestedScrollView) {
		this.nestedScrollView = nestedScrollView;
	}

	private RecyclerView recyclerView;
private SystemWebView webview;
private NestedScrollView nestedScrollView;

	public CustomSwipeRefreshLayout(Context context) {
		super(context);
	}

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setColorSchemeResources(
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_blue_light);
	}

	@Override
	public boolean canChildScrollUp() {
		// Only the first non-null view is asked, in the order scrollView, nestedScrollView,
		// recyclerView, webview. canScrollVertically(-1) is true while content remains above. With
		// none set, false lets a refresh start at any time.
		return scrollView != null ? scrollView.canScrollVertically(-1) :
				nestedScrollView != null ? nestedScrollView.canScrollVertically(-1) :
		recyclerView != null ? recyclerView.canScrollVertically(-1) :
				webview != null ? webview.canScrollVertically(-1) :
				false;
	}
}
