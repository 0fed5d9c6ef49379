/*
 * Opens ContentImageBowserActivity on the tapped picture, passing the whole pics set under
 * showImage and the position under index.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HotelInfoPicsItemClickListener implements AdapterView.OnItemClickListener {

    final HotelInfoPicsActivity activity;

    HotelInfoPicsItemClickListener(HotelInfoPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, ContentImageBowserActivity.class);
        intent.putExtra("showImage", activity.pics);
        // Unlike the hotel lists, the position is passed unshifted: tapping the third cell sends
        // index 2.
        intent.putExtra("index", i);
        activity.startActivity(intent);
    }
}
