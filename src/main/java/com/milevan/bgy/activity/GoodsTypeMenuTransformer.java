/*
 * Sliding-menu canvas transformer for GoodsTypeActivity, called by SlidingMenu with the menu's
 * current open fraction.
 */
package com.milevan.bgy.activity;

import android.graphics.Canvas;
import android.graphics.Color;

import com.ytxt.slidingmenu.lib.SlidingMenu;

/**
 * Scales the menu from 75% up to full size while it opens.
 */
class GoodsTypeMenuTransformer implements SlidingMenu.CanvasTransformer {

    final GoodsTypeActivity activity;

    GoodsTypeMenuTransformer(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Linear map from open fraction to scale: 0 gives 0.75, 0.5 gives 0.875, 1 gives 1.0.
        float scale = (float) (percentOpen * 0.25 + 0.75);
        // Fills the canvas black before scaling, so the margin left around the shrunken menu shows
        // black.
        canvas.drawColor(Color.BLACK);
        canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
