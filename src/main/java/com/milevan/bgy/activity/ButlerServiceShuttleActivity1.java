/*
 * Shows a paged list of items for the butler service passed in the launching intent, and opens a
 * booking screen when an item is tapped. onCreate reads the "ButlerService" extra before
 * initViews, because the title and the first request both read its fields. requestData submits an
 * OrderListTask marked with ServiceType.INSPECTION. onTaskCompleted wraps the finished task in a
 * Message for the handler, and handleMessage appends the returned lines to the items list behind
 * the adapter and updates the loading controller.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.OrderLines;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.milevan.bgy.base.ServiceType;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.ServiceTypeQuery;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.adapter.ShuttleServiceAdapter;
import com.milevan.bgy.ui.component.ItemImageDisplayer;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ButlerServiceShuttleActivity1 extends BasePhoneActivity  implements TaskListener {

	private ListView listView;
	private DisplayImageOptions imageOptions;
	private PhoneActivityHandler<ButlerServiceShuttleActivity1> handler;

	/**
	 * Filled from the intent in onCreate and read in initViews for the title text and for the
	 * service type id of the first request.
	 */
	ServiceSearchResult butlerService;
	/**
	 * The same list object is handed to the adapter, and handleMessage only ever appends to it, so
	 * each successful response grows it.
	 */
	private ArrayList<CartItem> items = new  ArrayList<CartItem>();
	ShuttleServiceAdapter adapter ;
	LoadingCtroller loadingController;
	
	private void initViews(){
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.bindActivity(this);
		titleBar.setDisplayName(butlerService.keyword);
		
		// A stub image is shown while loading and for an empty URI, and loaded images are cached
		// in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_for_empty_url).showImageForEmptyUri(R.drawable.image_for_empty_url)
				 .displayer(new ItemImageDisplayer())
				.cacheInMemory(true).cacheOnDisc(true).build();

		// Must exist before the first request is submitted, because onTaskCompleted sends every
		// finished task through it.
		handler = new PhoneActivityHandler<ButlerServiceShuttleActivity1>(this); 
		
		loadingController = (LoadingCtroller) findViewById(R.id.loadingController);
		loadingController.setOnReloadListener(new Shuttle1RefreshListener(this));
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// adapter is assigned only further down, but it is read at click time, after
				// initViews has returned and set it.
				CartItem item = (CartItem) adapter.getItem(position);
				Intent intent = new Intent(ButlerServiceShuttleActivity1.this,ButlerServiceBookActivity.class);
				intent.putExtra("ButlerServiceShuttle", item);
				startActivity(intent);
			}
		});
		adapter = new ShuttleServiceAdapter(this, items, imageLoader,imageOptions);
		listView.setAdapter(adapter);
		// Asks for page 1 with 20 items, using the service label as the service type id and a
		// retry count of 1.
		requestData(1, 20, butlerService.label,1);
	}


	public void requestData(int page, int size, String serviceType,int retryCount) {
		OrderListTask task = new OrderListTask(this);
		// The priority is used as a marker: handleMessage only handles tasks whose priority is
		// ServiceType.INSPECTION.
		task.priority = ServiceType.INSPECTION;
		ServiceTypeQuery filter = new ServiceTypeQuery(4);
		filter.pageIndex = page;
		filter.pageSize = size;
		filter.filter = "";
		filter.serviceTypeId = serviceType;
		task.retryCount = retryCount;
		task.tag = filter;
		task.submit();
	}

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		Task task = (Task) msg.obj;
		if (task.priority == ServiceType.INSPECTION) {

			if (task.succeeded) {
				OrderLines order = (OrderLines) task.result;

				// The empty check runs after the append, so noData shows only when the list is
				// empty overall. For example, a first page with 0 lines leaves size 0 and shows
				// the message.
				items.addAll(order.lines);
				adapter.notifyDataSetChanged();
				if (items.size() == 0) {
					 loadingController.noData("暂无相关服务");
				} else {
					loadingController.success();
				}
				
			} else {
				// On failure the loading controller shows its failed state, and items that are
				// already listed stay in place.
				loadingController.fail();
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
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shuttle_service1);
		
		butlerService = (ServiceSearchResult) getIntent().getSerializableExtra("ButlerService");
		initViews();
	}

}
