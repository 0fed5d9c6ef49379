package com.calnenix.android.imageviewer.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one volley request queue and image loader of the viewer. init makes them on the first
 * call only, so every ImageViewerActivity shares the queue and the memory cache.
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private ImageLoaderManager(Application application) {
        requestQueue = Volley.newRequestQueue(application);
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new ImageLoaderManager(application);
        }
    }

    /**
     * Null until init has run.
     */
    public static ImageLoaderManager getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Decoded pictures by volley's cache key, an eighth of the heap at most, counted in bytes.
     */
    static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache() {
            super((int) (Runtime.getRuntime().maxMemory() / 8));
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }

        public Bitmap getBitmap(String url) {
            return get(url);
        }

        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
