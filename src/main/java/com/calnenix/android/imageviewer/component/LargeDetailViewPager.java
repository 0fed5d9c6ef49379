package com.calnenix.android.imageviewer.component;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnenix.android.imageviewer.adapter.PagerAdapter2;

/**
 * The viewer's pager of EnlargeImageView pages. It never takes a touch on its own: the viewer's
 * touch listener hands it the events only while the current picture shows an edge, so a swipe turns
 * the page only once a zoomed picture has been panned to its edge. It takes the viewer's own
 * PagerAdapter2 and PageChangeListener.
 */
public class LargeDetailViewPager extends ViewPager {

    /** The events of the current gesture handed on so far began with a down. */
    private boolean gestureStarted;

    public LargeDetailViewPager(Context context) {
        super(context);
    }

    public LargeDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter2 adapter) {
        setAdapter(new AdapterBridge(adapter));
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        setOnPageChangeListener(new ListenerBridge(listener, getCurrentItem()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureStarted = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Never takes the events from the pages; the touch listener decides what the pager gets.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The pager notes where a drag starts in onInterceptTouchEvent, so the first event of a gesture
     * handed over goes through it as a down. When the picture reaches its edge in the middle of a
     * gesture, that first event is a move: the drag then starts there, as if the finger had gone
     * down at that point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!gestureStarted) {
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.onInterceptTouchEvent(down);
            if (action != MotionEvent.ACTION_DOWN) {
                super.onTouchEvent(down);
            }
            down.recycle();
        }
        gestureStarted = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.onTouchEvent(ev);
    }

    /**
     * Hands the support pager's adapter calls to a PagerAdapter2.
     */
    static class AdapterBridge extends PagerAdapter {

        final PagerAdapter2 adapter;

        AdapterBridge(PagerAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public void startUpdate(View container) {
            adapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(View container, int position, Object object) {
            adapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(View container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }

    /**
     * Hands the support pager's page events to a PageChangeListener, adding the page selected
     * before.
     */
    static class ListenerBridge implements ViewPager.OnPageChangeListener {

        final PageChangeListener listener;
        int selected;

        ListenerBridge(PageChangeListener listener, int selected) {
            this.listener = listener;
            this.selected = selected;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        public void onPageSelected(int position) {
            int oldPosition = selected;
            selected = position;
            listener.onPageSelected(position, oldPosition);
        }

        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
