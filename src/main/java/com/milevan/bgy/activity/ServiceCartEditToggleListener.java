/*
 * Switches the service cart between edit mode and normal mode. It changes the adapter flag, the
 * header icons and the bottom button's look and label together. The label is what
 * ServiceCartCheckoutClickListener reads to choose its action.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class ServiceCartEditToggleListener implements View.OnClickListener {
    final ServiceCartActivity activity;

    ServiceCartEditToggleListener(ServiceCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.adapter.isEdit) {
            activity.adapter.isEdit = true;
            // The adapter is refreshed so the rows redraw in edit mode.
            activity.adapter.notifyDataSetChanged();

            activity.backButton.setImageResource(R.drawable.cancel_btn_selector);
            activity.clearButton.setImageResource(R.drawable.save_btn_selector);
            activity.checkoutButton.setBackgroundResource(R.drawable.supermarket_remove_all_cart);
            // From now on the bottom button empties the cart instead of checking out.
            activity.checkoutButton.setText("清空购物车");

        } else {
            activity.adapter.isEdit = false;
            // Leaving edit mode this way calls sumbitGoods, whereas the back button in edit mode
            // calls cancelGoods.
            activity.adapter.sumbitGoods();

            activity.backButton.setImageResource(R.drawable.act_back_btn_selector);
            activity.clearButton.setImageResource(R.drawable.cart_home_icon_selector);
            activity.checkoutButton.setBackgroundResource(R.drawable.supermarket_goto_settlement);
            // The label goes back to the checkout text so the bottom button checks out again.
            activity.checkoutButton.setText("去结算");
        }
    }
}
