/*
 * A GridView that lays out all its items at full height, either through onMeasure or by setting an
 * explicit height in calculateHeight.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class MainMenuGridView extends GridView {

    public MainMenuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds up each item's height, measured with unspecified size, plus one pixel per gap between
     * items: three items of 100 px give 302. Each item is a new view from the adapter. The grid
     * must already have layout params.
     */
    public void calculateHeight() {
        ListAdapter adapter = getAdapter();
        if ( adapter != null ) {
            int totalHeight = 0;
            for ( int i = 0; i < adapter.getCount(); i++ ) {
                View view = adapter.getView(i, null, this);
                if ( view != null ) {
                    view.measure(0, 0);
                    totalHeight += view.getMeasuredHeight();
                }
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = totalHeight + adapter.getCount() - 1;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的高度上限测量，使所有项都能展开显示
        int expandSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE shifted right by two because MeasureSpec keeps the mode in
        // the top two bits. With AT_MOST the grid can grow to the full height of its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
