/*
 * A ListView that passes touch gestures in its top area to one registered view instead of
 * scrolling. For each intercepted event, onInterceptTouchEvent checks whether the touch lies
 * within that view's visible height and stores the answer in isDispatchForChild. onTouchEvent
 * reads that flag: it either forwards the event to the view and consumes it, or lets the list
 * handle it. The view is held only weakly.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.lang.ref.WeakReference;

public class KWListView extends ListView {
    /**
     * Weak, so the list never keeps the registered view alive. Each handler checks get() for null
     * before using it.
     */
    private WeakReference<View> mDispatchTouchEventViewRef;
    private boolean isDispatchForChild;

    public KWListView(Context context) {
        super(context);
    }

    public KWListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Reset on every intercept call so an earlier gesture's decision does not carry over.
        isDispatchForChild = false;
        if (mDispatchTouchEventViewRef != null && mDispatchTouchEventViewRef.get() != null) {
            View child = mDispatchTouchEventViewRef.get();
            // The region ends at the child's height minus the list's scroll offset. With height
            // 300 and scroll 100, touches with y below 200 go to the child.
            if ( child != null && ev.getY() < child.getHeight() - getScrollY() ) {
                isDispatchForChild = true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if ( isDispatchForChild ) {
            if (mDispatchTouchEventViewRef != null && mDispatchTouchEventViewRef.get() != null ) {
                View child = mDispatchTouchEventViewRef.get();
                if ( child != null && motionEvent.getY() < child.getHeight() - getScrollY() ) {
                    child.dispatchTouchEvent(motionEvent);
                }else if ( child != null && motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||  motionEvent.getAction() == MotionEvent.ACTION_UP  ) {
                    child.dispatchTouchEvent(motionEvent);
                }
            }
            // Returned even when nothing was forwarded, so the list does not handle this event
            // itself.
            return true;
        }else {
            // Up and cancel still reach the registered view while the list handles the gesture, so
            // the view sees each gesture end.
            if ( motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||  motionEvent.getAction() == MotionEvent.ACTION_UP  ) {
                if (mDispatchTouchEventViewRef != null && mDispatchTouchEventViewRef.get() != null ) {
                    mDispatchTouchEventViewRef.get().dispatchTouchEvent(motionEvent);
                }
            }
            return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * Replaces any earlier view. Passing null stores an empty reference, which both handlers treat
     * as having no view.
     */
    public void setDispatchTouchEventView(View view) {
        if ( mDispatchTouchEventViewRef != null) {
            mDispatchTouchEventViewRef.clear();
            mDispatchTouchEventViewRef = null;
        }
        mDispatchTouchEventViewRef = new WeakReference<View>(view);
    }
}
