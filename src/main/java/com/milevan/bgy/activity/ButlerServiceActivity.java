/*
 * Lists butler services inside a sliding-menu screen, with an advert header, a cart badge and a
 * shopping-center side menu. initViews submits an OrderListTask for the service list and registers
 * a receiver for "action_book_service". Tasks report through onTaskCompleted, which posts the task
 * to handler. handleMessage then dispatches on task.priority. The service-list result is appended
 * to services. A shuttle page from requestShuttles is appended to the service whose index was
 * stored in task.retryCount. openBook and openShuttle start the booking and shuttle screens with
 * the chosen item as an extra. onDestroy unregisters the receiver.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConsts;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.OrderLines;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.ShoppingCenterLeftSlidingFragment;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.ServiceOrderQuery;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.adapter.BulterServiceListItemAdapter;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

public class ButlerServiceActivity extends BaseSlidingFragmentActivity implements TaskListener {
	/**
	 * Receives each completed task posted by onTaskCompleted and passes it to handleMessage.
	 */
	private BaseSlidingFragmentHandler<ButlerServiceActivity> handler;

	private TitleBar titleBar;
	private ListView listView;
	BadgeView cartBadge;
	private BulterServiceListItemAdapter adapter;
	private CartBadgeReceiver receiver;

	private DisplayImageOptions imageOptions;
	LoadingCtroller loadingController;

	/**
	 * The same list object is given to the adapter. handleMessage appends to it and then calls
	 * notifyDataSetChanged.
	 */
	private ArrayList<ServiceSearchResult> services = new ArrayList<ServiceSearchResult>();

	private void initViews() {
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.user_photo)
				.showImageForEmptyUri(R.drawable.user_photo).displayer(new SimpleBitmapDisplayer()).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Created before the first task is submitted, so onTaskCompleted always has a handler to
		// post to.
		handler = new BaseSlidingFragmentHandler<ButlerServiceActivity>(this);
		loadingController = (LoadingCtroller) findViewById(R.id.loadingCtroller);
		loadingController.setOnReloadListener(new ButlerServiceReloadListener(this));
		listView = (ListView) findViewById(R.id.list);
		adapter = new BulterServiceListItemAdapter(this, services, imageLoader, imageOptions);
		// The header is added before setAdapter, which older ListView versions require. It shifts
		// list positions by one row.
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);

		titleBar = (TitleBar) this.findViewById(R.id.title_bar_butler_service);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new ServiceClickListener(this));
		// 购物车
		cartBadge = new BadgeView(this, findViewById(R.id.cart_button));
		cartBadge.setBackgroundResource(R.drawable.red_badge_bg);
		cartBadge.setBadgePosition(2);
		CartDbHelper dbHelper = CartDbHelper.getInstance(getApplicationContext());
		long count = dbHelper.countItems();
		// A count of zero hides the badge. A count of 3 shows the text "3".
		if (count == 0) {
			cartBadge.hide();
		} else {
			cartBadge.setText("" + count);
			cartBadge.show();
		}
		((ImageButton) findViewById(R.id.btn_cart)).setOnClickListener(new ServiceCartClickListener(this));

		// The priority marks the result as the service list in handleMessage. The tag carries the
		// request payload.
		OrderListTask task = new OrderListTask(this);
		task.priority = AppConsts.MESSAGE_LIST_REPAIR_ORDERS_COMPLETED;
		task.tag = new BaseResponse(1);
		task.submit();

		// Listens for "action_book_service". It is unregistered in onDestroy.
		receiver = new CartBadgeReceiver(this);
		IntentFilter intentFilter = new IntentFilter("action_book_service");
		registerReceiver(receiver, intentFilter);
	}

	private View createHeaderView() {
		View headerView = View.inflate(this, R.layout.header_butler_service, null);
		ImageView cartImageView = (ImageView) headerView.findViewById(R.id.ad_image);
		cartImageView.setImageResource(R.drawable.ad_shuttle);
		return headerView;
	}

	/**
	 * Builds a ServiceOrderQuery with the given paging, filter and remark. position is stored in
	 * task.retryCount so that handleMessage can find the target service. For example, position 3
	 * sends the lines to services.get(3).
	 */
	public void requestShuttles(int pageIndex, int pageSize, String filter, final String remark, int position) {
		OrderListTask task = new OrderListTask(this);
		task.priority = AppConsts.MESSAGE_LIST_SHUTTLE_ORDERS_COMPLETED;
		ServiceOrderQuery query = new ServiceOrderQuery(2);
		query.pageIndex = pageIndex;
		query.pageSize = pageSize;
		query.filter = filter;
		query.remark = remark;
		task.retryCount = position;
		task.tag = query;
		task.submit();
	}

	/**
	 * On a fresh start, a new ShoppingCenterLeftSlidingFragment is put into the menu frame. After
	 * recreation, the fragment restored by the FragmentManager is reused, so no second copy is
	 * added.
	 */
	public void initSlidingMenu(Bundle savedInstanceState, int behindView, int sanMode) {
		setBehindContentView(behindView);
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			menuFragment = new ShoppingCenterLeftSlidingFragment();
			t.replace(R.id.left_menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (LeftSlidingFragment) this.getSupportFragmentManager().findFragmentById(
					R.id.left_menu_frame);
		}

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		// 设置侧滑栏向左还是向右
		sm.setMode(sanMode);
		sm.setShadowWidthRes(R.dimen.shadow_width);// 设置渐变宽度
		sm.setShadowDrawable(R.drawable.shadow);// 设置渐变图片
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);// 设置显示的偏移量，菜单打开后露出屏幕的宽度
		// TOUCHMODE_NONE means a swipe on the content does not open the menu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setBehindCanvasTransformer(new ServiceMenuTransformer(this));
	}

	@Override
	@SuppressWarnings("unchecked")
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {
		Task task = (Task) msg.obj;
		// When task.succeeded is true, the result is read as a list of services and appended.
		// Otherwise the loading view shows failure.
		if (task.priority == AppConsts.MESSAGE_LIST_REPAIR_ORDERS_COMPLETED) {
			if (task.succeeded) {
				// This unchecked cast is the reason for the SuppressWarnings annotation. The
				// result must be an ArrayList of ServiceSearchResult.
				ArrayList<ServiceSearchResult> results = (ArrayList<ServiceSearchResult>) task.result;
				services.addAll(results);
				adapter.notifyDataSetChanged();

				loadingController.success();
			} else {
				loadingController.fail();
			}
		} else if (task.priority == AppConsts.MESSAGE_LIST_SHUTTLE_ORDERS_COMPLETED) {
			// A shuttle page is appended to the service at retryCount and its total set to 2. When
			// task.succeeded is false, that service's total is set to 3 instead.
			if (task.succeeded) {
				OrderLines result = (OrderLines) task.result;
				// retryCount holds the services index passed to requestShuttles. It must still be
				// a valid index, or get throws.
				ServiceSearchResult city = services.get(task.retryCount);
				city.items.addAll(result.lines);

				adapter.notifyDataSetChanged();
				city.total = 2;
			} else {
				services.get(task.retryCount).total = 3;
			}
		}
	}

	/**
	 * 打开预订页面
	 * 
	 * @param item
	 */
	public void openBook(CartItem item) {
		Intent intent = new Intent(this, ButlerServiceBookActivity.class);
		intent.putExtra("ButlerServiceShuttle", item);
		startActivity(intent);
	}

	/**
	 * 显示班车
	 * 
	 * @param item
	 */
	public void openShuttle(ServiceSearchResult item) {
		Intent intent = new Intent(this, ButlerServiceShuttleActivity.class);
		intent.putExtra("ButlerService", item);
		startActivity(intent);
	}

	@Override
	public void onTaskCompleted(Task task) {
		// Only wraps the task in a Message. All view updates happen later in handleMessage.
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The sliding menu is configured before setContentView and initViews run.
		initSlidingMenu(savedInstanceState, R.layout.activity_menu, 1);

		setContentView(R.layout.activity_butler_service);

		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers the case where initViews never got as far as creating the
		// receiver.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
}
