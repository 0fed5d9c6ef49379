/*
 * Handles title-bar clicks on the goods category list: the name bar opens the category dialog,
 * back finishes, and the right button opens the sliding menu.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class GoodsTypeClickListener implements View.OnClickListener{
    final GoodsTypeActivity activity;
    GoodsTypeClickListener(GoodsTypeActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_namebar) {
            activity.showTypeDialog();
        } else if (v.getId() == R.id.ib_right_1) {

            // The menu stays shut when the screen holds only one category.
            if (!activity.onlyOneType) {
                activity.getSlidingMenu().showMenu();
            }
        } else if (v.getId() == R.id.ib_left) {
            activity.finish();
        }
    }
}
