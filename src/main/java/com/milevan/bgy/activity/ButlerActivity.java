/*
 * Shows the butler booked by the logged-in user. onCreate reads the butler id from the login info
 * and calls loadButler. An empty id shows a no-data message. Otherwise the content is hidden
 * behind the loading view, and a ButlerLoadTask starts after any earlier one is cancelled.
 * showButler copies the Banner in butlerInfo onto the views, reusing its generic fields for butler
 * details. Clicks go to ButlerClickListener and reload requests go to ButlerRefreshListener.
 * onDestroy cancels the pending task.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.Banner;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ButlerActivity extends BasePhoneActivity {
	private TitleBar titleBar;

	private TextView faxView;
	private TextView wechatView;
	private Button bookButton;
	private TextView remarkView;
	private TextView phoneView;
	private TextView nameView;
	private ImageView avatarView;
	private DisplayImageOptions imageOptions;

	/**
	 * 内容视图
	 */
	View contentView;

	/**
	 * 等待视图
	 */
	LoadingCtroller loadingController;

	/**
	 * Comes from the login info in onCreate. An empty value means no butler has been booked.
	 */
	String butlerId;
	Banner butlerInfo;
	
	/**
	 * Holds at most one load at a time: it is replaced in loadButler and cancelled in onDestroy.
	 */
	private BackgroundTask loadTask;

	private void initViews() {
		contentView = findViewById(R.id.content);
		loadingController = (LoadingCtroller) findViewById(R.id.loading_butler);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		faxView = (TextView) findViewById(R.id.fax);
		phoneView = (TextView) findViewById(R.id.phone);
		remarkView = (TextView) findViewById(R.id.remark_message);
		wechatView = (TextView) findViewById(R.id.wechat);
		bookButton = (Button) findViewById(R.id.book_button);
		titleBar = (TitleBar) findViewById(R.id.title_bar_butler);

		titleBar.bindActivity(this);
		// The account_img drawable is shown while the avatar loads and when the URI is empty.
		// Results are cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.account_img)
				.showImageForEmptyUri(R.drawable.account_img).displayer(new SimpleBitmapDisplayer())
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	private void bindListeners() {
		ButlerClickListener clickListener = new ButlerClickListener(this);
		phoneView.setOnClickListener(clickListener);
		remarkView.setOnClickListener(clickListener);
		wechatView.setOnClickListener(clickListener);
		bookButton.setOnClickListener(clickListener);
		titleBar.setOnClickListener(clickListener);

		loadingController.setOnReloadListener(new ButlerRefreshListener(ButlerActivity.this));
	}

	final void loadButler() {
		// With no butler id, no task is started. Only the "not yet booked" message is shown.
		if (TextUtils.isEmpty(butlerId)) {
			contentView.setVisibility(View.INVISIBLE);
			loadingController.setVisibility(View.VISIBLE);
			loadingController.noData("您尚未预定管家服务");
			return;
		}
		contentView.setVisibility(View.INVISIBLE);
		loadingController.setVisibility(View.VISIBLE);
		loadingController.reload();
		// Cancels an earlier load so that a reload leaves only the newest task running.
		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}
		loadTask = new ButlerLoadTask(this);
		loadTask.execute();
	}
	
	/**
	 * Skips the update when nothing has been loaded or the activity is already destroyed, so views
	 * of a finished screen are not touched.
	 */
	final void showButler() {
		if (butlerInfo == null || destroyed) {
			return;
		}
		// An empty name becomes "无", so the fax line reads "传真：无" instead of ending after the
		// colon.
		if (TextUtils.isEmpty(butlerInfo.name)) {
			butlerInfo.name = "无";
		}

		// The avatar URL is siteBaseUrl followed by thumbnail, so thumbnail is expected to be a
		// site-relative path.
		ImageLoader.getInstance().displayImage(AppConfig.siteBaseUrl + butlerInfo.thumbnail, avatarView,
				imageOptions);
		nameView.setText(butlerInfo.title);
		faxView.setText(String.format("传真：%s", butlerInfo.name));
		phoneView.setText(butlerInfo.picture);
		remarkView.setText(butlerInfo.note);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_butler);

		initViews();
		bindListeners();

		// Must be set before loadButler, which branches on whether it is empty.
		butlerId = AppHolder.getLoginInfo().butlerId;
		loadButler();
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}
		super.onDestroy();
	}
}
