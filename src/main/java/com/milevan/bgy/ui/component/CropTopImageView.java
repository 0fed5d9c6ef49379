/*
 * Scales its image so the width exactly fills the view and anchors it at the top-left, letting
 * anything taller than the view be cut off at the bottom. The hasCroped flag limits the matrix
 * work to once per image and size: it is cleared whenever the frame changes or a new image is set.
 * doCropTop then reapplies the scale as soon as both a drawable and a non-zero width exist.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 裁剪ImageView顶部的图片(等比例，宽铺满整个控件，高越出控件会被裁剪掉)
 */
public class CropTopImageView extends ImageView {
    private boolean hasCroped;

    public CropTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // MATRIX scale type is needed so the matrix set in doCropTop is used as is.
        setScaleType(ScaleType.MATRIX);
    }

    public CropTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.MATRIX);
    }

    public CropTopImageView(Context context) {
        super(context);

        setScaleType(ScaleType.MATRIX);
    }

    private void doCropTop() {
        Matrix matrix = getImageMatrix();

        // Before the first layout getWidth() is 0, so the scaling waits until setFrame supplies a
        // size.
        if (getDrawable() != null && matrix != null && !hasCroped && getWidth() > 0) {
            int width = getWidth();
            // Uniform scale from the width ratio, e.g. a 540-pixel-wide image in a 1080-pixel view
            // gives 2.0, so a 400-pixel-tall image becomes 800 pixels and anything below the
            // view's height is clipped.
            float scale = width / ((float) getDrawable().getIntrinsicWidth());

            // Pivot (0,0) keeps the image's top edge on the view's top.
            matrix.setScale(scale, scale, 0, 0);
            setImageMatrix(matrix);
            hasCroped = true;
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change forces a recompute; otherwise doCropTop does nothing while
        // hasCroped is true.
        if (changed) {
            hasCroped = false;
        }
        doCropTop();

        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        hasCroped = false;
        doCropTop();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        hasCroped = false;
        doCropTop();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        hasCroped = false;
        doCropTop();
    }
}
