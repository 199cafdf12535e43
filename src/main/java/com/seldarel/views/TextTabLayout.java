/*
 * A horizontally scrolling strip of text tabs. setTabData rebuilds the row as FrameLayout cells,
 * each holding one TextView and tagged with its index. A click goes through onClick to
 * setSelectItem, which restyles every tab, and then to the listener. The text size, item space and
 * full-width settings only affect tabs built by a later setTabData call. In full-width mode the
 * tabs split the screen width and scroll touches are swallowed.
 */
package com.seldarel.views;

import android.content.Context;

import com.seldarel.R;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("AccessStaticViaInstance")
public class TextTabLayout extends HorizontalScrollView implements View.OnClickListener {

    /**
     * The only child of the scroll view. onClick and setSelectItem assume each of its children is
     * a FrameLayout with a TextView at index 0.
     */
    private LinearLayout container;

    private float density;
    @SuppressWarnings("All")
    private int normalTextColor = 0xff999999;
    private int selectedTextColor = 0xffffc32c;
    /**
     * Passed to TextView.setTextSize(float), so it is read as sp.
     */
    private int textSize = 14;
    /**
     * The default of 8 is used as raw pixels, while setItemSpace converts its argument from dp.
     */
    private int itemSpace = 8;
    private boolean itemIsFull = false;

    private ColorDrawable emptyBackground;

    private OnTabItemClickListener onTabItemClickListener;

    public TextTabLayout(Context context) {
        super(context);
        init();
    }

    public TextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(false);

        // Cached once here for the dp-to-pixel conversion in setItemSpace.
        density = getResources().getDisplayMetrics().density;

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(container, layoutParams);

        // One drawable shared by every unselected tab.
        emptyBackground = new ColorDrawable(0);
    }


    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setItemSpace(int itemSpace) {
        // Rounds to the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5, which is
        // 8.
        this.itemSpace = (int) (itemSpace * density + 0.5f);
    }

    public void setItemIsFull(boolean itemIsFull) {
        this.itemIsFull = itemIsFull;
    }

    public void setOnTabItemClick(OnTabItemClickListener onTabItemClick) {
        this.onTabItemClickListener = onTabItemClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // In full-width mode, returning true without calling super stops the strip from scrolling.
        if (!itemIsFull) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    public void setTabData(String[] data) {
        // A null array is passed on as null, which the list overload ignores.
        setTabData(data != null ? Arrays.asList(data) : null);
    }

    public void setTabData(List<String> data) {
        if (data != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int count = data.size();
            LinearLayout.LayoutParams params;
            // In full-width mode each tab gets the screen width divided by the tab count, with any
            // remainder dropped; for example, 1080 / 7 gives 154. The count > 0 check avoids
            // dividing by zero.
            int itemWidth = itemIsFull && count > 0 ? w / count : ViewGroup.LayoutParams.MATCH_PARENT;

            // Old tabs are removed so that each call replaces the row instead of adding to it.
            container.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_VERTICAL;

                FrameLayout fl = new FrameLayout(getContext());
                fl.setLayoutParams(params);
                // Half the space goes on each side, so neighbouring tabs are a full itemSpace
                // apart.
                fl.setPadding(itemSpace / 2, 0, itemSpace / 2, 0);

                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params2.gravity = Gravity.CENTER;

                TextView tv = new TextView(getContext());
                tv.setLayoutParams(params2);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(textSize);
                tv.setTextColor(normalTextColor);
                tv.setBackgroundDrawable(emptyBackground);
                tv.setText(data.get(i));
                // The Integer index stored here is read back in onClick through toString and
                // parseInt.
                fl.setTag(i);
                fl.setOnClickListener(this);
                fl.addView(tv);
                container.addView(fl);
            }
            // The first tab is selected after every rebuild. An empty list leaves nothing
            // selected.
            setSelectItem(0);
        }

    }

    @Override
    public void onClick(View v) {
        int pos = Integer.parseInt(v.getTag().toString());
        // The selection is restyled before the listener runs, so the listener already sees the new
        // state.
        setSelectItem(pos);
        if (onTabItemClickListener != null) {
            // each tab frame holds a single TextView
            TextView tv = (TextView) ((FrameLayout) v).getChildAt(0);
            onTabItemClickListener.onItemClick(tv, pos);
        }
    }

    /**
     * Any pos outside 0 to count - 1 leaves every tab in the normal style.
     */
    public void setSelectItem(int pos) {
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) ((FrameLayout) container.getChildAt(i)).getChildAt(0);
            if (pos == i) {
                tv.setTextColor(selectedTextColor);
                tv.setBackgroundResource(R.drawable.shape_tab_bar);
            } else {
                tv.setTextColor(normalTextColor);
                tv.setBackgroundDrawable(emptyBackground);
            }
        }
    }

}
