/*
 * Static error screen whose two back controls, the back button and the layout around it, both just
 * close the activity, returning to the previous screen.
 */
package com.zenvoria.client.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zenvoria.client.R;

public class NetworkErrorActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_network_error);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
