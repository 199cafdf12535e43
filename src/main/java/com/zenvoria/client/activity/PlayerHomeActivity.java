/*
 * Adds no behavior beyond BaseActivity: onCreate only calls super and the click handler ignores
 * every click.
 */
package com.zenvoria.client.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvoria.client.activity.base.BaseActivity;

public class PlayerHomeActivity extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
	}
}
