/*
 * Routes taps on MainMenuItemView widgets to the adapter's onClickMenu, passing the view's context
 * and data. Taps on any other view are ignored.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.ui.component.MainMenuItemView;

class MainMenuClickListener implements View.OnClickListener {
    final MainMenuAdapter adapter;

    MainMenuClickListener(MainMenuAdapter adapter) {
	this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
	if (v instanceof MainMenuItemView) {
	    adapter.onClickMenu(v.getContext(), ((MainMenuItemView) v).getData());
	}
    }
}
