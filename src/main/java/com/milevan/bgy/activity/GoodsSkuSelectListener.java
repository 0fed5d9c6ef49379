/*
 * Receives the spec popup's two actions on the goods detail screen. Both store the popup's final
 * SKU as selectedSpec and refresh the spec display.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.ui.component.GoodsPropertyActionListener;

class GoodsSkuSelectListener implements GoodsPropertyActionListener{
    final GoodsInfoActivity activity;
    GoodsSkuSelectListener(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAddToCart(View v) {

        activity.selectedSpec = activity.propertyPopWindow
                .getFinalGoodsSku();
        // This path only records the spec and closes the popup; nothing is added to the cart here.
        activity.propertyPopWindow.hidePopupWindow();
        activity.refreshSpec();
    }

    @Override
    public void onBuyNow(View v) {
        // 加入购物车
        activity.selectedSpec = activity.propertyPopWindow
                .getFinalGoodsSku();

        // Unlike onAddToCart, this adds the goods to the cart at once and leaves the popup
        // showing.
        activity.addToCart();
        activity.refreshSpec();

    }

}
