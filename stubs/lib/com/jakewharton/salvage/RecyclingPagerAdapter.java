// Stand-in for Salvage's RecyclingPagerAdapter: a PagerAdapter that reuses the views of pages gone off screen.
package com.jakewharton.salvage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Each page is one view, made or rebound by getView() the way a list adapter does: a view taken
 * off a destroyed page comes back as convertView for a later page.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /** Views of destroyed pages, waiting to be bound again. */
    private final ArrayDeque<View> scrapViews = new ArrayDeque<View>();

    /**
     * Returns the view for position, filled in; convertView is a recycled view or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrapViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.push(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
