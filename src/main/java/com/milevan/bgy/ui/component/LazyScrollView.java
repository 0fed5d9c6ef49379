/*
 * A ScrollView that reports each scroll change to an optional LazyScrollListener and passes
 * touches in its top area to one registered view. onInterceptTouchEvent checks whether a touch
 * falls within that view's height minus the current scroll and records the answer. onTouchEvent
 * then either forwards the event to the view and consumes it, or scrolls normally. Up and cancel
 * events still reach the view while the scroll view handles the gesture. The registered view is
 * held through a weak reference.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

/**
 * A scrollview that notifies creator the scroll values.
 * 
 */
public class LazyScrollView extends ScrollView {

    private final String TAG = "LazyScrollView";
    /**
     * Optional; while null, scroll changes are not reported.
     */
    private LazyScrollListener scrollViewListener = null;
    /**
     * Weak, so this scroll view never keeps the registered view alive; every use checks get() for
     * null first.
     */
    private WeakReference<View> mDispatchTouchEventViewRef;
    private boolean isDispatchForChild;

    public LazyScrollView(Context context) {
        super(context);
    }

    public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LazyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Cleared on each intercept call, so the decision is remade for every intercepted event.
        isDispatchForChild = false;
        if (mDispatchTouchEventViewRef != null && mDispatchTouchEventViewRef.get() != null) {
            View child = mDispatchTouchEventViewRef.get();
            // Example: a child 400 px high with the view scrolled by 150 claims touches whose y is
            // below 250; scrolling further shrinks that region.
            if ( child != null && ev.getY() < child.getHeight() - getScrollY() ) {
                isDispatchForChild = true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Reported after the superclass has handled the change, with the new x and y followed by
        // the old ones.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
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
            // The event is consumed even when the view was not reachable, so this scroll view does
            // not scroll for it.
            return true;
        }else {
            // Lets the registered view see each gesture end while the scroll view handles the
            // gesture.
            if ( motionEvent.getAction() == MotionEvent.ACTION_CANCEL ||  motionEvent.getAction() == MotionEvent.ACTION_UP  ) {
                if (mDispatchTouchEventViewRef != null && mDispatchTouchEventViewRef.get() != null ) {
                    mDispatchTouchEventViewRef.get().dispatchTouchEvent(motionEvent);
                }
            }
            return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * Drops any earlier reference first. A null view leaves an empty reference, which the handlers
     * treat as no view.
     */
    public void setDispatchTouchEventView(View view) {
        if ( mDispatchTouchEventViewRef != null) {
            mDispatchTouchEventViewRef.clear();
            mDispatchTouchEventViewRef = null;
        }
        mDispatchTouchEventViewRef = new WeakReference<View>(view);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setScrollViewListener(LazyScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
