/*
 * Lists rental and housing posts grouped into five fixed categories, with a sliding menu beside
 * the list. onCreate sets up the menu, then the content layout, then lets initData build the
 * categories and bind the list. loadRentaisList submits an ExchangeTask whose retryCount carries a
 * category index. onTaskCompleted forwards the finished task to the handler, and handleMessage
 * appends the returned bookings to that category and marks its status.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.ListMode;
import com.milevan.bgy.bean.BookingPage;
import com.milevan.bgy.bean.BookingRecord;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.RentaisLeftSlidingFragment;
import com.milevan.bgy.model.HousekeepingPageQuery;
import com.milevan.bgy.task.ExchangeTask;
import com.milevan.bgy.ui.adapter.RentaisListItemAdapter;
import com.milevan.bgy.ui.component.ImageDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

public class RentaisActivity extends BaseSlidingFragmentActivity implements TaskListener {
	/**
	 * A category's position in this list is the index that loadRentaisList's childIndex refers to;
	 * initData adds them so that each position equals its sortField, 0 to 4.
	 */
	private ArrayList<BookingPage> rentaisTypes = new ArrayList<BookingPage>();
	private BaseSlidingFragmentHandler<RentaisActivity> handler;
	private RentaisListItemAdapter adapter;
	private DisplayImageOptions imageOptions;
	private ListView listView;
	private LoadingCtroller loadingController;
	private TitleBar titleBar;

	private void initData() {
		BookingPage wholeRent = new BookingPage();
		wholeRent.keyword = "整套出租";
		wholeRent.sortField = "0";

		BookingPage secondHandRent = new BookingPage();
		secondHandRent.keyword = "二手房出租";
		secondHandRent.sortField = "1";

		BookingPage wholeShare = new BookingPage();
		wholeShare.keyword = "整套合租";
		wholeShare.sortField = "2";

		BookingPage houseWanted = new BookingPage();
		houseWanted.keyword = "房屋求租";
		houseWanted.sortField = "3";

		BookingPage businessTransfer = new BookingPage();
		businessTransfer.keyword = "生意/店铺转让";
		businessTransfer.sortField = "4";

		rentaisTypes.add(wholeRent);
		rentaisTypes.add(secondHandRent);
		rentaisTypes.add(wholeShare);
		rentaisTypes.add(houseWanted);
		rentaisTypes.add(businessTransfer);

		// Image options handed to the adapter: default_image while loading and for an empty URL,
		// with caching in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.showStubImage(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.displayer(new ImageDisplayer()).build();

		handler = new BaseSlidingFragmentHandler<RentaisActivity>(this);
		// Views are looked up here, so initData must run after setContentView, as onCreate does.
		loadingController = (LoadingCtroller) findViewById(R.id.loadingCtroller1);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new RentaisListItemAdapter(this, rentaisTypes, imageLoader, imageOptions);
		// 添加头部，此处必须在setAdapter之前
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		// The categories are built locally, so the loading view is switched to success at once
		// without waiting for a task.
		loadingController.success();
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new RentaisClickListener(this));
	}

	private View createHeaderView() {
		final View view = LinearLayout.inflate(this, R.layout.item_rentaiss_list_header, null);

		final ImageView imageView = (ImageView) view.findViewById(R.id.header_image_view);

		imageView.setImageResource(R.drawable.default_image_280_150);

		return view;
	}

	public void loadRentaisList(int pageIndex, int pageSize, String filter, String regionId,
			String serviceTypeId, int childIndex) {
		ExchangeTask task = new ExchangeTask(this);
		// GRID marks the task for handleMessage, and childIndex rides in retryCount to say which
		// category the result belongs to.
		task.priority = ListMode.GRID;
		task.retryCount = childIndex;
		HousekeepingPageQuery filterQuery = new HousekeepingPageQuery(0);

		filterQuery.pageIndex = pageIndex;
		filterQuery.pageSize = pageSize;
		filterQuery.filter = filter;
		filterQuery.regionId = regionId;
		filterQuery.serviceTypeId = serviceTypeId;
		task.tag = filterQuery;
		task.submit();
	}

	public void initSlidingMenu(Bundle savedInstanceState, int menuResId, int slidingMode) {
		setBehindContentView(menuResId);
		// A fresh start creates and commits a new menu fragment. After recreation, the fragment
		// restored into menu_frame is looked up instead, so no second one is added.
		if (savedInstanceState == null) {

			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			menuFragment = new RentaisLeftSlidingFragment();
			t.replace(R.id.menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (LeftSlidingFragment) this.getSupportFragmentManager().findFragmentById(
					R.id.menu_frame);
		}

		SlidingMenu sm = this.getSlidingMenu();
		sm.setMode(slidingMode);
		// 设置阴影宽度
		sm.setShadowWidthRes(R.dimen.shadow_width);
		// 设置拖出menu时的阴影
		sm.setShadowDrawable(R.drawable.shadow);
		// 设置菜单部分显示宽度
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置触摸模式
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		// 设置退出的滑动动画
		sm.setBehindCanvasTransformer(new RentaisCanvasTransformer(this));
	}

	@Override
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {

		final Task task = (Task) msg.obj;
		BookingPage currentType;
		// Tasks with any other priority are ignored. Example: a success for retryCount 2 appends
		// its bookings to the "整套合租" category and sets its status to 2. A failure for the same
		// index only sets status 3 and leaves the bookings untouched.
		if (task.priority == ListMode.GRID) {
			if (!task.succeeded) {
				// retryCount must be 0 to 4 here, otherwise get throws IndexOutOfBoundsException.
				currentType = rentaisTypes.get(task.retryCount);
				currentType.selectedStatus = 3;
			} else {
				final BookingPage page = (BookingPage) task.result;
				currentType = rentaisTypes.get(task.retryCount);
				currentType.bookings.addAll(page.bookings);
				currentType.selectedStatus = 2;
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 打开出租房屋详细信息界面
	 * 
	 * @param rentais
	 *            房屋记录
	 */
	public void openHouseDetails(BookingRecord rentais) {
		// The record goes to HouseDetails under the "Rentais" key, so BookingRecord must be
		// Serializable or Parcelable for putExtra to accept it.
		final Intent intent = new Intent(this, HouseDetails.class);
		intent.putExtra("Rentais", rentais);
		startActivity(intent);
	}

	@Override
	public void onTaskCompleted(Task task) {
		// The task object travels in msg.obj and is cast back to Task in handleMessage.
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The menu is set up before the content layout; savedInstanceState decides whether the
		// menu fragment is built anew or reused.
		this.initSlidingMenu(savedInstanceState, R.layout.slidingmenu_frame, 1);
		setContentView(R.layout.activity_redmarket_list);
		initData();
	}

}
