/*
 * Shows two fixed categories under a header map image and fills in each category's services on
 * request. initView builds the categories locally and sets the loading view to success straight
 * away, without sending any request. requestCommunity fetches the services of one category and
 * stores that category's index in the task. handleMessage, reached from onTaskCompleted through
 * the handler, uses the index to add the services to the right category and to set its
 * selectedIndex before the adapter redraws.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.ServiceDetailCategory;
import com.milevan.bgy.bean.ServiceCategory;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.ShoppingCenterLeftSlidingFragment;
import com.milevan.bgy.model.StewardPageQuery;
import com.milevan.bgy.task.SingleFetchTask;
import com.milevan.bgy.ui.adapter.SafeCommunityListItemAdapter;
import com.milevan.bgy.ui.component.ImageDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ytxt.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;

/**
 * 安驻服：小区天眼
 * 
 */
public class SafeCommunityActivity extends BaseSlidingFragmentActivity
		implements TaskListener {

	private BaseSlidingFragmentHandler<SafeCommunityActivity> handler;
	private TitleBar titleBar;
	private LoadingCtroller loadingController;

	private ListView listView;
	private SafeCommunityListItemAdapter adapter;
	/**
	 * The order of this list matters, because requestCommunity's serviceTypeId is used as an index
	 * into it; only 0 and 1 point to a category.
	 */
	private ArrayList<ServiceCategory> items;

	private DisplayImageOptions imageOptions;

	private void initView() {
		
		items = new ArrayList<ServiceCategory>();
		ServiceCategory category1 = new ServiceCategory();
		category1.categoryName = "公共区域";
		ServiceCategory category2 = new ServiceCategory();
		category2.categoryName = "停车场";
		items.add(category1);
		items.add(category2);
		
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.service_store_default)
		.showImageForEmptyUri(R.drawable.service_store_default)
		.displayer(new ImageDisplayer())
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();

		handler = new BaseSlidingFragmentHandler<SafeCommunityActivity>(this);
		loadingController = (LoadingCtroller) findViewById(R.id.loading);

		listView = (ListView) findViewById(R.id.safe_list);
		adapter = new SafeCommunityListItemAdapter(this,items,imageLoader,imageOptions);

		// The header is added before setAdapter, which is the order older ListView versions
		// require for header views.
		listView.addHeaderView(createHeaderView());

		// 设置数据到UI
		listView.setAdapter(adapter);
		// The data is local, so the loading view shows success right away instead of after a task.
		loadingController.success();

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		
		
	}

	/**
	 * 列表头部的地图
	 * @return
	 */
	private View createHeaderView() {
		View view = LinearLayout.inflate(this, R.layout.view_safe_header, null);

		ImageView mapView = (ImageView) view.findViewById(R.id.gridImage);
		mapView.setImageResource(R.drawable.eye_map_sample);
		
		return view;
	}


	/**
	 * 请求小区天眼数据
	 * @param pageIndex
	 * @param pageSize
	 * @param filter
	 * @param serviceTypeId
	 */
	public void requestCommunity(int pageIndex, int pageSize,String filter, int serviceTypeId) {
		SingleFetchTask task = new SingleFetchTask(this);
		// UNKNOW is the only priority handleMessage acts on; a task with any other priority is
		// ignored.
		task.priority = ServiceDetailCategory.UNKNOW;
		// retryCount carries the category index to handleMessage rather than a retry count; for
		// example, serviceTypeId 1 puts the result into the second category.
		task.retryCount = serviceTypeId;
		StewardPageQuery query = new StewardPageQuery(0);
		query.pageIndex = pageIndex;
		query.pageSize = pageSize;
		query.filter = filter;
		task.tag = query;
		task.submit();
	}

	/**
	 * 设置自定义的滑出菜单
	 * 
	 * @param savedInstanceState
	 * @param layoutResId
	 *            根视图id
	 * @param mode
	 *            left/right/left_right
	 */
	public void setupSlidingMenu(Bundle savedInstanceState, int layoutResId,
			int mode) {
		setBehindContentView(layoutResId);
		// A new menu fragment is created only when there is no saved state; otherwise the one the
		// fragment manager restored is looked up, so no second copy is added.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager()
					.beginTransaction();
			menuFragment = new ShoppingCenterLeftSlidingFragment();
			t.replace(R.id.menu_frame_left, menuFragment);
			t.commit();
		} else {
			menuFragment = (LeftSlidingFragment) this
					.getSupportFragmentManager().findFragmentById(
							R.id.menu_frame_left);
		}
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(mode);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// With touch mode NONE, swipes on the content do not open the menu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		sm.setBehindCanvasTransformer(new SafeCommunityMenuTransformer(this));
	}

	@Override
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {
		Task task = (Task) msg.obj;

		if (task.priority == ServiceDetailCategory.UNKNOW) {
			if (task.succeeded) {
				//依据id查找哪一页调用
				ServiceCategory category = (ServiceCategory)task.result;
				// The same index picks the row in both the success and the failure branch, so it
				// must be a valid position in items.
				ServiceCategory srcCategory = items.get(task.retryCount);
				// Services are appended, so asking for the same category again adds its services
				// on top of those already there.
				srcCategory.services.addAll(category.services);
				// selectedIndex becomes 2 after a load and 3 after a failure. The failure branch
				// also notifies the adapter.
				srcCategory.selectedIndex = 2;
				adapter.notifyDataSetChanged();
			} else {
				ServiceCategory srcCategory = items.get(task.retryCount);
				srcCategory.selectedIndex = 3;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onTaskCompleted(Task task) {
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The menu is set up before setContentView, and initView runs last because it finds its
		// views in the content layout.
		super.onCreate(savedInstanceState);
		setupSlidingMenu(savedInstanceState, R.layout.left_sliding_menu_frame,
				1);
		setContentView(R.layout.activity_safe_home);

		initView();
	}

}
