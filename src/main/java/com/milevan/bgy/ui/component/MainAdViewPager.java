/*
 * A ViewPager that swallows any exception thrown while the standard ViewPager handles a touch.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainAdViewPager extends ViewPager {

    private final String tag = "MainAdViewPager";

    public MainAdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the superclass throws, the event is reported as not handled.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception ex) {
            // 忽略触摸处理中的异常
        }
        return result;
    }

}
