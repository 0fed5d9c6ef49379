/*
 * Applies pinch zoom to the current page's view while the gesture runs. On release it clamps the
 * scale into the view's min and max zoom and recenters. The last scale and focus are kept in
 * fields because onScaleEnd needs them. onScaleBegin raises the activity's scaling flag, and a
 * runnable posted 300 ms after the end lowers it.
 */
package com.calnenix.android.imageviewer.activity;

import com.calnenix.android.imageviewer.component.EnlargeImageView;
import com.calnenix.android.imageviewer.gesture.ScaleEventListener;
import com.calnenix.android.imageviewer.gesture.ScaleGestureDetector;

/**
 * 放大缩小处理器
 *
 */
class ScaleHandler extends ScaleEventListener {

    float currentScale;
    float focusX;
    float focusY;
    final ImageViewerActivity activity;

    ScaleHandler(ImageViewerActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector, float fx, float fy) {
        EnlargeImageView imageView = activity.currentImageView();
        if (imageView != null) {
            // The scale compounds on the view's current scale; for example, 2.0 times a factor of
            // 1.1 gives 2.2.
            float currentScale = imageView.getScale() * detector.getScaleFactor();
            this.currentScale = currentScale;
            this.focusX = fx;
            this.focusY = fy;

            if (detector.isInProgress()) {
                imageView.zoomToNoCenter(currentScale, fx, fy);
            }
        }
        return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        activity.scaling = true;
        return true;
    }


    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        EnlargeImageView imageView = activity.currentImageView();

        if (imageView != null) {
            // Overshoot is animated back, then set exactly. For example, a pinch ending at 6 with
            // a maximum of 4 passes the ratio 6/4 = 1.5 to the animation, then fixes the scale at
            // 4.
            if (currentScale > imageView.mMaxZoom) { // 放大倍数超过最大放大倍数，恢复到最大倍数
                imageView.zoomToNoCenterWithAni(currentScale / imageView.mMaxZoom, 1, focusX, focusY);
                currentScale = imageView.mMaxZoom;
                imageView.zoomToNoCenterValue(currentScale, focusX, focusY);
            } else if (currentScale < imageView.mMinZoom) { // 放大倍数超过最小放大倍数，恢复到最小倍数
                imageView.zoomToNoCenterWithAni(currentScale, imageView.mMinZoom, focusX, focusY);
                currentScale = imageView.mMinZoom;
                imageView.zoomToNoCenterValue(currentScale, focusX, focusY);
            } else {
                imageView.zoomToNoCenter(currentScale, focusX, focusY);
            }

            // 用户缩放后恢复到原来位置
            imageView.center(true, true);
            imageView.postDelayed(new ScaleResetRunnable(this), 300);
        }
    }
}
