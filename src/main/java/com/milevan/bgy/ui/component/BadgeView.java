package com.milevan.bgy.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数字角标: a small count shown over a corner of a target view. The constructor puts the target
 * into a FrameLayout at the target's place in its parent and lays the badge over it. The badge
 * starts hidden; show() makes it visible.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;

    /**
     * target must already sit in a parent view. It keeps its id; the frame that takes its place
     * has none, so a RelativeLayout rule naming the target no longer finds it.
     */
    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setVisibility(View.GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);

        FrameLayout frame = new FrameLayout(context);
        // The frame takes the target's place and size; the target fills the frame.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(frame, index, params);
        setBadgePosition(POSITION_TOP_RIGHT);
    }

    /**
     * position is one of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (position == POSITION_TOP_LEFT) {
            params.gravity = Gravity.LEFT | Gravity.TOP;
        } else if (position == POSITION_BOTTOM_LEFT) {
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if (position == POSITION_BOTTOM_RIGHT) {
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            params.gravity = Gravity.RIGHT | Gravity.TOP;
        }
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
