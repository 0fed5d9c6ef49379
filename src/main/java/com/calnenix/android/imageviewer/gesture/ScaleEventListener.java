package com.calnenix.android.imageviewer.gesture;

/**
 * Receives a two-finger pinch from ScaleGestureDetector. The defaults accept the pinch and do
 * nothing with it.
 */
public class ScaleEventListener {

    /**
     * The fingers moved; detector.getScaleFactor() is the change of their distance since the last
     * call, and (focusX, focusY) the point midway between them. Returns true when the step was
     * used, so the next factor counts from here.
     */
    public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {
        return true;
    }

    /**
     * A second finger went down. Returning false ignores this pinch.
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Fewer than two fingers are left, or the gesture was cancelled.
     */
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
