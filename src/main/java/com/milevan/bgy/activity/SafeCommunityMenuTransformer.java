/*
 * Animates the sliding menu by scaling the canvas about its centre as the menu opens.
 */
package com.milevan.bgy.activity;

import android.graphics.Canvas;

import com.ytxt.slidingmenu.lib.SlidingMenu;

class SafeCommunityMenuTransformer implements SlidingMenu.CanvasTransformer{
	final SafeCommunityActivity activity;
	
	SafeCommunityMenuTransformer(SafeCommunityActivity activity){
		this.activity = activity;
	}
	
	 public void transformCanvas(Canvas canvas, float percentOpen) {
	        // Scale grows linearly with percentOpen: 0 gives 0.75, 0.5 gives 0.875 and 1 gives
	        // full size.
	        float f = (float)(0.75D + percentOpen * 0.25D);
	        canvas.drawColor(-16777216);
	        // The canvas is filled before it is scaled, so the fill covers the whole area.
	        canvas.scale(f, f, canvas.getWidth() / 2, canvas.getHeight() / 2);
	    }
}
