/*
 * Base PagerAdapter for banner carousels. It keeps a list of items, asks the subclass to build and
 * fill one view per position, and wires each page's tap to an optional listener. Setting new items
 * makes every page rebuild.
 */
package com.seldarel.movie.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner page per item; subclasses create and bind the page views. A tap on a page goes to
 * the OnItemClickListener with its item.
 */
public abstract class BannerPagerAdapter<T> extends PagerAdapter {
    protected List<T> items = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;

    public void setItems(List<T> items) {
        // A null list becomes an empty one, so getCount and the click check never meet null. A
        // non-null list is stored as passed.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    protected abstract View createView(ViewGroup parent, int position);

    protected abstract void bindView(View view, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createView(container, position);
        bindView(view, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the page was made. The size check skips a tap on a
                // page whose item was removed by a later setItems.
                if (itemClickListener != null && position < items.size()) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create every page after
        // notifyDataSetChanged, so new items get bound.
        return POSITION_NONE;
    }
}
