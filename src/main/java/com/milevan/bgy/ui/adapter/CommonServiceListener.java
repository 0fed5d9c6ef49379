/*
 * Callbacks that a CommonServiceListAdapter row fires: a plain item tap, a tap together with its
 * view, and a spec tap.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;

import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.goods.model.Labeled;

public interface CommonServiceListener {
    public void onItemClick(Described item);
    public void onItemViewClick(Described item, View view);
    public void onItemSpecClick(Described item, Labeled spec);
}
