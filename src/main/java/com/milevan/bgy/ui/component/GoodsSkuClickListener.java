/*
 * Toggles one SKU option button, keeping at most one selection per tier. The choice is stored as
 * mSkuField1 or mSkuField2, and then the price is recomputed.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

import com.milevan.bgy.goods.model.VariantOption;

class GoodsSkuClickListener implements View.OnClickListener {

	final GoodsPropertyPopWindow popWindow;
	final VariantOption skuValue;

	GoodsSkuClickListener(GoodsPropertyPopWindow popWindow,
			VariantOption skuValue) {
		this.popWindow = popWindow;
		this.skuValue = skuValue;
	}

	@Override
	public void onClick(View v) {
		// Any tierIndex other than 1 is treated as the second tier, both here and when storing the
		// choice.
		popWindow.clearSelectedBySkuId(skuValue.tierIndex == 1 ? popWindow.mSkuField1Buttons
				: popWindow.mSkuField2Buttons);
		v.setSelected(!v.isSelected());
		if (skuValue.tierIndex == 1) {
			popWindow.mSkuField1 = v.isSelected() ? skuValue : null;
		} else {
			popWindow.mSkuField2 = v.isSelected() ? skuValue : null;
		}
		popWindow.calculatePrice();
	}
}
