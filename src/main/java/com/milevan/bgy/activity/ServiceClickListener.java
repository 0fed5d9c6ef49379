/*
 * Routes the butler service screen's toolbar clicks. The first right button opens the feedback
 * screen, and the left button finishes the activity. Clicks from any other view are ignored.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.R;

class ServiceClickListener implements View.OnClickListener {
    final ButlerServiceActivity activity;

    ServiceClickListener(ButlerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_right_1) {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        } else {
            if (v.getId() == R.id.ib_left)
                activity.finish();
        }
    }
}
