/*
 * Fills the owner-service list with ten fixed service types, numbered 0 to 9. It then swaps the
 * loading view for the list and tells the adapter to redraw.
 */
package com.milevan.bgy.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class OwnerServiceInitRunnable implements Runnable {
    final OwnerServiceActivity activity;

    OwnerServiceInitRunnable(OwnerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<OwnerServiceTypeItem> typeItems = new ArrayList();
        for (int i = 0; i < 10; i++) {
            typeItems.add(new OwnerServiceTypeItem(i));
        }
        this.activity.adapter.setTypeDatas(typeItems);
        this.activity.listView.setVisibility(View.VISIBLE);
        this.activity.loadingController.setVisibility(View.INVISIBLE);
        // The adapter is notified last, so it redraws with the new types already set and the list
        // already visible.
        this.activity.adapter.notifyDataSetChanged();
    }
}
