/*
 * Builds the home screen inside a menu drawer anchored to the bottom, fills a menu grid and a
 * message list, and starts an update check through the Umeng update agent. Background work runs as
 * BackgroundTask instances, and loadHomeData and refreshOrders each keep at most one of these
 * alive, cancelling the previous one first. Finished tasks reach onTaskCompleted, which wraps each
 * task in a Message and sends it to the activity's PhoneActivityHandler so the results are handled
 * in handleMessage. onDestroy cancels both tasks and detaches the update listener. The back key
 * first closes an open drawer, then needs a second press within two seconds to finish.
 */
package com.milevan.bgy.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.event.UpdateChecker;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.soap.model.NewsArticle;
import com.milevan.bgy.ui.adapter.MainMenuAdapter;
import com.milevan.bgy.ui.adapter.MessageListAdapter;
import com.milevan.bgy.ui.component.AdvertiseView;
import com.milevan.bgy.ui.component.LazyScrollView;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.MainMenuGridView;
import com.milevan.bgy.util.BackgroundTask;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class MainActivity extends BasePhoneActivity implements TaskListener {

	MenuDrawer menuDrawer;
	private MainMenuAdapter mainMenuAdapter;
	private AdvertiseView advertiseView;
	MainMenuGridView mainMenuGrid;
	LoadingCtroller mainLoader, messageLoader;
	/**
	 * Reads false unless set elsewhere; nothing shown here assigns it.
	 */
	boolean dataLoaded;
	private BackgroundTask homeLoadTask;
	/**
	 * Starts true to match the message block shown in the layout; btnSlide_footer flips it and
	 * sets rl_Message to VISIBLE or GONE to match.
	 */
	private boolean layoutVisible = true;
	private BackgroundTask refreshTask;
	/**
	 * Created in initViews; onTaskCompleted sends to it, so a task finishing before initViews ran
	 * would dereference null.
	 */
	private PhoneActivityHandler<MainActivity> handler;

	/** 消息列表-Main */
	MessageListAdapter messageListAdapter;
	/**
	 * The same list instance is given to MessageListAdapter, so entries added to this list are the
	 * ones the adapter draws.
	 */
	List<NewsArticle> messageList = new ArrayList<NewsArticle>();
	// 自动更新-Main
	private UpdateChecker updateListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews creates the handler and starts the first home load, so it must run after
		// super.onCreate and before any task can complete.
		initViews();
		initUpdate();
	}

	@Override
	protected void onDestroy() {
		// The listener is disabled and released before the agent's static reference is cleared, so
		// the finished activity is no longer held by the agent.
		if (updateListener != null) {
			updateListener.disable();
			updateListener.release();
			updateListener = null;
		}

		UmengUpdateAgent.setUpdateListener(null);
		// Both outstanding tasks are cancelled and their references dropped so neither keeps
		// running for a destroyed activity.
		if (homeLoadTask != null) {
			homeLoadTask.cancel();
			homeLoadTask = null;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
		super.onDestroy();

	}

	private void initViews() {
		this.handler = new PhoneActivityHandler<MainActivity>(MainActivity.this);
		menuDrawer = MenuDrawer.attach(this, Position.BOTTOM);
		// With swiping turned off, the drawer moves only through toggleMenu on btnSlide_hand and
		// closeMenu in onKeyDown.
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		// Content is set through the drawer rather than setContentView, so the findViewById calls
		// below resolve views from both activity_main and menu_left_main.
		menuDrawer.setContentView(R.layout.activity_main);
		menuDrawer.setMenuView(R.layout.menu_left_main);

		menuDrawer.setMenuSize(getResources().getDimensionPixelSize(R.dimen.menu_drawer_width));
		menuDrawer.setDropShadowEnabled(false);
		menuDrawer.setOnDrawerStateChangeListener(new MainDrawerStateListener(this));

		LazyScrollView scrollView = (LazyScrollView) findViewById(R.id.content_scroll);
		scrollView.setScrollViewListener(new MainScrollListener(this));
		advertiseView = (AdvertiseView) findViewById(R.id.advertise_view);
		advertiseView.loadAdvertisement("AppHome", null);
		scrollView.setDispatchTouchEventView(advertiseView);

		mainLoader = (LoadingCtroller) findViewById(R.id.loading_main);
		mainMenuGrid = (MainMenuGridView) findViewById(R.id.menu_grid);
		mainMenuAdapter = new MainMenuAdapter();
		mainMenuGrid.setAdapter(mainMenuAdapter);
		mainLoader.setOnReloadListener(new MainRefreshListener(this));
		loadHomeData();

		// 主页面消息控件
		ListView messageListView = (ListView) findViewById(R.id.lv_MainMessage);
		messageListAdapter = new MessageListAdapter(this, messageList);
		messageListView.setAdapter(messageListAdapter);
		messageLoader = (LoadingCtroller) findViewById(R.id.loading_main_message);
		messageLoader.setOnReloadListener(new MainReloadListener(this));
		mainMenuGrid.setOnItemClickListener(new MainItemClickListener(this));
	}

	private void initUpdate() {
		// Auto popup is turned off, so the result of the check that update(this) starts goes to
		// UpdateChecker, which decides what to show.
		updateListener = new UpdateChecker(this);
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.update(this);
	}

	/**
	 * Cancelling the old task first means a reload never leaves two home loads racing to fill the
	 * menu grid.
	 */
	final void loadHomeData() {
		if (homeLoadTask != null) {
			homeLoadTask.cancel();
			homeLoadTask = null;
		}
		homeLoadTask = new MainDataLoader(this);
		homeLoadTask.execute();
	}

	/**
	 * Uses the same single-task rule as loadHomeData, with refreshTask and MainBroadcastLoader in
	 * place of homeLoadTask and MainDataLoader.
	 */
	final void refreshOrders() {
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
		refreshTask = new MainBroadcastLoader(this);
		refreshTask.execute();
	}

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		super.handleMessage(activity, msg);
	}

	@Override
	public void onTaskCompleted(Task task) {
		// Views are not touched here; the task travels as msg.obj, and the handler passes it to
		// handleMessage, which in this class only defers to the base class.
		Message msg = new Message();
		msg.obj = task;
		this.handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is used for both UserManagerActivity and SystemSettingsActivity; either
		// one returning result 1 reopens the login screen with "logout" set to true and closes
		// this screen.
		if (requestCode == 0 && resultCode == 1) {
			// 用户退出登录，重新进入登录界面
			Intent logoutIntent = new Intent(this, LoginActivity.class);
			logoutIntent.putExtra("logout", true);
			this.startActivity(logoutIntent);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Matches the clicked view's id against each button below; any other id does nothing.
	 */
	public void onClick(View button) {
		if (button.getId() == R.id.btnUserManager) {
			Intent intent = new Intent(this, UserManagerActivity.class);
			this.startActivityForResult(intent, 0);
		} else if (button.getId() == R.id.btnSetting) {
			Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// If no installed app handles the market: scheme, startActivity throws
			// ActivityNotFoundException and only a toast is shown.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(MainActivity.this, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
			}
		} else if (button.getId() == R.id.btnAbout) {
			this.startActivity(new Intent(this, AboutActivity.class));
		} else if (button.getId() == R.id.btnShare) {
			this.startActivityForResult(new Intent(this, SystemSettingsActivity.class), 0);
		} else if (button.getId() == R.id.btnSlide_footer) {
			LinearLayout messageLayout = (LinearLayout) findViewById(R.id.rl_Message);
			layoutVisible = !layoutVisible;
			if (layoutVisible) {
				messageLayout.setVisibility(View.VISIBLE);
			} else {
				messageLayout.setVisibility(View.GONE);
			}
		} else if (button.getId() == R.id.btnServiceCenter) {
			this.startActivity(new Intent(this, ServiceCenterActivity.class));
		} else if (button.getId() == R.id.btnMyFav) {
			this.startActivity(new Intent(this, MyFavActivity.class));
		} else if (button.getId() == R.id.btnSlide_hand) {
			menuDrawer.toggleMenu();
		}
	}

	/**
	 * Replaces the grid data and recomputes the grid height, because the grid sits inside the
	 * scroll view.
	 */
	void bindMenuItems(List<CategoryGroup> list) {
		LazyScrollView scrollView = (LazyScrollView) findViewById(R.id.content_scroll);
		mainMenuAdapter.setData(list);
		mainMenuAdapter.notifyDataSetChanged();
		mainMenuGrid.calculateHeight();
		// ScrollResetRunnable is posted, so it runs later on the UI thread instead of inside this
		// call.
		scrollView.post(new ScrollResetRunnable(this, scrollView));
	}

	/** 双击退出-Main */
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the drawer is open or opening, any key, not only back, just closes it and is
		// consumed.
		int drawerState = menuDrawer.getDrawerState();
		if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
			menuDrawer.closeMenu();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// For example, presses at 10000 ms and 11500 ms are 1500 ms apart, within the 2000 ms
			// limit, so the second press finishes; a second press at 12500 ms is 2500 ms apart, so
			// it shows the toast again and restarts the window.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		// Keys other than back, and back events that are not ACTION_DOWN, fall through to the
		// default handling.
		return super.onKeyDown(keyCode, event);
	}
}
