/*
 * Closes the image browser when an ImageView is clicked; clicks on any other kind of view are
 * ignored.
 */
package com.milevan.bgy.activity;

import android.view.View;
import android.widget.ImageView;

class ImageBrowserClickListener implements View.OnClickListener{
    final ContentImageBowserActivity activity;
    ImageBrowserClickListener(ContentImageBowserActivity activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        if (v instanceof ImageView) {
            activity.finish();
        }
    }
}
