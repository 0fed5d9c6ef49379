/*
 * Icon and name widgets of one KnowledgeGridAdapter cell, kept with its adapter.
 */
package com.milevan.bgy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class KnowledgeGridViewHolder {
    final KnowledgeGridAdapter adapter;

    ImageView iconImage;
    TextView nameText;

    KnowledgeGridViewHolder(KnowledgeGridAdapter adapter) {
	this.adapter = adapter;
    }
}
