/*
 * Opens the goods spec selection popup on any click on the view it is attached to.
 */
package com.milevan.bgy.activity;

import android.view.View;

class GoodsSkuPopupClickListener implements View.OnClickListener{
    final GoodsInfoActivity activity;
    GoodsSkuPopupClickListener(GoodsInfoActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        activity.propertyPopWindow.showPopupWindow();
    }
}
