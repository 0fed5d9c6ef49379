/*
 * Base activity for phone screens: it hides the window title and counts live instances in
 * ActiveTaskCounter. It reports page start and end to MobclickAgent under the class's simple name,
 * and it manages one shared progress dialog. The destroyed flag, set in onDestroy, keeps
 * showProgress and dismissProgress from touching the dialog once the activity is gone.
 */
package com.milevan.bgy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.milevan.bgy.util.ActiveTaskCounter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class BasePhoneActivity extends Activity {
    protected ProgressDialog progressDialog;
    protected boolean destroyed;
    public ImageLoader imageLoader;

    public BasePhoneActivity() {
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Returns the EXTRA_TITLE extra, or an empty string when it is missing or empty, never null.
     */
    protected String getTitleExtra() {
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * Empty hook that subclasses override to react to handler messages.
     */
    void handleMessage(BasePhoneActivity activity, Message msg) {
    }

    protected void showProgress(String msg) {
        if (!destroyed) {
            // Any dialog already open is dismissed first, so at most one is shown.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    protected void dismissProgress() {
        if (!destroyed && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Pairs with the increment in onCreate; the count drops when the instance is finalized,
        // not when it is destroyed.
        ActiveTaskCounter.decrement();
        super.finalize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which subclasses call after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActiveTaskCounter.increment();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the destroyed flag is set, since showProgress and dismissProgress skip
        // the dialog afterwards.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        destroyed = true;
        super.onDestroy();
    }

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
