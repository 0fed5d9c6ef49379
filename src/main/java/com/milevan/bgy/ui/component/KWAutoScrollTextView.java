/*
 * Single-line text view that scrolls overflowing text as a marquee without needing real focus:
 * isFocused reports the scrolling flag. Every constructor turns scrolling on through
 * setAutoScrollable.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 能滚动显示文字的TextView，一般用于当TextView文字过长时，用户需要到TextView上去看长文字
 */
public class KWAutoScrollTextView extends TextView {
    private boolean isAutoScrollable;

    public KWAutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 设置自动滚动
        initComponent();
    }

    public KWAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent();
    }

    public KWAutoScrollTextView(Context context) {
        super(context);
        initComponent();
    }

    private void initComponent() {
        this.isAutoScrollable = true;

        setAutoScrollable(this.isAutoScrollable);
    }

    /**
     * TextView only runs a marquee while it is focused or selected, so reporting focus whenever
     * scrolling is on starts the marquee immediately.
     */
    @Override
    public boolean isFocused() {
        // 使TextView获取焦点，相当于开启滚动
        return isAutoScrollable;
    }

    public void setAutoScrollable(boolean isAutoScrollable) {
        // Turning scrolling off switches to an end ellipsis with no marquee repeats; turning it on
        // repeats the marquee without limit (-1).
        this.isAutoScrollable = isAutoScrollable;

        setSingleLine(true);

        // 设置了这个才能滚动
        setEllipsize(isAutoScrollable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);

        setHorizontallyScrolling(isAutoScrollable);
        setMarqueeRepeatLimit(isAutoScrollable ? -1 : 0);
    }
}
