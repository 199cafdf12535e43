/*
 * Vertical index strip: draws each string of items in equal-height slots, maps the touch position
 * to a slot, reports the chosen string to an OnIndexSelectListener and shows a centered popup with
 * it. When the finger lifts, a CodeListViewIndexTask is posted that closes the popup 800 ms later.
 * items and listener are set only by the three-argument constructor; the other two leave both
 * null. selectedIndex is shared by the touch handling so one slot is reported once per gesture.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.config.AppConfig;

import java.util.List;

public class CodeListViewIndex extends View {

    private final Context context;

    // 要显示的字符
    private List<String> items;
    /**
     * -1 means no slot is held; it is reset on release so the next press of the same slot reports
     * again.
     */
    int selectedIndex = -1;
    private final Paint paint = new Paint();

    private int viewHeight;
    private OnIndexSelectListener listener;

    /**
     * Package-private so CodeListViewIndexTask can close it; it is built on the first showPopup
     * call.
     */
    PopupWindow popupWindow;
    private TextView popupTextView;



    public CodeListViewIndex(Context context) {
        super(context);
        this.context = context;
        initTextColor();

    }

    /**
     * Read once from a color resource in each constructor and reused on every draw.
     */
    private int textColor;

    private void initTextColor(){
        textColor = context.getResources().getColor(R.color.gray12);
    }

    public CodeListViewIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTextColor();
    }

    public CodeListViewIndex(Context context, List<String> items, OnIndexSelectListener listener){
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        initTextColor();
    }

    // 绘制事件
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewHeight = getHeight();
        int width = getWidth();

        for (int i = 0; i < items.size(); i++) {

            // A tenth of the screen width, capped at 40 px: 1080 gives 40, 320 gives 32.
            int textSize = Math.min(AppConfig.screenWidth / 10, 40);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setAntiAlias(true);

            float pointX;
            // The first item starts 2 px from the left edge; every other item is centered by its
            // measured text width.
            if (i == 0)
                pointX = 2;
            else
                pointX = width / 2
                        - paint.measureText(items.get(i)) / 2;

            // Baseline at the bottom of slot i: with a height of 600 and 4 items, item 0 sits at
            // 150 and item 3 at 600.
            float pointY = (float) viewHeight * (i + 1) / items.size();
            canvas.drawText(items.get(i), pointX, pointY, paint);
            // Clears size, color and antialias, which is why they are set again at the top of each
            // pass.
            paint.reset();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        // The same slot map as onDraw: y 200 of height 600 with 4 items gives 1.33, cut to 1. A
        // small negative y also cuts to 0, and y past the bottom gives size or more, which the
        // range checks reject.
        final int newIndex = (int) (y / getHeight() * items.size());

        switch (action) {
            // Release reports nothing; it only clears the selection and schedules the popup to
            // close.
            case MotionEvent.ACTION_UP: {
                selectedIndex = -1;
                dismissPopupDelayed();
                invalidate();
                break;
            }
            // Dragging reports only slots from 1 upward, so slot 0 is never picked by a move.
            case MotionEvent.ACTION_MOVE: {
                if (oldIndex != newIndex) {
                    if (newIndex > 0 && newIndex < items.size()) {
                        onItemSelected(newIndex);
                        selectedIndex = newIndex;
                        invalidate();
                    }
                }
                break;
            }
            // Pressing slot 0 reports items.get(0) straight to the listener with no popup and
            // leaves selectedIndex unchanged; other slots go through onItemSelected.
            case MotionEvent.ACTION_DOWN: {
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < items.size()) {
                        if (newIndex == 0) {
                            listener.onIndexSelected(items.get(0));
                        } else {
                            onItemSelected(newIndex);
                            selectedIndex = newIndex;
                            invalidate();
                        }
                    }
                }
                break;
            }
        }
        // Claims every event so the whole gesture, including move and up, keeps coming to this
        // view.
        return true;
    }

    private final Handler handler = new Handler();

    /**
     * One shared task, so removeCallbacks can cancel a pending close.
     */
    Runnable dismissTask = new CodeListViewIndexTask(CodeListViewIndex.this);

    private void showPopup(int index) {
        String alpha;

        DisplayMetrics metrics = new DisplayMetrics();
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // The first call cancels any pending close and builds a 100dp square popup with centered
        // text of size 50.
        if (popupWindow == null) {
            handler.removeCallbacks(dismissTask);

            popupTextView = new TextView(getContext());
            popupTextView.setBackgroundColor(Color.GRAY);
             popupTextView.setTextColor(Color.CYAN);
            popupTextView.setTextSize(50);
            popupTextView.setGravity(Gravity.CENTER);
            popupWindow = new PopupWindow(popupTextView,
                    (int) (100 * metrics.density),
                    (int) (100 * metrics.density));
        }

        // Slot 0 shows a fixed label rather than its item text.
        if (index == 0)
            alpha = "热门";
        else
            alpha = items.get(index);

        popupTextView.setText(alpha);

        // A popup already showing is only refreshed; otherwise it opens centered over the root
        // view.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);

    }

    private void dismissPopupDelayed() {
        // Closes the popup 800 ms after release through dismissTask.
        handler.postDelayed(dismissTask, 800);
    }

    /**
     * With no listener, neither the report nor the popup happens.
     */
    private void onItemSelected(int idx) {
        if (listener != null) {
            listener.onIndexSelected(items.get(idx));
            showPopup(idx);
        }
    }
}
