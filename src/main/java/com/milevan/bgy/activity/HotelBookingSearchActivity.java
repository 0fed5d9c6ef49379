/*
 * Lists the hotels that match search criteria taken from the launching intent, using the same
 * sliding menu and paging scheme as the plain booking list. The criteria are held in filter, level
 * and hotelName. searchHotels, reloadHotels and loadMore each put them into a
 * StewardPageByTypeQuery and submit a ProductTask. Results come back through onTaskCompleted to
 * handleMessage, where CartAction.ADD marks a first-page result and CartAction.REMOVE a further
 * page. reloadHotels resets paging and clears the shown rows before it asks again.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.CartAction;
import com.milevan.bgy.bean.PagedResult;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.fragment.HotelBookingLeftSlidingFragment;
import com.milevan.bgy.fragment.LeftSlidingFragment;
import com.milevan.bgy.model.StewardPageByTypeQuery;
import com.milevan.bgy.task.ProductTask;
import com.milevan.bgy.ui.adapter.HotelBookingListItemAdapter;
import com.milevan.bgy.ui.component.AppBitmapDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.ytxt.slidingmenu.lib.SlidingMenu;

public class HotelBookingSearchActivity  extends BaseSlidingFragmentActivity implements TaskListener{

	/**
	 * pageNo is the last page requested, and items holds the rows that adapter shows. loadMore,
	 * reloadHotels and handleMessage all change this state.
	 */
	PagedResult pageData;
	private LoadingCtroller loadingController;
	private ListView listView;
	private HotelBookingListItemAdapter adapter;
	private View footerView;
	private TitleBar titleBar;
	private DisplayImageOptions displayOptions;
	private BaseSlidingFragmentHandler<HotelBookingSearchActivity> handler;
	private int level;
	/**
	 * These are the current search criteria. loadMore reuses them so that later pages match the
	 * first one.
	 */
	private String filter = "",hotelName = "";
	
	private void initViews() {
		pageData = new PagedResult();
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_loading)
		.showImageForEmptyUri(R.drawable.img_loading)
		.displayer(new AppBitmapDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();
		handler = new BaseSlidingFragmentHandler<HotelBookingSearchActivity>(this);
		
		loadingController = (LoadingCtroller) findViewById(R.id.loading_controller);
		listView = (ListView) findViewById(R.id.booking_activity_hotel_list);
		adapter = new HotelBookingListItemAdapter(this, pageData.items, displayOptions, imageLoader);
		
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true, new HotelBookingSearchScrollListener(this)));
		listView.setOnItemClickListener(new HotelBookingSearchItemClickListener(this));
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new HotelBookingSearchClickListener(this));
		
		// level falls back to 0 when its extra is absent, while filter and hotelName get no
		// default here.
		filter = getIntent().getStringExtra("filter");
		level = getIntent().getIntExtra("level", 0);
		hotelName = getIntent().getStringExtra("hotelName");
		
		searchHotels(filter,level,hotelName);
	}
	
	final void loadMore(){
		// pageNo moves forward before the request, and handleMessage moves it back on failure, so
		// a failed page is retried on the next call.
		if(++pageData.pageNo <= pageData.totalCount){
			if(footerView == null)
				footerView = LinearLayout.inflate(HotelBookingSearchActivity.this, R.layout.dummy_pagetab_load_more, null);
			// The footer is inflated once and added only when none is present. Moving the
			// selection to the last row brings it into view.
			if(listView.getFooterViewsCount()==0){
				listView.addFooterView(footerView);
				listView.setSelection(listView.getAdapter().getCount()-1);
			}
			
			ProductTask task = new ProductTask(HotelBookingSearchActivity.this);
			task.priority = CartAction.REMOVE;
			
	        StewardPageByTypeQuery queryData = new StewardPageByTypeQuery(1);
	        queryData.pageIndex = pageData.pageNo;
	        queryData.pageSize = pageData.pageSize;
	        queryData.filter = filter;
	        queryData.regionId = level;
	        queryData.serviceTypeId = hotelName;
	        
			task.tag = queryData; 
	        task.submit();
		}
	}
	
	public void setupSlidingMenu(Bundle bundle,int layoutid, int mode)
	{
		setBehindContentView(layoutid);
		if (bundle == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			menuFragment = new HotelBookingLeftSlidingFragment();
			t.replace(R.id.menu_frame, menuFragment);
			t.commit();
		} else {
			menuFragment = (LeftSlidingFragment)this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		
		// customize the SlidingMenu
		SlidingMenu sm = this.getSlidingMenu();
		sm.setMode(mode);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow_left);
		sm.setBehindOffsetRes(R.dimen.menu_offset);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		sm.setBehindCanvasTransformer(new HotelBookingSearchMenuTransformer(this));
	}

	@Override
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {
		Task task = (Task) msg.obj;
		
		if(task.priority  == CartAction.ADD){
			if(task.succeeded){
				PagedResult tempData = (PagedResult) task.result;
				pageData.totalCount = tempData.totalCount;
				pageData.totalPages = tempData.totalPages;
				pageData.items.addAll(tempData.items);
				
				// The one blank header is added before the first setAdapter, as older ListView versions require.
				if(listView.getHeaderViewsCount() == 0)
					listView.addHeaderView(new View(activity));
				// setAdapter runs on every first-page result, including the one that follows
				// reloadHotels. The header check above keeps the header count at one.
				listView.setAdapter(adapter);
				
				// An empty first page shows the loading controller's no-data message instead of an
				// empty list.
				if(pageData.items.size()>0)
					loadingController.success();
				else
					loadingController.noData("暂无匹配条件酒店信息");
			}else {
				loadingController.fail();
			}
		}
		else if(task.priority == CartAction.REMOVE){
			// The loading footer is removed on every load-more result, whether it succeeded or
			// failed.
			if(listView.getFooterViewsCount() > 0)
				listView.removeFooterView(footerView);
			
			if(task.succeeded){
				PagedResult tempData = (PagedResult) task.result;
				pageData.totalCount = tempData.totalCount;
				pageData.totalPages = tempData.totalPages;
				
				pageData.items.addAll(tempData.items);
				adapter.notifyDataSetChanged();
			}else{
				// Undoes the increment from loadMore so the same page is asked for next time.
				pageData.pageNo--;
			}
		}
	}

	@Override
	public void onTaskCompleted(Task task) {
		Message message = new Message();
		message.obj = task;
		handler.sendMessage(message);
	}

	/**
	 * Stores the criteria first so that loadMore reuses them, then asks for the current pageNo as
	 * a first-page (ADD) request. Unlike reloadHotels, it neither resets paging nor clears rows.
	 */
	public void searchHotels(String filter,int level,String hotelName){
		this.filter = filter;
		this.level = level;
		this.hotelName = hotelName;
		
		ProductTask task = new ProductTask(this);
		task.priority = CartAction.ADD;
		
        // level goes to regionId and hotelName to serviceTypeId. reloadHotels and loadMore build
        // the same mapping, so change them together.
        StewardPageByTypeQuery queryData = new StewardPageByTypeQuery(1);
        queryData.pageIndex = pageData.pageNo;
        queryData.pageSize = pageData.pageSize;
        queryData.filter = filter;
        queryData.regionId = level;
        queryData.serviceTypeId = hotelName;
        
		task.tag = queryData; 
        task.submit();
	}
	
	public void reloadHotels(String filter,int level,String hotelName){
		
		// Paging restarts from page 1 for the new criteria.
		pageData.pageNo = 1;
		// Rows are cleared and the adapter is notified before the request, so the old results
		// disappear while the new search loads.
		pageData.items.clear();
		adapter.notifyDataSetChanged();
		loadingController.reload();
		
		// The new criteria replace the stored ones, so later loadMore calls use them.
		this.filter = filter;
		this.level = level;
		this.hotelName = hotelName;
		
		ProductTask task = new ProductTask(this);
		task.priority = CartAction.ADD;
		
	    StewardPageByTypeQuery queryData = new StewardPageByTypeQuery(1);
	    queryData.pageIndex = pageData.pageNo;
	    queryData.pageSize = pageData.pageSize;
	    queryData.filter = filter;
	    queryData.regionId = level;
	    queryData.serviceTypeId = hotelName;
        
		task.tag = queryData; 
	    task.submit();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupSlidingMenu(savedInstanceState,R.layout.dummy_booking_menu_view,1);
        setContentView(R.layout.activity_hotel_booking_search);
        // initViews runs after setContentView because it finds its views in that layout, and it
        // starts the first search.
        initViews();
    }
}
