package com.calnenix.android.imageviewer.gesture;

import android.view.MotionEvent;

/**
 * Receives what PanGestureDetector recognises. Every method does nothing and returns false;
 * subclasses override the ones they handle.
 */
public class GestureEventListener {

    /**
     * The first finger touched down.
     */
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * The finger moved past the touch slop and keeps moving. distanceX and distanceY are the
     * previous position minus the current one, so they are positive when the finger moves left or
     * up; e1 is the down event of the gesture, e2 the current one.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * A finger went down and up again without moving, and it was not the second tap of a double
     * tap. e is the up event.
     */
    public boolean onSingleTap(MotionEvent e) {
        return false;
    }

    /**
     * A second tap went down soon after and near the first one. e is its down event.
     */
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }
}
