/*
 * Animates the sliding menu by scaling the canvas about its centre as the menu opens.
 */
package com.milevan.bgy.activity;

import android.graphics.Canvas;
import android.graphics.Color;

import com.ytxt.slidingmenu.lib.SlidingMenu;

class ShoppingCenterMenuTransformer implements SlidingMenu.CanvasTransformer {
    final ShoppingCenterActivity activity;

    ShoppingCenterMenuTransformer(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Scale grows linearly with percentOpen: 0 gives 0.75, 0.5 gives 0.875 and 1 gives full
        // size.
        float scale = (float) (0.75D + percentOpen * 0.25D);
        canvas.drawColor(Color.BLACK);
        // The pivot uses integer halves of the canvas size, so the scaling stays centred.
        canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
