/*
 * Creates PopupWindows that wrap their content, take focus and have a transparent background. Two
 * shorter overloads pass -1 for the animation style and a null dismiss listener where omitted. One
 * shared instance is created lazily.
 */
package com.seldarel.image;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 创建popupwindow
 */
public class PopupHelper {

    private static PopupHelper instance = null;
    private static Object lock = new Object();

    public static PopupHelper getInstance() {
        if (instance == null) {
            // The second null check inside the lock means only the first caller through the lock
            // constructs the instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new PopupHelper();
                }
            }
        }
        return instance;
    }

    private PopupHelper() {
    }

    public PopupWindow createPopup(View view, boolean outsideTouch, int animateStyle, PopupWindow.OnDismissListener dismissListener) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(outsideTouch);
        popupWindow.setFocusable(true);
        // Setting a non-null background is what lets older platform versions dismiss the popup on
        // an outside touch or the Back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        // -1 means the default animation style is kept.
        if (animateStyle != -1) {
            popupWindow.setAnimationStyle(animateStyle);
        }
        return popupWindow;
    }

    public PopupWindow createPopup(View view, boolean outsideTouch) {
        return createPopup(view, outsideTouch, -1, null);
    }

    public PopupWindow createPopup(View view, boolean outsideTouch, PopupWindow.OnDismissListener dismissListener) {
        return createPopup(view, outsideTouch, -1, dismissListener);
    }
}
