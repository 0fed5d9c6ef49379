/*
 * Shows a list of housekeeping services under a banner header, with a cart badge, a booking
 * receiver and a sliding menu behind the content. initViews submits a GARDENING-priority
 * OrderListTask for the list. submitServiceOrder submits INSPECTION-priority tasks for the order
 * lines of one list entry. onTaskCompleted wraps each finished task in a Message for handler, and
 * handleMessage branches on the task's priority to fill serviceList or one of its entries.
 * serviceList is the list the adapter was built with, so it is changed in place and then
 * notifyDataSetChanged is called. The receiver registered at the end of initViews is released in
 * onDestroy.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.ServiceType;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.OrderLines;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.ShoppingCenterLeftSlidingFragment;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.ServiceTypeQuery;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.adapter.HouseKeepingListItemAdapter;
import com.milevan.bgy.ui.component.AppImageDisplayer;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

public class HouseKeepingActivity extends BaseSlidingFragmentActivity implements TaskListener {
	private TitleBar titleBar;
	private ListView listView;

	BadgeView badgeView;
	private HouseKeepingListItemAdapter adapter;
	/**
	 * The adapter holds this same list, so the code only appends to it and never replaces it; a
	 * new list would leave the adapter showing the old one.
	 */
	private ArrayList<ServiceSearchResult> serviceList = new ArrayList<ServiceSearchResult>();
	private DisplayImageOptions imageOptions;

	private HouseKeepingActionReceiver receiver;

	LoadingCtroller loadingView;

	private BaseSlidingFragmentHandler<HouseKeepingActivity> handler;

	private void initViews() {
		// app_bkg is shown while an image loads and when its URI is empty; loaded images are
		// cached both in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.app_bkg).showImageForEmptyUri(R.drawable.app_bkg).displayer(new AppImageDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();

		// Created before the first task is submitted further down, so onTaskCompleted finds a
		// handler to post to.
		handler = new BaseSlidingFragmentHandler<HouseKeepingActivity>(this);

		loadingView = (LoadingCtroller) (findViewById(R.id.loadingView));
		loadingView.setOnReloadListener(new HouseKeepingReloadListener(this));

		listView = (ListView) findViewById(R.id.list);

		adapter = new HouseKeepingListItemAdapter(this, serviceList, imageLoader, imageOptions);
		// The header is added before setAdapter, which ListView required on older Android
		// versions.
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);

		titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.bindActivity(this);

		// query butler service

		OrderListTask task = new OrderListTask(this);
		// priority works as the request kind here: handleMessage treats GARDENING as the initial
		// service list and INSPECTION as an order-line reply.
		task.priority = ServiceType.GARDENING;
		task.tag = new BaseResponse(3);
		task.submit();

		badgeView = new BadgeView(this, findViewById(R.id.distributeButton));
		badgeView.setBackgroundResource(R.drawable.filter_bg);
		badgeView.setBadgePosition(2);

		// The badge count is read from the cart database when the screen is built: 0 hides the
		// badge, and any other count, e.g. 5, is shown as the text "5".
		long count = CartDbHelper.getInstance(this.getApplicationContext()).countItems();

		if (count == 0) {
			badgeView.hide();
		} else {
			badgeView.setText(count + "");
			badgeView.show();
		}

		ImageButton button = (ImageButton) findViewById(R.id.cartButton);
		button.setOnClickListener(new HouseKeepingClickListener(this));
		
		// listen to the intents of specified actions
		
		receiver = new HouseKeepingActionReceiver(this);
		// Only broadcasts with this action string reach the receiver; onDestroy unregisters it.
		IntentFilter filter = new IntentFilter("action_book_service");
        this.registerReceiver(receiver, filter);
	}

	private View createHeaderView() {
		View view = LinearLayout.inflate(this, R.layout.activity_housekeeping_header, null);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		img.setImageResource(R.drawable.housekeeping_banner);
		return view;
	}

	/**
	 * The arguments map as: retrySeconds to pageIndex, position to pageSize, orderNumber to
	 * serviceTypeId, and type to task.retryCount. handleMessage uses that last value as an index
	 * into serviceList, so submitServiceOrder(1, 10, id, 2) adds the returned lines to
	 * serviceList.get(2), and type must be a valid index there.
	 */
	public void submitServiceOrder(int retrySeconds, int position, String orderNumber, int type) {
		// send an asynchronous order line query task

		OrderListTask task = new OrderListTask(this);
		task.priority = ServiceType.INSPECTION;
		ServiceTypeQuery q = new ServiceTypeQuery(4);
		q.pageIndex = retrySeconds;
		q.pageSize = position;
		q.serviceTypeId = orderNumber;
		q.filter = "";
		task.retryCount = type;
		task.tag = q;
		task.submit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu is set up before setContentView: activity_menu becomes the behind view and the
		// housekeeping layout the content. initViews runs after both so its findViewById calls can
		// reach views in either layout.
		setupSlidingMenu(savedInstanceState, R.layout.activity_menu, 1);
		setContentView(R.layout.activity_housekeeping);
		initViews();
	}

	/**
	 * contentLayout becomes the behind (menu) view, not the screen content. On a fresh start a new
	 * menu fragment is placed in menu_frame. After a restore the FragmentManager has already
	 * recreated it, so it is looked up instead of added a second time.
	 */
	public void setupSlidingMenu(Bundle savedInstanceState, int contentLayout, int mode) {
		// set the Behind View

		setBehindContentView(contentLayout);
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			menuFragment = new ShoppingCenterLeftSlidingFragment();
			t.replace(R.id.menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (LeftSlidingFragment) this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(mode);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// With TOUCHMODE_NONE, swiping on the content does not open the menu; it opens only from
		// code.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setBehindCanvasTransformer(new HouseKeepingMenuTransformer(this));
	}

	@Override
	void handleMessage(BaseSlidingFragmentActivity con, Message msg) {
		// In both branches, a true succeeded flag is the path that reads t.result. A false flag is
		// handled as a failure.
		Task t = (Task) msg.obj;
		if (t.priority == ServiceType.GARDENING) {
			if (t.succeeded) {
				// addAll appends, so another successful GARDENING reply adds its entries after the
				// current ones instead of replacing them.
				ArrayList<ServiceSearchResult> list = (ArrayList<ServiceSearchResult>) t.result;
				serviceList.addAll(list);
				adapter.notifyDataSetChanged();
				loadingView.success();
			} else {
				loadingView.fail();
			}
		} else if (t.priority == ServiceType.INSPECTION) {
			if (t.succeeded) {
				OrderLines olines = (OrderLines) t.result;

				// retryCount carries the list position given as the type argument of
				// submitServiceOrder.
				ServiceSearchResult services = serviceList.get(t.retryCount);

				services.items.addAll(olines.lines);
				adapter.notifyDataSetChanged();
				// total records the outcome for this entry: 2 after a successful reply, 3 after a
				// failed one.
				services.total = 2;

			} else {
				ServiceSearchResult services = serviceList.get(t.retryCount);
				services.total = 3;
			}
		}
	}

	public void openServiceBook(CartItem item) {
		Intent intent = new Intent(this, ButlerServiceBookActivity.class);

		// putExtra only accepts a CartItem here because it is Serializable or Parcelable.
		intent.putExtra("ButlerServiceShuttle", item);
		startActivity(intent);
	}

	public void openServiceShuttle(ServiceSearchResult item) {
		Intent intent = new Intent(this, ButlerServiceShuttleActivity1.class);

		intent.putExtra("ButlerService", item);
		startActivity(intent);
	}

	@Override
	public void onTaskCompleted(Task t) {
		Message msg = new Message();
		msg.obj = t;

		// Views are not updated here; the task goes through handler, and handleMessage reads
		// msg.obj back as a Task.
		handler.sendMessage(msg);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// receiver is still null if the activity is destroyed before initViews registered it, and
		// unregistering a null receiver would throw.
		if (receiver!=null)
		{
			unregisterReceiver(receiver);
		}
	}

}
