package com.calnenix.android.imageviewer.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * An ImageView that the user can zoom and pan. What is drawn is mBaseMatrix, which fits the bitmap
 * into the view and centres it, followed by mSuppMatrix, the user's zoom and pan in view
 * coordinates. getScale() is the zoom of mSuppMatrix: 1 shows the fitted picture.
 */
public class EnlargeImageView extends ImageView {

    private static final long ZOOM_ANIMATION_MS = 200;

    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];

    public final DisplayedBitmap mBitmapDisplayed = new DisplayedBitmap();

    /**
     * Scale of mBaseMatrix: below 1 when the bitmap was shrunk to fit, above 1 when it was enlarged.
     */
    public float mBaseZoom = 1f;
    /** Smallest user zoom: the fitted picture. */
    public float mMinZoom = 1f;
    /**
     * Largest user zoom: 4 times the fitted picture, or more for a big bitmap, up to one bitmap pixel
     * on two screen pixels.
     */
    public float mMaxZoom = 4f;

    public EnlargeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows bitmap fitted to the view, with the user's zoom and pan undone.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmapResetBase(bitmap, true);
    }

    /**
     * Shows bitmap (or nothing for null) fitted to the view; resetSupp also undoes the user's zoom
     * and pan.
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        BitmapDrawable drawable = null;
        if (bitmap != null) {
            // Drawn at its own pixel size, so the matrices work in bitmap pixels.
            drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setTargetDensity(bitmap.getDensity());
        }
        setImageDrawable(drawable);
        mBitmapDisplayed.bitmap = bitmap;
        if (resetSupp) {
            mSuppMatrix.reset();
        }
        setBaseMatrix();
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Fits the bitmap into the view and sets mBaseZoom and mMaxZoom from it. Before the view has a
     * size the bitmap stays unscaled; onSizeChanged fits it then.
     */
    private void setBaseMatrix() {
        mBaseMatrix.reset();
        Bitmap bitmap = mBitmapDisplayed.bitmap;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        mBaseZoom = Math.min(viewWidth / width, viewHeight / height);
        mBaseMatrix.postScale(mBaseZoom, mBaseZoom);
        mBaseMatrix.postTranslate((viewWidth - width * mBaseZoom) / 2, (viewHeight - height * mBaseZoom) / 2);
        mMaxZoom = Math.max(4f, 2f / mBaseZoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mSuppMatrix.reset();
        setBaseMatrix();
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The matrix the picture is drawn with: mBaseMatrix, then mSuppMatrix. The same object is
     * returned each time; don't change it.
     */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /**
     * The user's zoom; 1 is the fitted picture.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms about the middle of the view to scale, kept within mMinZoom..mMaxZoom, and centres.
     */
    public void zoomTo(float scale) {
        zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Zooms to scale, kept within mMinZoom..mMaxZoom, holding the picture point under (x, y) in
     * place, then centres.
     */
    public void zoomToPoint(float scale, float x, float y) {
        scale = Math.max(mMinZoom, Math.min(scale, mMaxZoom));
        zoomToNoCenterValue(scale, x, y);
        center(true, true);
    }

    /**
     * Follows a pinch: zooms about (x, y) to scale as it is, even out of the limits, without
     * centring. Stops a spring-back animation that is still running.
     */
    public void zoomToNoCenter(float scale, float x, float y) {
        clearAnimation();
        zoomToNoCenterValue(scale, x, y);
    }

    /**
     * Sets the zoom to scale about (x, y): no limits, no centring, no animation.
     */
    public void zoomToNoCenterValue(float scale, float x, float y) {
        float delta = scale / getScale();
        mSuppMatrix.postScale(delta, delta, x, y);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Animates the drawing of the view from fromScale to toScale of its size about (x, y). The
     * caller sets the zoom to its end value right after, so the picture eases from the size the
     * pinch left to that value.
     */
    public void zoomToNoCenterWithAni(float fromScale, float toScale, float x, float y) {
        ScaleAnimation animation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, x, y);
        animation.setDuration(ZOOM_ANIMATION_MS);
        startAnimation(animation);
    }

    /**
     * Moves the picture by (dx, dy) view pixels.
     */
    public void panBy(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * In each chosen direction, centres a picture smaller than the view, or moves a larger one so
     * that it leaves no gap at either edge.
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = mBitmapDisplayed.bitmap;
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float dx = horizontal ? centerDelta(rect.left, rect.right, getWidth()) : 0;
        float dy = vertical ? centerDelta(rect.top, rect.bottom, getHeight()) : 0;
        panBy(dx, dy);
    }

    private static float centerDelta(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    /**
     * The bitmap on show; getBitmap() is null while nothing is shown.
     */
    public static class DisplayedBitmap {
        Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
