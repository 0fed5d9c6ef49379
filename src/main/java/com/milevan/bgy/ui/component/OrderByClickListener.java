/*
 * Advances an OrderByButton's sort state on each tap and reports the new state to its listener.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

import com.milevan.bgy.R;

class OrderByClickListener implements View.OnClickListener {

	final OrderByButton orderByButton;

	OrderByClickListener(OrderByButton orderByButton) {
		this.orderByButton = orderByButton;
	}

	@Override
	public void onClick(View view) {
		// States 0 and 2 both move to 1 with the up icon, and 1 moves to 2 with the down icon, so
		// after the first tap the state alternates 1, 2, 1. Any other value is left unchanged but
		// still reported.
		if (orderByButton.mOrderBy == 0) {
			orderByButton.mOrderBy = 1;
			orderByButton.mOrderIcon
					.setImageResource(R.drawable.icon_filter_up_highlight);
		} else if (orderByButton.mOrderBy == 1) {
			orderByButton.mOrderBy = 2;
			orderByButton.mOrderIcon
					.setImageResource(R.drawable.icon_filter_down_highlight);
		} else if (orderByButton.mOrderBy == 2) {
			orderByButton.mOrderBy = 1;
			orderByButton.mOrderIcon
					.setImageResource(R.drawable.icon_filter_up_highlight);
		}

		if (orderByButton.mOnClickListener != null) {
			orderByButton.mOnClickListener.onClick(view, orderByButton.mOrderBy);
		}
	}

}
