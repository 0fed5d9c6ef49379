/*
 * Draws the sliding menu's zoom effect. Each frame fills the canvas black, then scales the content
 * about its center by how far the menu is open.
 */
package com.milevan.bgy.activity;

import android.graphics.Canvas;
import android.graphics.Color;

import com.ytxt.slidingmenu.lib.SlidingMenu;

class ServiceMenuTransformer implements SlidingMenu.CanvasTransformer {
    final ButlerServiceActivity activity;

    ServiceMenuTransformer(ButlerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Scale from 75% up to full size while the menu opens
        float scale = (float) (percentOpen * 0.25 + 0.75);
        canvas.drawColor(Color.BLACK);
        // The scale applies to what is drawn after the fill, leaving black around the shrunken
        // content; e.g. half open gives 0.875.
        canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
