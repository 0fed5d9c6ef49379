/*
 * Handles the service cart's back button: in edit mode it leaves editing and restores the normal
 * controls, otherwise it closes the screen.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ServiceCartEditClickListener implements View.OnClickListener {
    final ServiceCartActivity activity;

    ServiceCartEditClickListener(ServiceCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.isEdit) {
            activity.adapter.isEdit = false;
            // Unlike the toggle, which calls sumbitGoods when leaving edit mode, this path calls
            // cancelGoods with the selected position.
            activity.adapter.cancelGoods(activity.selectedPosition);

            activity.backButton.setImageResource(R.drawable.act_back_btn_selector);
            activity.clearButton.setImageResource(R.drawable.cart_home_icon_selector);
            activity.checkoutButton.setBackgroundResource(R.drawable.supermarket_goto_settlement);
            // Restoring this label makes the bottom button start checkout again rather than empty
            // the cart.
            activity.checkoutButton.setText("去结算");
        } else {
            activity.finish();
        }
    }
}
