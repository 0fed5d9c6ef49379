/*
 * An ImageView that shows one of two loading-dot backgrounds and can spin with a looping rotation.
 * It starts invisible. setStyle picks the background and posts a LoadingBarShowTask 100 ms later.
 * startLoading and stopAndClear start and stop the animation.
 */
package com.milevan.bgy.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.milevan.bgy.R;

public class LoadingBar extends ImageView {

    private int mStyle = 0;

    public LoadingBar(Context context) {
        super(context);
        init();
    }

    public LoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingBar);
        // Reads index 0 of the LoadingBar attributes, defaulting to 0. The three-argument
        // constructor reads no attributes, so it keeps style 0.
        mStyle = a.getInt(0, 0);
        a.recycle();

        init();
    }

    @SuppressLint("NewApi")
    public LoadingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVisibility(View.INVISIBLE);
        setStyle(mStyle);
    }

    public void setStyle(int style) {
        mStyle = style;
        // Style 0 selects img_loadingdot_bar2; every other value selects img_loadingdot_bar1.
        switch (mStyle) {
            case 0:
                setBackgroundResource(R.drawable.img_loadingdot_bar2);
                break;

            default:
                setBackgroundResource(R.drawable.img_loadingdot_bar1);
                break;
        }

        // Every call posts another task, including the call made from init().
        postDelayed(new LoadingBarShowTask(this), 100);
    }

    /**
     * 开始转圈了哦～
     */
    public void startLoading() {
        // Clearing first means a running animation is replaced rather than stacked.
        clearAnimation();

        // The animation is loaded through the application context rather than the view's own
        // context.
        startAnimation(AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.rotate_forever));
    }

    public void stopAndClear() {
        clearAnimation();
    }
}
