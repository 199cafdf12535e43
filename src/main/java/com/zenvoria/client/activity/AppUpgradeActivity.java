/*
 * Activity whose only override is an empty click handler, so clicks do nothing.
 */
package com.zenvoria.client.activity;

import android.view.View;

import com.zenvoria.client.activity.base.BaseActivity;

public class AppUpgradeActivity extends BaseActivity {

	@Override
	public void onClick(View v) {
	}
}
