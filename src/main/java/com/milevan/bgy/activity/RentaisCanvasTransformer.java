/*
 * Zooms the sliding menu in as it opens. The canvas is filled with opaque black and scaled about
 * its centre, from 0.75 when closed to 1.0 when fully open; for example, half open gives 0.875.
 */
package com.milevan.bgy.activity;

import android.graphics.Canvas;

import com.ytxt.slidingmenu.lib.SlidingMenu.CanvasTransformer;

class RentaisCanvasTransformer implements CanvasTransformer {
    final RentaisActivity activity;

    RentaisCanvasTransformer(RentaisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float f = (float) (0.75d + (0.25d * ((double) percentOpen)));
        canvas.drawColor(-16777216);
        canvas.scale(f, f, (float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
    }
}
