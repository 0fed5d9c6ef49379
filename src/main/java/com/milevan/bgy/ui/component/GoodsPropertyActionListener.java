/*
 * Receives the add-to-cart and buy-now actions along with the tapped view.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

public interface GoodsPropertyActionListener {

	void onAddToCart(View target);

	void onBuyNow(View target);
}
