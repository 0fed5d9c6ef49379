package com.calnenix.android.imageviewer.component;

/**
 * Page events of LargeDetailViewPager. Unlike the support pager's listener, onPageSelected also
 * gives the page that was selected before, so the page being left can be reset.
 */
public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position, int oldPosition);

    /**
     * state is one of ViewPager's SCROLL_STATE_IDLE (0), SCROLL_STATE_DRAGGING (1) and
     * SCROLL_STATE_SETTLING (2).
     */
    void onPageScrollStateChanged(int state);
}
