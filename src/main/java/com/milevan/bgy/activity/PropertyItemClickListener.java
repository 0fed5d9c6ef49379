/*
 * Opens the property detail screen for a tapped list row, passing the adapter's item at that
 * position as the "PropertyInfo" extra.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.bean.CartItem;

class PropertyItemClickListener implements AdapterView.OnItemClickListener {
    final PropertyActivity activity;

    PropertyItemClickListener(PropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent it = new Intent(this.activity, PropertyInfoActivtiy.class);
        // The cast requires every item in the activity's adapter to be a CartItem.
        it.putExtra("PropertyInfo", (CartItem) this.activity.adapter.getItem(position));
        this.activity.startActivity(it);
    }
}
