/*
 * Links TabHost tab selection to fragment transactions in a container view. setup must run before
 * addTab, since addTab uses the stored context and FragmentManager. Each tab change hides the
 * current fragment and shows the chosen one, creating it on first use. The tag is then passed to
 * the caller's listener.
 */
package com.seldarel.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * The main screen's tab host: each tab's fragment (a {@link FragmentInfo}) is added once and then
 * hidden and shown, so a fragment hears onHiddenChanged when its tab is left or chosen again.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<FragmentInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    /**
     * The tab whose fragment is showing. It is null until the first tab change.
     */
    private FragmentInfo current;

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup() must run before tabs are added. After it, the host registers itself as
        // TabHost's listener.
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        // Stores the caller's listener instead of replacing the host's own. onTabChanged calls it
        // last.
        this.listener = listener;
    }

    public void addTab(TabSpec spec, Class<?> clazz, Bundle args) {
        // Tab content is an empty placeholder, since the fragments draw in the container view.
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        FragmentInfo info = new FragmentInfo(spec.getTag(), clazz, args);
        // Reuses a fragment the manager already holds under this tag, e.g. after the activity is
        // recreated, rather than adding a second one.
        info.fragment = manager.findFragmentByTag(info.tag);
        // The tab is listed before addTab(spec), so onTabChanged can find it if TabHost selects it
        // while adding.
        tabs.add(info);
        addTab(spec);
    }

    @Override
    public void onTabChanged(String tag) {
        FragmentInfo next = null;
        for (FragmentInfo info : tabs) {
            // With duplicate tags, the last match wins.
            if (info.tag.equals(tag)) {
                next = info;
            }
        }
        // Choosing the tab already shown runs no transaction, but the listener below still hears
        // it.
        if (next != null && next != current) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (current != null && current.fragment != null) {
                transaction.hide(current.fragment);
            }
            if (next.fragment == null) {
                next.fragment = Fragment.instantiate(context, next.clazz.getName(), next.args);
                transaction.add(containerId, next.fragment, next.tag);
            } else {
                transaction.show(next.fragment);
            }
            current = next;
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved. executePendingTransactions applies it now, so the fragment is attached when
            // the listener runs.
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        if (listener != null) {
            listener.onTabChanged(tag);
        }
    }
}
