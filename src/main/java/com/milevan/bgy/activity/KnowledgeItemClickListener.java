/*
 * Opens KnowledgeSubServiceActivity for the tapped grid item, passing the item's id under the
 * EXTRA_BUSINESS_TYPE_ID extra.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.milevan.bgy.soap.model.ImageItem;

class KnowledgeItemClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeActivity activity;

    KnowledgeItemClickListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, KnowledgeSubServiceActivity.class);
        // The adapter items must be ImageItem instances, or this cast throws.
        intent.putExtra("EXTRA_BUSINESS_TYPE_ID", ((ImageItem) parent.getAdapter().getItem(position)).id);
        activity.startActivity(intent);
    }
}
