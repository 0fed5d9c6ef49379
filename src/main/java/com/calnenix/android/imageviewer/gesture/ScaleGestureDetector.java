package com.calnenix.android.imageviewer.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Recognises a pinch: from the moment two fingers are down until fewer than two are left. The span
 * is the distance between the fingers (with more fingers, twice their mean distance from the
 * middle); each move reports the ratio of the new span to the last one used.
 */
public class ScaleGestureDetector {

    private final ScaleEventListener listener;

    private boolean inProgress;
    private float prevSpan;
    private float currSpan;
    private float focusX;
    private float focusY;

    public ScaleGestureDetector(Context context, ScaleEventListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        int count = ev.getPointerCount() - (skip >= 0 ? 1 : 0);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || count < 2) {
            if (inProgress) {
                inProgress = false;
                listener.onScaleEnd(this);
                return true;
            }
            return false;
        }

        float span = measure(ev, skip, count);
        switch (action) {
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
            // The set of fingers changed: the factor counts from the new span.
            prevSpan = span;
            currSpan = span;
            if (!inProgress && span > 0) {
                inProgress = listener.onScaleBegin(this);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (inProgress) {
                currSpan = span;
                if (listener.onScale(this, focusX, focusY)) {
                    prevSpan = currSpan;
                }
            }
            break;

        default:
            break;
        }
        return inProgress;
    }

    /**
     * Sets focusX and focusY to the middle of the fingers, leaving out index skip, and returns the
     * span.
     */
    private float measure(MotionEvent ev, int skip, int count) {
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                sumX += ev.getX(i);
                sumY += ev.getY(i);
            }
        }
        focusX = sumX / count;
        focusY = sumY / count;

        float sumDistance = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                sumDistance += (float) Math.hypot(ev.getX(i) - focusX, ev.getY(i) - focusY);
            }
        }
        return sumDistance / count * 2;
    }

    /**
     * Span now divided by the span at the last step the listener used; 1 before any move.
     */
    public float getScaleFactor() {
        return prevSpan > 0 ? currSpan / prevSpan : 1f;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
