/*
 * Receives Volley's result for one pager page and puts the bitmap into that page's image view.
 * Errors, null bitmaps and recycled bitmaps fall back to the activity's shared default bitmap.
 */
package com.calnenix.android.imageviewer.activity;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.calnenix.android.imageviewer.component.EnlargeImageView;

/**
 * 加载监听器
 *
 */
class ImageLoadListener implements ImageLoader.ImageListener {

    final ImagePagerAdapter adapter;
    final EnlargeImageView imageView;

    ImageLoadListener(ImagePagerAdapter adapter, EnlargeImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }


    public void onErrorResponse(VolleyError error) {
        imageView.setImageBitmap(adapter.activity.defaultBitmap);
    }


    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();

        // On a cache miss Volley first calls this immediately with a null bitmap, so the default
        // picture shows until the download arrives and this runs again.
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        } else { // 加载失败显示错误图片
            imageView.setImageBitmap(adapter.activity.defaultBitmap);
        }
    }
}
