/*
 * Finishes the title bar's bound activity when its left button is tapped and the style allows a
 * back action.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

import com.milevan.bgy.R;

class TitleBarBackListener implements View.OnClickListener {

	final TitleBar titleBar;

	TitleBarBackListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ib_left) {
			// The button's tag must hold an Integer style. Some styles are compared with this tag
			// and others with the title bar's mStyle, and a match on either finishes the activity
			// if one is bound.
			final int index = (Integer) view.getTag();
			if (index == TitleBarStyle.STYLE_BACK || index == TitleBarStyle.STYLE_BACK_TITLE
					|| index == TitleBarStyle.STYLE_BACK_SEARCH
					|| titleBar.mStyle == TitleBarStyle.STYLE_BACK_TEXT_BUTTON
					|| titleBar.mStyle == TitleBarStyle.STYLE_BACK_IMAGE_BUTTON
					|| index == TitleBarStyle.STYLE_BACK_TABS || index == TitleBarStyle.STYLE_BACK_CART
					|| index == TitleBarStyle.STYLE_BACK_SHARE
					|| titleBar.mStyle == TitleBarStyle.STYLE_BACK_TWO_BUTTONS
					|| index == TitleBarStyle.STYLE_BACK_EDIT
					|| titleBar.mStyle == TitleBarStyle.STYLE_BACK_FILTER
					|| index == TitleBarStyle.STYLE_BACK_MENU || index == TitleBarStyle.STYLE_BACK_LOCATION) {
				if (titleBar.mBindActivity != null) {
					titleBar.mBindActivity.finish();
				}
			}
		}
	}
}
