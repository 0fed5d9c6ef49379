// Stand-in for the SlidingMenu library (jfeinstein10), repackaged as com.ytxt.slidingmenu.lib: the sliding view.
package com.ytxt.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two views: the menu ("behind") and the content ("above") that lies over it. Opening the
 * menu moves the content aside by the menu's width, which is the view's width minus the behind
 * offset, so a strip of the content stays on screen. A horizontal drag on the content moves it
 * with the finger when the touch mode allows it; a tap on that strip while the menu is open
 * closes the menu.
 */
public class SlidingMenu extends ViewGroup {

    /** The menu lies at the left edge; the content moves right to show it. */
    public static final int LEFT = 0;
    /** The menu lies at the right edge; the content moves left to show it. */
    public static final int RIGHT = 1;

    /** A drag opens the menu only when it starts near the edge the menu comes from. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** A drag anywhere on the content opens the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** The content never opens the menu by touch; an open menu still closes with a tap or drag. */
    public static final int TOUCHMODE_NONE = 2;

    /** Lets the app change how the menu is drawn while it slides in. */
    public interface CanvasTransformer {
        /** Called before the menu is drawn; percentOpen goes from 0 (closed) to 1 (open). */
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private static final int SLIDE_DURATION = 250;
    private static final int MARGIN_DIP = 48;
    private static final int MIN_FLING_DIP = 400;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final Scroller scroller;
    private final List<View> ignoredViews = new ArrayList<View>();

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private CanvasTransformer transformer;
    private boolean slidingEnabled = true;

    private boolean menuShowing;
    /** Where the content's left edge is now: 0 when closed. */
    private int contentOffset;

    private final int touchSlop;
    private final int marginWidth;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private int dragStartOffset;
    private boolean tracking;
    private boolean dragging;

    private final Runnable slideStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setContentOffset(scroller.getCurrX());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            setContentOffset(scroller.getFinalX());
        }
    };

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        // The content hides the menu, so it gets the window's background when it has none.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.windowBackground });
        above.setBackground(a.getDrawable(0));
        a.recycle();
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);

        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        marginWidth = (int) (MARGIN_DIP * density);
        minFlingVelocity = (int) (MIN_FLING_DIP * density);
    }

    /** Puts the view in the content layer, replacing what was there. */
    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    /** Inflates the layout into the content layer. */
    public void setContent(int layoutResId) {
        setContent(LayoutInflater.from(getContext()).inflate(layoutResId, above, false));
    }

    /** Puts the view in the menu layer, replacing what was there. */
    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    /** Inflates the layout into the menu layer. */
    public void setMenu(int layoutResId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, behind, false));
    }

    /** LEFT or RIGHT: the side the menu comes from. */
    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
        invalidate();
    }

    /** TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE. */
    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    /** The width of content left on screen while the menu is open. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    /** The shadow drawn along the content's edge next to the menu. */
    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        this.transformer = transformer;
        invalidate();
    }

    /** With sliding off, touches no longer move the content; the show and toggle calls still do. */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    /** A drag that starts on one of these views is left to the view and never moves the menu. */
    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public void removeIgnoredView(View view) {
        ignoredViews.remove(view);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        slideTo(openOffset());
    }

    public void showContent() {
        menuShowing = false;
        slideTo(0);
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private int behindWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    /** The content's offset when the menu is fully open. */
    private int openOffset() {
        return mode == RIGHT ? -behindWidth() : behindWidth();
    }

    private float percentOpen() {
        int width = behindWidth();
        return width == 0 ? (menuShowing ? 1 : 0) : Math.abs(contentOffset) / (float) width;
    }

    private void slideTo(int target) {
        scroller.abortAnimation();
        removeCallbacks(slideStep);
        updateBehindVisibility();
        if (getWidth() == 0 || !isAttachedToWindow()) {
            // Not laid out yet: onLayout puts the content where the state says.
            setContentOffset(target);
            return;
        }
        scroller.startScroll(contentOffset, 0, target - contentOffset, 0, SLIDE_DURATION);
        postOnAnimation(slideStep);
    }

    private void setContentOffset(int offset) {
        int dx = offset - contentOffset;
        contentOffset = offset;
        above.offsetLeftAndRight(dx);
        updateBehindVisibility();
        invalidate();
    }

    /** The menu is hidden while the content covers it, so touches never fall through to it. */
    private void updateBehindVisibility() {
        behind.setVisibility(menuShowing || contentOffset != 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
        behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset),
                MeasureSpec.EXACTLY), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int menuWidth = behindWidth();
        if (mode == RIGHT) {
            behind.layout(width - menuWidth, 0, width, height);
        } else {
            behind.layout(0, 0, menuWidth, height);
        }
        if (!dragging && scroller.isFinished()) {
            // A new size or mode moves a resting content to its place.
            contentOffset = menuShowing ? openOffset() : 0;
            updateBehindVisibility();
        }
        above.layout(contentOffset, 0, contentOffset + width, height);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != behind || transformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int save = canvas.save();
        canvas.clipRect(behind.getLeft(), behind.getTop(), behind.getRight(), behind.getBottom());
        transformer.transformCanvas(canvas, percentOpen());
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return result;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowWidth > 0 && behind.getVisibility() == VISIBLE) {
            if (mode == RIGHT) {
                shadowDrawable.setBounds(above.getRight(), 0, above.getRight() + shadowWidth,
                        getHeight());
            } else {
                shadowDrawable.setBounds(above.getLeft() - shadowWidth, 0, above.getLeft(),
                        getHeight());
            }
            shadowDrawable.draw(canvas);
        }
    }

    /** Whether a touch that goes down here may move the content. */
    private boolean touchAllowed(MotionEvent ev) {
        if (!slidingEnabled) {
            return false;
        }
        float x = ev.getX();
        if (menuShowing) {
            // Only the strip of content still on screen.
            return x >= above.getLeft() && x < above.getRight();
        }
        if (touchModeAbove == TOUCHMODE_NONE || inIgnoredView(ev)) {
            return false;
        }
        if (touchModeAbove == TOUCHMODE_MARGIN) {
            return mode == RIGHT ? x >= getWidth() - marginWidth : x <= marginWidth;
        }
        return true;
    }

    private boolean inIgnoredView(MotionEvent ev) {
        int[] origin = new int[2];
        getLocationInWindow(origin);
        int x = origin[0] + (int) ev.getX();
        int y = origin[1] + (int) ev.getY();
        int[] location = new int[2];
        for (View view : ignoredViews) {
            if (!view.isShown()) {
                continue;
            }
            view.getLocationInWindow(location);
            if (x >= location[0] && x < location[0] + view.getWidth()
                    && y >= location[1] && y < location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** Starts a drag once the finger has moved past the slop, mostly sideways. */
    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
            return;
        }
        boolean opening = mode == RIGHT ? dx < 0 : dx > 0;
        if (Math.abs(dx) <= Math.abs(dy) || (!menuShowing && !opening)) {
            // A vertical move, or a push the wrong way, belongs to the content.
            tracking = menuShowing;
            return;
        }
        dragging = true;
        dragStartOffset = contentOffset;
        downX = ev.getX();
        scroller.abortAnimation();
        removeCallbacks(slideStep);
        behind.setVisibility(VISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        tracking = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                tracking = touchAllowed(ev);
                if (tracking) {
                    trackVelocity(ev);
                }
                // While the menu is open, the strip of content belongs to the menu.
                return tracking && menuShowing;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    trackVelocity(ev);
                    if (!dragging) {
                        checkDragStart(ev);
                    }
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                trackVelocity(ev);
                if (!dragging) {
                    checkDragStart(ev);
                }
                if (dragging) {
                    int open = openOffset();
                    int offset = dragStartOffset + (int) (ev.getX() - downX);
                    setContentOffset(Math.max(Math.min(0, open), Math.min(Math.max(0, open), offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    if (mode == RIGHT) {
                        velocity = -velocity;
                    }
                    // A fling decides; a slow release keeps the side that is more than half shown.
                    boolean open = Math.abs(velocity) > minFlingVelocity
                            ? velocity > 0 : percentOpen() > 0.5f;
                    if (open) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (tracking && menuShowing) {
                    showContent();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    slideTo(menuShowing ? openOffset() : 0);
                }
                endTouch();
                return true;
            default:
                return tracking;
        }
    }
}
