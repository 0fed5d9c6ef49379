package com.calnenix.android.imageviewer.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns the touch events of the viewer into down, scroll, single tap and double tap calls on a
 * GestureEventListener. The tracked point is the middle of all fingers, so a finger going down or up
 * does not make the picture jump.
 */
public class PanGestureDetector {

    private final GestureEventListener listener;
    private final int touchSlopSquare;
    private final int doubleTapSlopSquare;
    private final int doubleTapTimeout;

    /** Copy of this gesture's down event, handed to onScroll as e1. */
    private MotionEvent downEvent;
    /** Down event and up time of the last single tap, while a second tap may still follow. */
    private MotionEvent tapDown;
    private long tapUpTime;

    private float lastX;
    private float lastY;
    private int lastPointerCount;
    /** The fingers have moved past the touch slop: no tap any more, only scrolls. */
    private boolean scrolling;
    /** A second finger touched, so this gesture is no tap. */
    private boolean multiTouch;
    /** This gesture's down was the second tap of a double tap. */
    private boolean doubleTapped;

    public PanGestureDetector(Context context, GestureEventListener listener) {
        this.listener = listener;
        ViewConfiguration config = ViewConfiguration.get(context);
        int touchSlop = config.getScaledTouchSlop();
        int doubleTapSlop = config.getScaledDoubleTapSlop();
        touchSlopSquare = touchSlop * touchSlop;
        doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A lifting finger no longer counts for the middle point.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i != skip) {
                sumX += ev.getX(i);
                sumY += ev.getY(i);
                count++;
            }
        }
        float x = sumX / count;
        float y = sumY / count;

        boolean handled = false;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            handled = listener.onDown(ev);
            doubleTapped = false;
            if (tapDown != null) {
                float dx = x - tapDown.getX();
                float dy = y - tapDown.getY();
                if (ev.getEventTime() - tapUpTime <= doubleTapTimeout
                        && dx * dx + dy * dy <= doubleTapSlopSquare) {
                    doubleTapped = true;
                    handled |= listener.onDoubleTap(ev);
                }
                tapDown.recycle();
                tapDown = null;
            }
            if (downEvent != null) {
                downEvent.recycle();
            }
            downEvent = MotionEvent.obtain(ev);
            scrolling = false;
            multiTouch = false;
            lastX = x;
            lastY = y;
            lastPointerCount = count;
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
            multiTouch = true;
            lastX = x;
            lastY = y;
            lastPointerCount = count;
            break;

        case MotionEvent.ACTION_MOVE:
            if (downEvent == null) {
                break;
            }
            // Events were withheld meanwhile (a pinch): start again from here.
            if (count != lastPointerCount) {
                lastX = x;
                lastY = y;
                lastPointerCount = count;
                break;
            }
            if (!scrolling) {
                float dx = x - downEvent.getX();
                float dy = y - downEvent.getY();
                scrolling = dx * dx + dy * dy > touchSlopSquare;
            }
            if (scrolling) {
                handled = listener.onScroll(downEvent, ev, lastX - x, lastY - y);
                lastX = x;
                lastY = y;
            }
            break;

        case MotionEvent.ACTION_UP:
            if (downEvent != null && !scrolling && !multiTouch && !doubleTapped) {
                handled = listener.onSingleTap(ev);
                tapDown = MotionEvent.obtain(downEvent);
                tapUpTime = ev.getEventTime();
            }
            doubleTapped = false;
            break;

        case MotionEvent.ACTION_CANCEL:
            scrolling = false;
            doubleTapped = false;
            if (tapDown != null) {
                tapDown.recycle();
                tapDown = null;
            }
            break;

        default:
            break;
        }
        return handled;
    }
}
