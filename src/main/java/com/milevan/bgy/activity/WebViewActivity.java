/*
 * Generic web page screen configured entirely by intent extras. Boolean extras turn on zoom
 * controls and the wide viewport, and "EXTRA_TITLE" sets the title. Content comes from "EXTRA_URL"
 * or, when that is empty, raw HTML in "EXTRA_WEBVIEW_DATA". onCreate configures the WebView before
 * loadContent, which closes the activity when neither source can be loaded. titleBar, webView and
 * loadContent are protected, so subclasses can reach them.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.ui.component.TitleBar;

import java.net.URL;

/**
 * 通用WebView
 */
public class WebViewActivity extends BasePhoneActivity {

    protected TitleBar titleBar;
    protected WebView webView;

    private void initWebView() {
        titleBar = (TitleBar) findViewById(R.id.webview_titlebar);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, clicked links load inside this WebView instead of being passed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);// 可缩放
        settings.setJavaScriptEnabled(true);// JavaScript可用
        settings.setLoadsImagesAutomatically(true);// 自动加载图片

        // Both boolean extras default to false, so zoom controls and the wide viewport stay off
        // unless a caller asks for them.
        if (getIntent().getBooleanExtra("EXTRA_WEBVIEW_SETTINGS_ZOOM", false)) {
            settings.setBuiltInZoomControls(true);
        }
        if (getIntent().getBooleanExtra("EXTRA_WEBVIEW_SETTINGS_WIDE_VIEWPORT", false)) {
            settings.setLoadWithOverviewMode(true);// 宽度适应网页大小
            settings.setUseWideViewPort(true);// 全屏显示
        }

        titleBar.bindActivity(this);
    }

    private void initExtras() {
    }

    /**
     * 载入页面内容
     */
    protected void loadContent() {
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        String url = getIntent().getStringExtra("EXTRA_URL");
        String data = getIntent().getStringExtra("EXTRA_WEBVIEW_DATA");

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        // A non-empty URL takes priority over HTML data. The URL constructor checks only the
        // syntax, so a path with no scheme, such as "index.html", throws and the screen closes.
        if (!TextUtils.isEmpty(url)) {
            try {
                new URL(url);
                webView.loadUrl(url);
            } catch (Exception e) {
                // url格式错误
                finish();
            }
        } else if (!TextUtils.isEmpty(data)) {
            try {
                // Relative links and images in the HTML resolve against AppConfig.siteBaseUrl, and
                // an empty history URL is passed.
                webView.loadDataWithBaseURL(AppConfig.siteBaseUrl, data, "text/html", "utf-8", "");
            } catch (Exception e) {
                finish();
            }
        } else {
            // An empty title is allowed, but with no URL and no data there is nothing to show, so
            // the activity closes.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        initWebView();
        initExtras();
        loadContent();
    }

}
