/*
 * Drives the registration web page. When a page finishes loading, it marks loading as successful
 * and reveals the web view. Link navigation stays inside the same view, except that a URL ending
 * in "Login" closes the screen.
 */
package com.milevan.bgy.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegisterWebViewClient extends WebViewClient {
    final RegisterWebActivity activity;

    RegisterWebViewClient(RegisterWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A callback that arrives after destruction, or when there is no loading controller,
        // changes nothing.
        if (!this.activity.destroyed && this.activity.loadingController != null) {
            this.activity.loadingController.success();
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith("Login")) {
                this.activity.finish();
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
