// Stand-in for Android-PullToRefresh's PullToRefreshBase: a layout around one scrolling view that calls a listener when pulled past its ends.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the refreshable view between a header and a footer indicator. When the view is at its top
 * and the finger pulls down (or at its bottom and the finger pulls up), as the mode allows, the
 * indicator grows; released past the threshold, the widget turns to refreshing and calls the
 * listener. It stays refreshing, and ignores further pulls, until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which ends of the view may be pulled.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Told which end was pulled: down at the start, up at the end.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Finger travel is divided by this before it shows as the indicator's height. */
    private static final float FRICTION = 2.0f;
    /** Indicator height, in dp, that a pull must reach for a refresh. */
    private static final int THRESHOLD_DP = 50;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;

    // The pull being tracked: whether one has started, at which end, and where the finger went down.
    private boolean pulling;
    private boolean pullFromStart;
    private float downY;
    private int pullOffset;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density);

        // The inner view reads the same XML attributes (divider, selector, padding...). The id and
        // the visibility stay with this wrapper only, and the padding with the inner view only.
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(android.R.id.list);
        refreshableView.setVisibility(View.VISIBLE);
        setPadding(0, 0, 0, 0);

        headerView = createIndicator(context);
        footerView = createIndicator(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Makes the view that this widget wraps.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the view shows its very first content, so a pull down may start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the view shows its very last content, so a pull up may start.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows the header as refreshing, as after a pull down, without calling the listener.
     */
    public final void setRefreshing() {
        if (!refreshing) {
            refreshing = true;
            showIndicator(true, threshold, "正在加载...");
        }
    }

    /**
     * Ends the refresh: the indicator goes away and pulls are taken again.
     */
    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            hideIndicators();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    startPullIfReady(event.getY());
                }
                break;
            default:
                break;
        }
        // Once a pull starts, the inner view gets a cancel and the rest comes to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the inner view did not take the touch, e.g. an empty list.
                downY = event.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    startPullIfReady(event.getY());
                }
                if (pulling) {
                    float travel = pullFromStart ? event.getY() - downY : downY - event.getY();
                    pullOffset = Math.max(0, (int) (travel / FRICTION));
                    showIndicator(pullFromStart, pullOffset, pullHint());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (pullOffset >= threshold) {
                        startRefresh(pullFromStart);
                    } else {
                        hideIndicators();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                hideIndicators();
                return true;
            default:
                return false;
        }
    }

    private void startPullIfReady(float y) {
        float dy = y - downY;
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pulling = true;
            pullFromStart = true;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pulling = true;
            pullFromStart = false;
        }
        pullOffset = 0;
    }

    private String pullHint() {
        if (pullFromStart) {
            return pullOffset >= threshold ? "松开刷新" : "下拉刷新";
        }
        return pullOffset >= threshold ? "松开加载更多" : "上拉加载更多";
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        showIndicator(fromStart, threshold, "正在加载...");
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setVisibility(View.GONE);
        return view;
    }

    private void showIndicator(boolean atStart, int height, String text) {
        TextView view = atStart ? headerView : footerView;
        view.setText(text);
        view.getLayoutParams().height = height;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
    }

    private void hideIndicators() {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }
}
