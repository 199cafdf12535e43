/*
 * Empty BaseActivity subclass whose click handler ignores every click.
 */
package com.zenvoria.client.activity;

import android.view.View;

import com.zenvoria.client.activity.base.BaseActivity;

@SuppressWarnings("all")
public class NewLoginListActivity  extends BaseActivity{

	@Override
	public void onClick(View v) {
	}
}
