/*
 * A horizontally scrolling row of text tabs. setTabData rebuilds the row from a title list, gives
 * each item its index as its id and selects the first tab. Clicks select a tab by that id and pass
 * its TextView and index to the TextBinder. Text size, item space and item fill take effect at the
 * next setTabData. Colours, the indicator drawable and indicatorFill are read again on every
 * selection.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Color;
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

public class TextTabLayout extends HorizontalScrollView implements View.OnClickListener {

    private LinearLayout tabContainer;
    /**
     * ARGB colours; indicatorColor takes selectedTextColor's initial value and does not follow
     * later setTextColors calls.
     */
    private int unselectedTextColor = 0xff999999,
            selectedTextColor = 0xff333333,
            indicatorColor = selectedTextColor;
    private TabUnderlineDrawable selectedIndicator;
    private ColorDrawable indicatorDrawable;
    /**
     * In sp, since the one-argument TextView.setTextSize used in setTabData reads it that way.
     */
    private int textSize = 14;
    /**
     * Total horizontal padding per tab in pixels, split evenly on both sides; the default 8 is not
     * density-scaled, unlike values passed to setItemSpace.
     */
    private int itemSpace = 8;
    private float density;
    private boolean indicatorFill;
    /**
     * When true, tabs share the display width equally and the view consumes touches so the row
     * cannot scroll.
     */
    private boolean itemFill;
    private TextBinder tabClickListener;


    public TextTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextTabLayout(Context context) {
        super(context);
        init();
    }


    private void init() {
        setHorizontalScrollBarEnabled(false);

        density = getResources().getDisplayMetrics().density;

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Both sizes are MATCH_PARENT (−1), so the container fills the scroll view.
        LinearLayout.LayoutParams rawTabParams = new LinearLayout.LayoutParams(-1, -1);
        rawTabParams.gravity = Gravity.CENTER_VERTICAL;
        addView(tabContainer, rawTabParams);

        indicatorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // Takes the same argument order as setIndicatorStyle: the colour, then the height.
        selectedIndicator = new TabUnderlineDrawable(this, indicatorColor, 2);
    }


    public void setTextColors(int un, int se) {
        this.unselectedTextColor = un;
        this.selectedTextColor = se;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setIndicatorStyle(int color, int height) {
        // The current selection keeps the old drawable until setSelectItem runs again.
        selectedIndicator = new TabUnderlineDrawable(this, color, height);
    }

    public void setItemSpace(int itemSpace) {
        // Converts dp to px with rounding; at density 2, 8 dp gives (int) 16.5 = 16 px.
        this.itemSpace = (int) (itemSpace * density + 0.5f);
    }

    public void setItemFill(boolean itemFill) {
        this.itemFill = itemFill;
    }

    public void setIndicatorFill(boolean indicatorFill) {
        this.indicatorFill = indicatorFill;
    }

    public void setOnTabItemClick(TextBinder textBinder) {
        this.tabClickListener = textBinder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming the event without calling the superclass keeps HorizontalScrollView from
        // scrolling when the tabs fill the width.
        if (itemFill)
            return true;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * 设置 标题，会清空原来的标题
     *
     * @param titles
     */
    public void setTabData(String[] titles) {
        // A null array becomes a null list, which just clears the tabs.
        setTabData(titles == null ? null : Arrays.asList(titles));
    }

    /**
     * 清空tabs
     */
    public void clearTabs() {
        tabContainer.removeAllViews();
    }

    /**
     * 设置 标题，会清空原来的标题
     *
     * @param titles
     */
    public void setTabData(List<String> titles) {
        tabContainer.removeAllViews();

        // Null or empty titles leave the row empty with nothing selected.
        if (titles == null || titles.size() == 0)
            return;

        int itemWidth;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int count = titles.size();


        // With itemFill, each tab gets an equal share of the display width rather than this view's
        // width, e.g. 1080 / 4 = 270 px; otherwise each item is MATCH_PARENT.
        itemWidth = itemFill ?  width / count : ViewGroup.LayoutParams.MATCH_PARENT;

        for (int i = 0; i < titles.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, -1);
            params.gravity = Gravity.CENTER_VERTICAL;

            FrameLayout itemLayout = new FrameLayout(getContext());
            itemLayout.setLayoutParams(params);
            itemLayout.setPadding(itemSpace / 2, 0, itemSpace / 2, 0);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-2, -1);
            params2.gravity = Gravity.CENTER;

            TextView tv = new TextView(getContext());
            tv.setLayoutParams(params2);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(textSize);
            tv.setTextColor(unselectedTextColor);
            tv.setBackgroundDrawable(indicatorDrawable);
            tv.setText(titles.get(i));
            // The index used as the id is what onClick passes to setSelectItem and the TextBinder.
            itemLayout.setId(i);
            itemLayout.setOnClickListener(this);

            itemLayout.addView(tv);
            tabContainer.addView(itemLayout);
        }

        // Rebuilding always resets the selection to the first tab.
        setSelectItem(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        setSelectItem(id);
        if (tabClickListener != null) {
            // The casts rely on the structure built in setTabData: a FrameLayout with the title
            // TextView as its first child.
            FrameLayout fl = (FrameLayout) view;
            TextView tv = (TextView) fl.getChildAt(0);
            tabClickListener.bindText(tv, id);
        }

    }

    /**
     * An index outside 0 to count − 1 leaves every tab unselected.
     */
    public void setSelectItem(int index) {
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            FrameLayout child = (FrameLayout) tabContainer.getChildAt(i);
            // indicatorFill decides where the underline sits: behind the whole padded item or only
            // behind the title text.
            View indicator = indicatorFill ? (View) child : child.getChildAt(0);
            TextView name = (TextView) child.getChildAt(0);
            if (index == i) {
                name.setTextColor(selectedTextColor);

                indicator.setBackgroundDrawable(selectedIndicator);
            } else {
                name.setTextColor(unselectedTextColor);
                // Clearing the background of every other tab removes the underline from the
                // previously selected one.
                indicator.setBackgroundDrawable(null);
            }
        }


    }

}
