/*
 * Shows the registration page from AppConfig.registerUrl in a WebView with JavaScript enabled.
 * onCreate binds and configures the views before loadPage starts the request. Page events go to
 * RegisterWebViewClient, which receives this activity.
 */
package com.milevan.bgy.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

public class RegisterWebActivity extends BasePhoneActivity {
	LoadingCtroller loadingController;
	private WebView webView;
	private TitleBar titleBar;

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.register_title_bar);
		loadingController = (LoadingCtroller) findViewById(R.id.register_loading);
		webView = (WebView) findViewById(R.id.web_view);

		titleBar.bindActivity(this);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		// setBuiltInZoomControls first appeared in API level 3, so the guard keeps the call off
		// older releases.
		if (Build.VERSION.SDK_INT >= 3) {
			settings.setBuiltInZoomControls(false);
		}

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new RegisterWebViewClient(this));
	}

	private void initData() {
	}

	private void loadPage() {
		// Hidden before loading starts; this class itself never makes it visible again.
		webView.setVisibility(View.INVISIBLE);

		webView.loadUrl(AppConfig.registerUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register_web);

		initView();

		initData();

		loadPage();
	}

}
