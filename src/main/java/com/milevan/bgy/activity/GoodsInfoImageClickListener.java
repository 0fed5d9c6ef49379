/*
 * Opens the full-screen image viewer at the tapped gallery position and passes it the activity's
 * whole imageUrls list.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calnenix.android.imageviewer.activity.ImageViewerActivity;

class GoodsInfoImageClickListener  implements AdapterView.OnItemClickListener {
    final GoodsInfoActivity activity;
    GoodsInfoImageClickListener(GoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // When there are no image urls the tap is ignored. Otherwise the gallery position is sent
        // as the starting index, so it has to follow the order of imageUrls.
        if (activity.imageUrls != null && !activity.imageUrls.isEmpty()) {
            // 进入图片查看界面
            Intent intent = new Intent(activity, ImageViewerActivity.class);
            intent.putExtra("ImageViewerActivity_urls", activity.imageUrls);
            intent.putExtra("ImageViewerActivity_index",position);
            activity.startActivity(intent);
        }
    }
}
