/*
 * Public widgets of one ShoppingCartAdapter row: the title, original price, price, count,
 * subtotal, sales, stock and total texts; the remove, decrease and increase buttons; the icon; and
 * the content, footer, divider and bottom views.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ShoppingCartViewHolder {
    final ShoppingCartAdapter adapter;

    public TextView titleText;
    public TextView originalPriceText;
    public TextView priceText;
    public TextView countText;
    public TextView subtotalText;
    public TextView salesText;
    public TextView stockText;
    public TextView totalText;
    public ImageButton removeButton;
    public ImageButton decreaseButton;
    public ImageButton increaseButton;
    public ImageView iconImage;
    public View contentView;
    public View footerView;
    public View divider;
    public View bottomView;

    ShoppingCartViewHolder(ShoppingCartAdapter adapter) {
	this.adapter = adapter;
    }
}
