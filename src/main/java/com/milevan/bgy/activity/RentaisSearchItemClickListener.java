/*
 * Opens the HouseDetails screen for a tapped search result, passing the booking at the same
 * position in the activity's search result as the "Rentais" extra.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RentaisSearchItemClickListener implements AdapterView.OnItemClickListener {
    final RentaisSearchActivity activity;

    RentaisSearchItemClickListener(RentaisSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, HouseDetails.class);
        // Assumes the list rows map one to one onto bookings, with no header rows before them.
        intent.putExtra("Rentais", this.activity.searchResult.bookings.get(position));
        this.activity.startActivity(intent);
    }
}
