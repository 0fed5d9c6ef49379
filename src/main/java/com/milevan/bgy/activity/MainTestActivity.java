/*
 * Shows the activity_main_test layout after BaseTestActivity's own setup and adds no other logic.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;

import com.milevan.bgy.R;

public class MainTestActivity extends BaseTestActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_test);
	}
}
