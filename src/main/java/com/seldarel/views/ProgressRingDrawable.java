package com.seldarel.views;

import android.content.Context;

/**
 * The ring progress drawable of the wallet amount screen: CircularProgressDrawable.
 */
public class ProgressRingDrawable extends CircularProgressDrawable {

    public ProgressRingDrawable(Context context) {
        super(context);
    }
}
