/*
 * Base for screens with a sliding menu. Like the phone base, it hides the title, counts instances
 * in ActiveTaskCounter and reports pages to MobclickAgent. On each create it also records the
 * display size in ListState's static fields. Subclasses must implement handleMessage.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Window;

import com.milevan.bgy.base.ListState;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.util.ActiveTaskCounter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ytxt.slidingmenu.lib.app.SlidingFragmentActivity;

public abstract class BaseSlidingFragmentActivity extends
        SlidingFragmentActivity {
    protected boolean destroyed;

    protected LeftSlidingFragment menuFragment;

    public ImageLoader imageLoader;

    public BaseSlidingFragmentActivity() {
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected void finalize() throws Throwable {
        ActiveTaskCounter.decrement();
        super.finalize();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first; only a press with the menu hidden finishes the activity.
        if (getSlidingMenu().isMenuShowing()) {
            toggle();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActiveTaskCounter.increment();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width goes into position, height into offset and density into scale; a 720 by 1280
        // display at density 2.0 stores 720, 1280 and 2.0.
        ListState.position = metrics.widthPixels;
        ListState.offset = metrics.heightPixels;
        ListState.scale = metrics.density;
    }

    @Override
    public void onDestroy() {
        // Marks the instance as gone for subclasses that check the flag.
        destroyed = true;
        super.onDestroy();
    }

    abstract void handleMessage(BaseSlidingFragmentActivity activity, Message msg);

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

}
