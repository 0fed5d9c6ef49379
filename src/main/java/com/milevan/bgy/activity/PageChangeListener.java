package com.milevan.bgy.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Keeps the browser's page number in step with the pager. The number is one-based, so page 2
 * shows "3".
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ContentImageBowserActivity activity;
    final TextView pageText;

    PageChangeListener(ContentImageBowserActivity activity, TextView pageText) {
        this.activity = activity;
        this.pageText = pageText;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pageText.setText("" + (position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
