/*
 * Loads the service list for one tapped type off the main thread. The background step waits a
 * random time and builds ten placeholder items. The result step stores them in the activity's
 * adapter under the type's name and refreshes the list.
 */
package com.milevan.bgy.activity;

import java.util.ArrayList;
import java.util.List;

import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.util.BackgroundTask;

class OwnerServiceLoadTask extends BackgroundTask {
    final OwnerServiceItemListener listener;
    final Described type;

    OwnerServiceLoadTask(OwnerServiceItemListener listener, Described type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // Placeholder items after a random delay of up to ten seconds
        try {
            Thread.sleep((long) (Math.random() * 10000.0d));
        } catch (InterruptedException e) {
            // An interrupted sleep is only logged; the items are still built and returned.
            e.printStackTrace();
        }
        List<OwnerServiceItem> items = new ArrayList();
        for (int i = 0; i < 10; i++) {
            items.add(new OwnerServiceItem(this.listener.activity, i));
        }
        return items;
    }

    @Override
    protected void onPostExecute(Object result) {
        // If the adapter is null, the loaded items are dropped without notice.
        if (this.listener.activity.adapter != null) {
            // Keyed by getName, so each type keeps its own item list.
            this.listener.activity.adapter.putServiceItemDatas(this.type.getName(), (List) result);
            this.listener.activity.adapter.notifyDataSetChanged();
        }
    }
}
