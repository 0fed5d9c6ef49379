/*
 * Click listener bound to an AddOrderContactActivity; its onClick returns without acting on any
 * view it is attached to.
 */
package com.milevan.bgy.activity;

import android.view.View;

class AddOrderContactClickListener3 implements View.OnClickListener {

	final AddOrderContactActivity activity;
    AddOrderContactClickListener3(AddOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
