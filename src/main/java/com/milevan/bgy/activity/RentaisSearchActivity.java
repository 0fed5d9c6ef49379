/*
 * Lists houses that match a search and loads more pages as the user scrolls. initView reads the
 * starting criteria from the intent and calls searchHouses, which empties searchResult and submits
 * a task for page 1. loadNextPage submits later pages with the criteria that searchHouses saved in
 * fields. Each finished task goes from onTaskCompleted through the handler to handleMessage, which
 * appends the returned bookings to searchResult and updates the list, the footer and the loading
 * view. The task's priority tells these paths apart, so each result is handled by the branch that
 * matches the method that submitted it.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.ListMode;
import com.milevan.bgy.bean.BookingPage;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.fragment.RentaisLeftSlidingFragment;
import com.milevan.bgy.model.ExtendedPageQuery;
import com.milevan.bgy.model.HousekeepingPageQuery;
import com.milevan.bgy.task.ExchangeTask;
import com.milevan.bgy.ui.adapter.HouseSearchListItemAdapter;
import com.milevan.bgy.ui.component.ImageDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.ytxt.slidingmenu.lib.SlidingMenu;

/**
 * 房客服: 房屋搜索
 * 
 */
public class RentaisSearchActivity extends BaseSlidingFragmentActivity implements TaskListener{
	
	/**
	 * Created in initView before the first search is submitted, so onTaskCompleted never finds it
	 * null for that search.
	 */
	private BaseSlidingFragmentHandler<RentaisSearchActivity> handler;
	
	private TitleBar titleBar;
	private ListView listView;
	private LoadingCtroller loadingController;
	
	private HouseSearchListItemAdapter adapter;
	
	@Override
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {

		Task task = (Task)msg.obj;
		
		// priority is the routing key: LIST is a new search (the first one from initView too),
		// GRID is a requestHouseList page, CARD is a next-page request.
		if(task.priority == ListMode.LIST || task.priority == ListMode.GRID) {
			// The result is read only when succeeded is set; otherwise the failure view is shown
			// and the list is left as it was.
			if(task.succeeded) {
				BookingPage page = (BookingPage)task.result;
				// total is replaced by each page's value, and loadNextPage compares pageNo against
				// it; bookings are appended, so results from requestHouseList add to the rows
				// already shown.
				searchResult.total = page.total;
				searchResult.bookings.addAll(page.bookings);
				
				// The adapter is set again on every first-page result, and the row count then
				// decides between the list and the no-match message; a search with zero rows shows
				// the message.
				listView.setAdapter(adapter);
				if(searchResult.bookings.size()>0) {
					loadingController.success();
				}else {
					loadingController.noData("暂无匹配条件房源信息");
				}
			}else {
				loadingController.fail();
			}
		}else if(task.priority == ListMode.CARD){
			// The footer that loadNextPage added is removed whether or not the page loaded.
			if(listView.getFooterViewsCount()>0) {
				listView.removeFooterView(footerView);
			}
			if(task.succeeded) {
				BookingPage page = (BookingPage)task.result;
				searchResult.total = page.total;
				searchResult.bookings.addAll(page.bookings);
				adapter.notifyDataSetChanged();
			}else {
				// Undoing loadNextPage's increment makes the next scroll ask for the same page
				// again: pageNo 2 becomes 3 for the request, a failure puts it back to 2, and the
				// next loadNextPage requests 3 once more.
				searchResult.pageNo--;
			}
		}

	}

	@Override
	public void onTaskCompleted(Task task) {
		// The finished task is wrapped in a Message and sent to handler instead of updating views
		// here; handleMessage reads it back from msg.obj.
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}
	
	/**
	 * 用户提交搜索
	 * @param _filter
	 * @param _agentType
	 * @param _houseType
	 * @param _houseStructure
	 */
	public void searchHouses(String _filter, int _agentType, int _houseType, int _houseStructure) {
		// Start a new search from page 1 with an empty list, and refresh the adapter so old rows
		// disappear before the new request returns.
		this.searchResult.pageNo = 1;
		this.searchResult.bookings.clear();
		adapter.notifyDataSetChanged();
		
		loadingController.reload();
		
		// Saved so that loadNextPage sends the same criteria with every later page.
		this.filter = _filter;
		this.agentType = _agentType;
		this.houseType = _houseType;
		this.houseStructure = _houseStructure;
		
		ExchangeTask task = new ExchangeTask(this);
		task.priority = ListMode.LIST;
		// agentType goes to typeId, houseType to regionId and houseStructure to storeId;
		// loadNextPage builds its query with the same mapping.
		ExtendedPageQuery query = new ExtendedPageQuery(1);
		query.pageIndex = searchResult.pageNo;
		query.pageSize = searchResult.pageSize;
		query.filter = _filter;
		query.typeId = _agentType;
		query.regionId = _houseType;
		query.storeId = _houseStructure;
		task.tag = query;
		task.submit();
	}
	
	/**
	 * Paging state of the current search: pageNo is the last page requested, total is the value
	 * the latest page returned, and bookings holds every row loaded so far.
	 */
	BookingPage searchResult;
	private DisplayImageOptions imageOptions;

	private String filter = "";
	private int agentType = -1;
	private int houseType = -1;
	private int houseStructure = -1;

	private void initView() {
		
		// searchResult must exist before the adapter is built, because the adapter is given its
		// bookings list.
		searchResult = new BookingPage();
		// Empty URIs and images still loading both show the same store placeholder, and images are
		// cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.service_store_default)
		.showImageForEmptyUri(R.drawable.service_store_default)
		.displayer(new ImageDisplayer())
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		
		handler = new BaseSlidingFragmentHandler<RentaisSearchActivity>(this);
		loadingController = (LoadingCtroller)findViewById(R.id.loading);
		listView = (ListView)findViewById(R.id.pullList);
		adapter = new HouseSearchListItemAdapter(this,searchResult.bookings,imageOptions,imageLoader);
		// PauseOnScrollListener keeps loading images during a normal scroll, pauses during a
		// fling, and passes scroll events on to RentaisSearchScrollListener.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true, new RentaisSearchScrollListener(this)));
		listView.setOnItemClickListener(new RentaisSearchItemClickListener(this));
		
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new RentaisSearchClickListener(this));
		titleBar.setDisplayName("房屋搜索");
		
		// getStringExtra returns null when there is no "filter" extra, which replaces the ""
		// default; the missing int extras fall back to -1.
		filter = getIntent().getStringExtra("filter");
		agentType = getIntent().getIntExtra("agentType", -1);
		Log.e("info", "agentType:" + agentType);
		houseType = getIntent().getIntExtra("houseType", -1);
		houseStructure = getIntent().getIntExtra("houseStructure", -1);
		
		// The first load is a search on the criteria that the screen was opened with.
		searchHouses(filter, agentType, houseType, houseStructure);
	}

	View footerView;
	final void loadNextPage() {
		
		// pageNo is advanced before the check. With total 5 and pageNo 2, pageNo becomes 3 and
		// page 3 is requested; with pageNo 5 it becomes 6 and nothing is sent.
		searchResult.pageNo++;
		if (searchResult.pageNo <= searchResult.total) {
			// The footer is inflated once and then reused. It is added only when the list has
			// none, and the list then jumps to its last row so the footer can be seen.
			if (footerView == null) {
				footerView = LinearLayout.inflate(RentaisSearchActivity.this,
						R.layout.view_list_footer, null);
			}
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView);
				listView.setSelection(listView.getAdapter().getCount()-1);
			}
			
			ExchangeTask task = new ExchangeTask(this);
			task.priority = ListMode.CARD;
			ExtendedPageQuery query = new ExtendedPageQuery(1);
			query.pageIndex = searchResult.pageNo;
			query.pageSize = searchResult.pageSize;
			query.filter = filter;
			query.typeId = agentType;
			query.regionId = houseType;
			query.storeId = houseStructure;
			task.tag = query;
			task.submit();
		}
	}

	
	/**
	 * 请求数据
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @param filter
	 * @param regionId
	 * @param serviceTypeId
	 */
	public void requestHouseList(int pageIndex, int pageSize, String filter,
			 String regionId, String serviceTypeId) {
		
		// GRID results go to the same branch as a new search, but nothing here clears
		// searchResult, so their rows are added after the ones already shown.
		ExchangeTask task = new ExchangeTask(this);
		task.priority = ListMode.GRID;
		// This request uses HousekeepingPageQuery and takes regionId and serviceTypeId as strings,
		// unlike the queries built by searchHouses and loadNextPage.
		HousekeepingPageQuery query = new HousekeepingPageQuery(0);
		query.pageIndex = pageIndex;
		query.pageSize = pageSize;
		query.filter = filter;
		query.regionId = regionId;
		query.serviceTypeId = serviceTypeId;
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
		// With no saved state, a new menu fragment is put into the left frame. After recreation
		// the fragment manager has already restored it, so it is only looked up, which avoids
		// adding a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager()
					.beginTransaction();
			menuFragment = new RentaisLeftSlidingFragment();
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
		// Full-screen touch mode lets a swipe anywhere on the content open the menu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindCanvasTransformer(new RentaisSearchMenuTransformer(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setupSlidingMenu runs before setContentView, and initView runs last because it finds its
		// views in the content layout.
		super.onCreate(savedInstanceState);
		setupSlidingMenu(savedInstanceState, R.layout.left_sliding_menu_frame,
				1);
		setContentView(R.layout.activity_rentais_list);
		
		initView();
	}
	
}
