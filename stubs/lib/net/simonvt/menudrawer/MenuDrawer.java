// Stand-in for SimonVT's MenuDrawer library (net.simonvt.menudrawer): a drawer that slides the content aside.
package net.simonvt.menudrawer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Holds the activity's content and a menu at one edge of the window. Opening the drawer moves the
 * content away from that edge by the menu size, showing the menu under it. A drag on the content
 * towards the menu opens it when the touch mode allows; while the drawer is open a tap or drag on
 * the content that is still visible closes it. Every state change goes to the listener.
 */
public class MenuDrawer extends ViewGroup {

    /** Touches never open the drawer. */
    public static final int TOUCH_MODE_NONE = 0;
    /** A drag anywhere on the content opens the drawer. */
    public static final int TOUCH_MODE_FULLSCREEN = 1;

    public static final int STATE_CLOSED = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_OPENING = 4;
    public static final int STATE_OPEN = 8;

    /** Told of every change of the drawer state, with the STATE_* values. */
    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);
    }

    private static final int SLIDE_DURATION = 250;
    private static final int DEFAULT_MENU_SIZE_DIP = 240;
    private static final int SHADOW_SIZE_DIP = 6;
    private static final int MIN_FLING_DIP = 400;

    private final Position position;
    private final FrameLayout contentContainer;
    private final FrameLayout menuContainer;
    private final Scroller scroller;
    private final GradientDrawable shadow;
    private final int shadowSize;

    private int menuSize;
    private int touchMode = TOUCH_MODE_FULLSCREEN;
    private boolean dropShadowEnabled = true;
    private OnDrawerStateChangeListener listener;

    private int drawerState = STATE_CLOSED;
    /** How far the content is moved along the drawer's axis: 0 when closed. */
    private int offset;
    private boolean slidingOpen;

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downMain;
    private float downCross;
    private int dragStartOffset;
    private boolean tracking;
    private boolean dragging;

    private final Runnable slideStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset() && !scroller.isFinished()) {
                setOffset(scroller.getCurrX());
                postOnAnimation(this);
                return;
            }
            setOffset(scroller.getFinalX());
            setDrawerState(slidingOpen ? STATE_OPEN : STATE_CLOSED);
        }
    };

    /**
     * Makes a drawer with the menu at the given edge and sets it as the activity's content view.
     * The activity's layout then goes in through setContentView of the drawer.
     */
    public static MenuDrawer attach(Activity activity, Position position) {
        MenuDrawer drawer = new MenuDrawer(activity, position);
        activity.setContentView(drawer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return drawer;
    }

    MenuDrawer(Context context, Position position) {
        super(context);
        this.position = position;
        menuContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        // The content hides the menu, so it gets the window's background.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.windowBackground });
        contentContainer.setBackground(a.getDrawable(0));
        a.recycle();
        addView(menuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuContainer.setVisibility(INVISIBLE);

        float density = context.getResources().getDisplayMetrics().density;
        menuSize = (int) (DEFAULT_MENU_SIZE_DIP * density);
        shadowSize = (int) (SHADOW_SIZE_DIP * density);
        GradientDrawable.Orientation orientation;
        switch (position) {
            case LEFT:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case TOP:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case RIGHT:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            default:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        shadow = new GradientDrawable(orientation, new int[] { 0x50000000, 0x00000000 });

        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = (int) (MIN_FLING_DIP * density);
    }

    public void setContentView(int layoutResId) {
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, true);
    }

    public void setMenuView(int layoutResId) {
        menuContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menuContainer, true);
    }

    /** The menu's width (left and right drawers) or height (top and bottom drawers) in pixels. */
    public void setMenuSize(int size) {
        menuSize = size;
        requestLayout();
    }

    public void setDropShadowEnabled(boolean enabled) {
        dropShadowEnabled = enabled;
        invalidate();
    }

    /** TOUCH_MODE_NONE or TOUCH_MODE_FULLSCREEN. */
    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        this.listener = listener;
    }

    /** One of the STATE_* values. */
    public int getDrawerState() {
        return drawerState;
    }

    public void openMenu() {
        setDrawerState(STATE_OPENING);
        slideTo(true);
    }

    public void closeMenu() {
        setDrawerState(STATE_CLOSING);
        slideTo(false);
    }

    public void toggleMenu() {
        if (drawerState == STATE_OPEN || drawerState == STATE_OPENING) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    private void setDrawerState(int state) {
        if (state != drawerState) {
            int old = drawerState;
            drawerState = state;
            updateMenuVisibility();
            if (listener != null) {
                listener.onDrawerStateChange(old, state);
            }
        }
    }

    private boolean horizontal() {
        return position == Position.LEFT || position == Position.RIGHT;
    }

    /** The content's offset when the drawer is open: towards the inside of the window. */
    private int openOffset() {
        return position == Position.LEFT || position == Position.TOP ? menuSize : -menuSize;
    }

    private boolean menuOpen() {
        return drawerState == STATE_OPEN || drawerState == STATE_OPENING;
    }

    private void slideTo(boolean open) {
        scroller.abortAnimation();
        removeCallbacks(slideStep);
        slidingOpen = open;
        int target = open ? openOffset() : 0;
        if (getWidth() == 0 || !isAttachedToWindow()) {
            setOffset(target);
            setDrawerState(open ? STATE_OPEN : STATE_CLOSED);
            return;
        }
        scroller.startScroll(offset, 0, target - offset, 0, SLIDE_DURATION);
        postOnAnimation(slideStep);
    }

    private void setOffset(int value) {
        int delta = value - offset;
        offset = value;
        if (horizontal()) {
            contentContainer.offsetLeftAndRight(delta);
        } else {
            contentContainer.offsetTopAndBottom(delta);
        }
        updateMenuVisibility();
        invalidate();
    }

    /** The menu is hidden while the content covers it, so touches never fall through to it. */
    private void updateMenuVisibility() {
        menuContainer.setVisibility(offset != 0 || drawerState != STATE_CLOSED ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int exactSize = MeasureSpec.makeMeasureSpec(menuSize, MeasureSpec.EXACTLY);
        contentContainer.measure(exactWidth, exactHeight);
        if (horizontal()) {
            menuContainer.measure(exactSize, exactHeight);
        } else {
            menuContainer.measure(exactWidth, exactSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        switch (position) {
            case LEFT:
                menuContainer.layout(0, 0, menuSize, height);
                break;
            case TOP:
                menuContainer.layout(0, 0, width, menuSize);
                break;
            case RIGHT:
                menuContainer.layout(width - menuSize, 0, width, height);
                break;
            default:
                menuContainer.layout(0, height - menuSize, width, height);
                break;
        }
        if (drawerState == STATE_OPEN || drawerState == STATE_CLOSED) {
            // A new size moves a resting content to its place.
            offset = drawerState == STATE_OPEN ? openOffset() : 0;
        }
        if (horizontal()) {
            contentContainer.layout(offset, 0, offset + width, height);
        } else {
            contentContainer.layout(0, offset, width, offset + height);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dropShadowEnabled && offset != 0) {
            View c = contentContainer;
            switch (position) {
                case LEFT:
                    shadow.setBounds(c.getLeft() - shadowSize, 0, c.getLeft(), getHeight());
                    break;
                case TOP:
                    shadow.setBounds(0, c.getTop() - shadowSize, getWidth(), c.getTop());
                    break;
                case RIGHT:
                    shadow.setBounds(c.getRight(), 0, c.getRight() + shadowSize, getHeight());
                    break;
                default:
                    shadow.setBounds(0, c.getBottom(), getWidth(), c.getBottom() + shadowSize);
                    break;
            }
            shadow.draw(canvas);
        }
    }

    private float mainCoord(MotionEvent ev) {
        return horizontal() ? ev.getX() : ev.getY();
    }

    private float crossCoord(MotionEvent ev) {
        return horizontal() ? ev.getY() : ev.getX();
    }

    /** Whether a touch that goes down here may move the content. */
    private boolean touchAllowed(MotionEvent ev) {
        if (menuOpen()) {
            // Only the part of the content still on screen.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            View c = contentContainer;
            return x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom();
        }
        return touchMode == TOUCH_MODE_FULLSCREEN && drawerState == STATE_CLOSED;
    }

    /** Starts a drag once the finger has moved past the slop along the drawer's axis. */
    private void checkDragStart(MotionEvent ev) {
        float d = mainCoord(ev) - downMain;
        float cross = crossCoord(ev) - downCross;
        if (Math.abs(d) <= touchSlop && Math.abs(cross) <= touchSlop) {
            return;
        }
        boolean opening = openOffset() > 0 ? d > 0 : d < 0;
        if (Math.abs(d) <= Math.abs(cross) || (!menuOpen() && !opening)) {
            // A move across the axis, or a push the wrong way, belongs to the content.
            tracking = menuOpen();
            return;
        }
        dragging = true;
        dragStartOffset = offset;
        downMain = mainCoord(ev);
        scroller.abortAnimation();
        removeCallbacks(slideStep);
        setDrawerState(STATE_DRAGGING);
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
                downMain = mainCoord(ev);
                downCross = crossCoord(ev);
                dragging = false;
                tracking = touchAllowed(ev);
                if (tracking) {
                    trackVelocity(ev);
                }
                // While the drawer is open, the visible content belongs to the drawer.
                return tracking && menuOpen();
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
                    int value = dragStartOffset + (int) (mainCoord(ev) - downMain);
                    setOffset(Math.max(Math.min(0, open), Math.min(Math.max(0, open), value)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = horizontal()
                            ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                    if (openOffset() < 0) {
                        velocity = -velocity;
                    }
                    // A fling decides; a slow release keeps the side that is more than half shown.
                    boolean open = Math.abs(velocity) > minFlingVelocity
                            ? velocity > 0 : Math.abs(offset) > menuSize / 2;
                    if (open) {
                        openMenu();
                    } else {
                        closeMenu();
                    }
                } else if (tracking && menuOpen()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeMenu();
                }
                endTouch();
                return true;
            default:
                return tracking;
        }
    }
}
