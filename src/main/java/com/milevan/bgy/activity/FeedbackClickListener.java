/*
 * Routes title-bar clicks on the feedback screen: the left button finishes the activity and the
 * first right button submits the feedback; other views are ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;

import com.milevan.bgy.R;

class FeedbackClickListener implements View.OnClickListener{
    final FeedbackActivity activity;
    FeedbackClickListener(FeedbackActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ib_left) {
            activity.finish();
        } else if (v.getId() == R.id.ib_right_1) {
            activity.submitFeedback();
        }
    }
}
