/*
 * Feeds a ViewPager from a fixed list of prebuilt views. A view is added when its page is needed
 * and removed when the page is dropped. Each page's key object is the view itself, so
 * isViewFromObject compares by identity. No state is saved or restored across configuration
 * changes.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class StaticPagerAdapter extends PagerAdapter {
    public List<View> views;
    public Context context;

    public StaticPagerAdapter(List<View> list, Context context) {
        views = list;
        this.context = context;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state, and restoreState accordingly
        // ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
