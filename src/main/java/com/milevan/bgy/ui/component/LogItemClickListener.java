/*
 * Click listener created with one IntelligentModelLogItem, which it keeps as a field.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

class LogItemClickListener implements View.OnClickListener {

	final IntelligentModelLogItem item;

	LogItemClickListener(IntelligentModelLogItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {

	}
}
