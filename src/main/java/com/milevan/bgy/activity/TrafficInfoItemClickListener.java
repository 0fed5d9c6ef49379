/*
 * Opens the detail screen for the tapped road entry in the traffic list.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TrafficInfoItemClickListener implements AdapterView.OnItemClickListener {
    final TrafficInfoActivity activity;

    TrafficInfoItemClickListener(TrafficInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, TrafficDetailActivity.class);
        // When the row id is 0 the entry is read one slot earlier, so position 3 opens items[2];
        // otherwise position 3 opens items[3].
        if (id == 0) {
            intent.putExtra("roadInfo", activity.roadInfoList.items.get(position - 1));
        } else {
            intent.putExtra("roadInfo", activity.roadInfoList.items.get(position));
        }
        // The chosen entry is passed whole under the "roadInfo" key.
        activity.startActivity(intent);
    }
}
