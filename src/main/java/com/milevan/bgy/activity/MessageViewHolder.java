/*
 * Caches the child views of one message row, so the adapter can rebind a recycled row without
 * looking each view up again; it is stored as the row view's tag.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    final MessageAdapter adapter;
    View rootView;
    ImageView avatarView;
    TextView nameView;
    TextView replyView;
    TextView statusView;
    TextView timeView;
    TextView contentView;
    TextView footerView;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
