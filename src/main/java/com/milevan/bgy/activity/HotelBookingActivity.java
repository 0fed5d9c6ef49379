/*
 * Shows a paged hotel list beside a sliding side menu. onCreate installs the menu, sets the layout
 * and calls initViews, which submits a ProductTask for the first page. Each finished task comes
 * back through onTaskCompleted and is wrapped in a Message for handler. handleMessage then uses
 * the task's priority to tell a first-page result (CartAction.ADD) from a load-more result
 * (CartAction.REMOVE). Both kinds append to pageData.items, the list the adapter was built over,
 * so pageData is the paging state that loadMore and handleMessage share.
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
import com.milevan.bgy.model.PagedMapQuery;
import com.milevan.bgy.task.ProductTask;
import com.milevan.bgy.ui.adapter.HotelBookingListItemAdapter;
import com.milevan.bgy.ui.component.AppBitmapDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.ytxt.slidingmenu.lib.SlidingMenu;

public class HotelBookingActivity extends BaseSlidingFragmentActivity implements TaskListener{

	/**
	 * pageNo is the last page requested, and items holds the rows that adapter shows. Requests
	 * read this state and responses update it.
	 */
	PagedResult pageData;
	LoadingCtroller loadingController;
	private ListView listView;
	private HotelBookingListItemAdapter adapter;
	private View footerView;
	private TitleBar titleBar;
	private DisplayImageOptions displayOptions;
	
	private BaseSlidingFragmentHandler<HotelBookingActivity> handler;
	
	private void initViews() {
		pageData = new PagedResult();
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_loading)
		.showImageForEmptyUri(R.drawable.img_loading)
		.displayer(new AppBitmapDisplayer()).cacheInMemory(true).cacheOnDisc(true).build();
		handler = new BaseSlidingFragmentHandler<HotelBookingActivity>(this);
		
		loadingController = (LoadingCtroller) findViewById(R.id.loading_controller);
		loadingController.setOnReloadListener(new HotelBookingReloadListener(this));
		listView = (ListView) findViewById(R.id.booking_activity_hotel_list);
		// The adapter is built over pageData.items here, but it is attached to the list only once
		// the first page arrives in handleMessage.
		adapter = new HotelBookingListItemAdapter(this, pageData.items, displayOptions, imageLoader);
		
		// The image loader's pause flags are false and true, so images keep loading during a
		// normal scroll and pause only while the list is flung. Scroll events are also passed on
		// to HotelBookingScrollListener.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true, new HotelBookingScrollListener(this)));
		listView.setOnItemClickListener(new HotelBookingItemClickListener(this));
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new HotelBookingClickListener(this));
		
		ProductTask task = new ProductTask(this);
		// handleMessage checks for ADD to treat this result as the first page.
		task.priority = CartAction.ADD;
		
		PagedMapQuery queryData = new PagedMapQuery(0);
		queryData.pageIndex = pageData.pageNo;
		queryData.pageSize = pageData.pageSize;
		queryData.filter = "";
		task.tag = queryData; 
		task.submit();
	}
	
	private View createHeaderView()
	{
		View view = LinearLayout.inflate(this, R.layout.dummy_pagetab_image_area,null);
		return view;
	}
	
	final void loadMore(){
		// pageNo is advanced before the request, and handleMessage steps it back if that page
		// fails, so the next call asks for the same page again. For example, pageNo 2 becomes 3,
		// page 3 fails, and pageNo returns to 2.
		if(++pageData.pageNo <= pageData.totalCount){
			if(footerView == null)
				footerView = LinearLayout.inflate(HotelBookingActivity.this, R.layout.dummy_pagetab_load_more, null);
			// The footer is inflated once and reused. It is added only when no footer is present,
			// and the selection moves to the last row so the loading footer comes into view.
			if(listView.getFooterViewsCount()==0){
				listView.addFooterView(footerView);
				listView.setSelection(listView.getAdapter().getCount()-1);
			}
			
			ProductTask task = new ProductTask(HotelBookingActivity.this);
			// REMOVE marks this as a load-more request, whose rows handleMessage appends to the
			// existing ones.
			task.priority = CartAction.REMOVE;
			
	        PagedMapQuery queryData = new PagedMapQuery(0);
	        queryData.pageIndex = pageData.pageNo;
	        queryData.pageSize = pageData.pageSize;
	        queryData.filter = "";
	        
			task.tag = queryData; 
	        task.submit();
		}
	}
	
	public void setupSlidingMenu(Bundle bundle,int layoutid, int mode)
	{
		setBehindContentView(layoutid);
		// A null bundle means a fresh start, so a new menu fragment is placed in menu_frame. After
		// recreation the fragment manager has already restored the fragment, so it is looked up by
		// id instead of being added a second time.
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
		sm.setBehindCanvasTransformer(new HotelBookingMenuTransformer(this));
	}
	
	@Override
	void handleMessage(BaseSlidingFragmentActivity activity, Message msg) {
		Task task = (Task)msg.obj;
		
		if(task.priority  == CartAction.ADD){
			if(task.succeeded){
				PagedResult tempData = (PagedResult) task.result;
				pageData.totalCount = tempData.totalCount;
				pageData.totalPages = tempData.totalPages;
				pageData.items.addAll(tempData.items);

				// The header is added before setAdapter, and the adapter is attached only after
				// the first page's rows are in pageData.items.
				listView.addHeaderView(createHeaderView());
				listView.setAdapter(adapter);
				
				//success
				loadingController.success();
			}else {
				loadingController.fail();
			}
		}
		else if(task.priority == CartAction.REMOVE)
		{
			// The loading footer is taken down on every load-more result, whether it succeeded or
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
				// Undoes the increment from loadMore so the failed page is requested again.
				pageData.pageNo--;
			}
		}
		
	}

	@Override
	public void onTaskCompleted(Task task) {
		// handleMessage reads the task back from msg.obj.
		Message message = new Message();
		message.obj = task;
		handler.sendMessage(message);
	}

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupSlidingMenu(savedInstanceState,R.layout.dummy_booking_menu_view,1);
        setContentView(R.layout.activity_hotel_booking);
        // initViews runs after setContentView because it looks up its views in that layout.
        initViews();
    }
}
