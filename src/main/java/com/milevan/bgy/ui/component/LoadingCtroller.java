/*
 * A container that switches between a loading view with a spinning LoadingBar and a failure view,
 * and hides itself on success. init inflates the layout and looks up its parts. fail and noData
 * switch to the failure view and stop the bar. reload makes the control visible again and restarts
 * the bar, and success stops the bar and hides the control. Taps on the failure view go to a
 * LoadingReloadClickListener built around this control, and the ReloadListener given to
 * setOnReloadListener can be read back through getOnReloadListener.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevan.bgy.R;

import java.lang.ref.WeakReference;

public class LoadingCtroller extends LinearLayout {

    LoadingBar mLoadingBar;

    // 加载视图，显示loadingBar
    private View mLoadingView;

    // 加载失败后，显示的可点击重新加载的视图
    private View mLoadFailedView;

    ReloadListener mOnReloadListener;
    /**
     * Read from index 0 of the LoadingBar attributes, defaulting to 0; the one-argument
     * constructor leaves it at 0.
     */
    int mStyle = 0;

    public LoadingCtroller(Context context) {
        super(context);

        init();
    }

    public LoadingCtroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingBar);
        mStyle = a.getInt(0, 0);
        a.recycle();

        init();
    }

    private void init() {
        // In the layout editor nothing is inflated, so the view fields stay null.
        if ( this.isInEditMode() )
            return;
        // Inflated without a parent and then added as this layout's child; the findViewById calls
        // below search that inflated tree.
        RelativeLayout view = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.view_loadingcontroller, null);
        addView(view);

        mLoadingView = this.findViewById(R.id.layout_loading);
        mLoadFailedView = this.findViewById(R.id.layout_loadingfail);
        // noData() removes the reload click listener and fail() sets it back.
        mLoadFailedView.setOnClickListener(new LoadingReloadClickListener(this));
        mLoadingBar = (LoadingBar) this.findViewById(R.id.loadingBar);
        TextView loadingMsg = (TextView) this.findViewById(R.id.tvw_loadingmsg);
        TextView failMsg = (TextView) this.findViewById(R.id.tvw_failmsg);
        
        // Both messages start hidden. The task posted below receives them only through weak
        // references, so it does not keep them alive.
        loadingMsg.setVisibility(View.INVISIBLE);
        failMsg.setVisibility(View.INVISIBLE);
        
        final WeakReference<TextView> refLoadingMsg = new WeakReference<TextView>(loadingMsg);
        final WeakReference<TextView> refFailMsg = new WeakReference<TextView>(failMsg);
        
        postDelayed(new LoadingTextColorTask(this, refLoadingMsg, refFailMsg), 100);
    }

    public void fail() {
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadFailedView.setVisibility(View.VISIBLE);
        // Re-attaches the reload click listener that noData() removed.
        mLoadFailedView.setOnClickListener(new LoadingReloadClickListener(this));
        mLoadingBar.stopAndClear();
    }

    /**
     * Works like fail() but also replaces the failure text. fail() alone keeps whatever text was
     * set last, which may be the no-data message.
     */
    public void fail(String failMsg) {
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadFailedView.setVisibility(View.VISIBLE);
        mLoadFailedView.setOnClickListener(new LoadingReloadClickListener(this));

        TextView tv = (TextView) findViewById(R.id.tvw_failmsg);
        tv.setText(failMsg);
        mLoadingBar.stopAndClear();
    }

    public ReloadListener getOnReloadListener() {
        return mOnReloadListener;
    }

    /**
     * Shows the failure view as an empty state with a fixed no-data message.
     */
    public void noData() {
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadFailedView.setVisibility(View.VISIBLE);
        mLoadingBar.stopAndClear();
        // Until fail() is called, tapping the empty view no longer triggers a reload.
        mLoadFailedView.setOnClickListener(null);
        
        TextView tv = (TextView) findViewById(R.id.tvw_failmsg);
        tv.setText("暂无数据");
    }

    /**
     * Same as noData() but shows the given text.
     */
    public void noData(String failMsg) {
        mLoadingView.setVisibility(View.INVISIBLE);
        mLoadFailedView.setVisibility(View.VISIBLE);
        
        TextView tv = (TextView) findViewById(R.id.tvw_failmsg);
        tv.setText(failMsg);
        mLoadingBar.stopAndClear();
        mLoadFailedView.setOnClickListener(null);
    }

    public void reload() {
        // The control itself is made visible first, because success() hides it.
        setVisibility(View.VISIBLE);

        mLoadingView.setVisibility(View.VISIBLE);
        mLoadFailedView.setVisibility(View.INVISIBLE);
        mLoadingBar.startLoading();
    }

    public void setLoadingMsg(String loadingMsg) {
        TextView tv = (TextView) findViewById(R.id.tvw_loadingmsg);
        tv.setText(loadingMsg);
    }

    /**
     * 设置重新加载的监听器，以便关联listView等控件进行重新加载事务
     * 
     * @param reloadListener
     */
    public void setOnReloadListener(ReloadListener reloadListener) {
        mOnReloadListener = reloadListener;
    }

    /**
     * 成功加载了：停止加载动画并隐藏本控件
     */
    public void success() {
        mLoadingBar.stopAndClear();
        setVisibility(View.INVISIBLE);
    }

}
