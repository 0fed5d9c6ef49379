/*
 * Reacts to a contact being chosen in the list by returning to the caller, but only when the
 * screen was opened to pick a contact.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.bean.DeliveryAddress;
import com.milevan.bgy.ui.adapter.ContactSelectListener;

class SelectOrderContactItemListener implements ContactSelectListener {
    final SelectOrderContactActivity activity;

    SelectOrderContactItemListener(SelectOrderContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactSelected(DeliveryAddress address) {
        // When selectThenReturn is false the selection has no effect here, and the screen stays
        // open.
        if (activity.selectThenReturn) {
            activity.setResult(1);
            activity.finish();
        }
    }
}
