package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class AddOrderContactClickListener implements View.OnClickListener {

    final AddOrderContactActivity activity;

    AddOrderContactClickListener(AddOrderContactActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In this screen the title bar's right button saves the address, while back leaves without
        // saving.
        if (v.getId() == R.id.ib_left) {
            activity.finish();
        } else if (v.getId() == R.id.ib_right_1) {
            activity.saveAddress();
        }
    }
}
