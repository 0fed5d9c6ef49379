/*
 * Handles taps in the goods property popup. Tapping the popup itself or the cancel view hides it.
 * The two confirm buttons call buy-now or add-to-cart on the popup's listener, but only once a SKU
 * is chosen and its stock is above zero; otherwise a toast names what is missing.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

import com.milevan.bgy.R;
import com.milevan.bgy.util.ToastHelper;

class GoodsPropertyClickListener implements View.OnClickListener {

	final GoodsPropertyPopWindow popWindow;

	GoodsPropertyClickListener(GoodsPropertyPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onClick(View view) {
		if (view == popWindow || view.getId() == R.id.goods_property_cancel) {
			popWindow.hidePopupWindow();
		} else if (popWindow.mListener != null) {
			if (view.getId() == R.id.goods_property_ok_btn) {
				if (popWindow.mGoodsSku != null) {
					if (popWindow.mGoodsSku.stock > 0) {
						popWindow.mListener.onBuyNow(view);
					} else {
						ToastHelper.showToast(popWindow.getContext(),
								R.string.product_stock_not_enough);
					}
				} else {
					ToastHelper.showToast(popWindow.getContext(),
							R.string.product_please_select_enough_sku);
				}
			} else if (view.getId() == R.id.goods_property_btn_ok_btn) {
				if (popWindow.mGoodsSku != null) {
					if (popWindow.mGoodsSku.stock > 0) {
						popWindow.mListener.onAddToCart(view);
					} else {
						ToastHelper.showToast(popWindow.getContext(),
								R.string.product_stock_not_enough);
					}
				} else {
					ToastHelper.showToast(popWindow.getContext(),
							R.string.product_please_select_enough_sku);
				}
			}
		}

	}
}
