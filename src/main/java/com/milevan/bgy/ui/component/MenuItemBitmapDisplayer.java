package com.milevan.bgy.ui.component;

/**
 * The name some screens use for SimpleBitmapDisplayer; it shows the bitmap the same way.
 */
public class MenuItemBitmapDisplayer extends SimpleBitmapDisplayer {
}
