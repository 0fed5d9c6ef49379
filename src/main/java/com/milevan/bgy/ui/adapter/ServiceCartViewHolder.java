/*
 * Public widgets of one ServiceCartAdapter row: the title, original price, price, count and
 * subtotal texts; the decrease, increase and remove buttons; the icon; and the container view.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ServiceCartViewHolder {
    final ServiceCartAdapter adapter;

    public TextView titleText;
    public TextView originalPriceText;
    public TextView priceText;
    public TextView countText;
    public TextView subtotalText;
    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    public ImageButton removeButton;
    public ImageView iconImage;
    public View container;

    ServiceCartViewHolder(ServiceCartAdapter adapter) {
	this.adapter = adapter;
    }
}
