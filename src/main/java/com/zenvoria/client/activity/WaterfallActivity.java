/*
 * Activity whose click callback does nothing, so clicks have no effect.
 */
package com.zenvoria.client.activity;

import android.view.View;

import com.zenvoria.client.activity.base.BaseActivity;

public class WaterfallActivity extends BaseActivity {

    @Override
    public void onClick(View v) {
    }
}
