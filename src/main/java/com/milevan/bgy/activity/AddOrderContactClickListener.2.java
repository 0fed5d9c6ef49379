package com.milevan.bgy.activity;

import android.view.View;

class AddOrderContactClickListener implements View.OnClickListener{
    final AddOrderContactActivity activity;
    AddOrderContactClickListener(AddOrderContactActivity activity){
        this.activity = activity;
    }
    /**
     * No action is taken for any clicked view.
     */
    @Override
    public void onClick(View v) {
    }
}
