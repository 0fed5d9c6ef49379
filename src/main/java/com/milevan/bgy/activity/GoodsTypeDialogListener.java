/*
 * Switches the list to the category picked in the dialog. It empties the goods list, resets to
 * page 1, and loads that category with an empty search, zero prices and an empty sort.
 */
package com.milevan.bgy.activity;

import android.content.DialogInterface;

import com.milevan.bgy.goods.model.Category;

class GoodsTypeDialogListener implements DialogInterface.OnClickListener{
    final GoodsTypeActivity activity;
    GoodsTypeDialogListener(GoodsTypeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goods.clear();
        activity.typeAdapter.notifyDataSetChanged();
        Category clickCategory = (Category) activity.goodTypes.get(which);
        activity.page = 1;
        activity.loadGoods(clickCategory.code, "", 0, 0, "");

        // The picked index is stored as position and the title bar shows the category's iconUrl
        // value.
        activity.position = which;

        activity.titleBar.setDisplayName(clickCategory.iconUrl);
    }
}
