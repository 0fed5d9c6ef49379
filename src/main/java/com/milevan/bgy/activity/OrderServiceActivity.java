/*
 * Shows the logged-in user's ordered services as a paged list. initViews requests the first page
 * with GET_LIST priority, and loadMore requests later pages with CREATE priority. handleMessage
 * tells the two apart by that priority: GET_LIST replaces the list, while CREATE appends to it.
 * The adapter is built on orderData.replies itself, so both paths change the list the adapter
 * reads. The adapter is attached to the ListView only after a GET_LIST page arrives, and a child
 * result code 2 for request code 0 resets paging to page 1 and reloads.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.model.FilterPageQuery;
import com.milevan.bgy.base.RequestType;
import com.milevan.bgy.bean.ServiceComment;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.task.TextParseTask;
import com.milevan.bgy.ui.adapter.OrderServiceListAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

public class OrderServiceActivity extends BasePhoneActivity implements TaskListener {
	/**
	 * Holds the paging state (pageNo, pageSize, likeCount) and the shown rows in replies.
	 */
	ServiceComment orderData = new ServiceComment();
	private ListView listView;
	private OrderServiceListAdapter adapter;
	private DisplayImageOptions imageOptions;
	private View footerView;
	private PhoneActivityHandler<OrderServiceActivity> handler; 
	LoadingCtroller loadingView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_service);
		initViews();
	}

	private void initViews() {
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.android)
		.showImageForEmptyUri(R.drawable.android)
		.displayer(new SimpleBitmapDisplayer())
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		((TitleBar)this.findViewById(R.id.title_bar)).bindActivity(this);
		handler = new PhoneActivityHandler<OrderServiceActivity>(this);
		listView = (ListView)this.findViewById(R.id.list_order_service);
		// The header is added once, before setAdapter, which ListView requires on older platform
		// versions.
		listView.addHeaderView(new View(this));
		adapter = new OrderServiceListAdapter(this,orderData.replies,imageOptions,imageLoader);
		listView.setOnItemClickListener(new ServiceItemClickListener(this));
		
		listView.setOnScrollListener(new PauseOnScrollListener
		(imageLoader, false, true, new ServiceScrollListener(this)));
		loadingView = (LoadingCtroller)this.findViewById(R.id.load_frame);
		loadingView.setOnReloadListener(new ServiceReloadListener(this));
		TextParseTask task = new TextParseTask(this);
		task.priority = RequestType.GET_LIST;
		FilterPageQuery query = new FilterPageQuery(0);
		query.filter = AppHolder.getLoginInfo().userId;
		query.pageIndex = orderData.pageNo;
		query.pageSize = orderData.pageSize;
		task.tag = query;
		task.submit();
	}
	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		super.handleMessage(activity, msg);
		Task task = (Task)msg.obj;
		if(task.priority == RequestType.GET_LIST){
			 if(task.succeeded){
				 ServiceComment data = (ServiceComment)task.result;
				 orderData.likeCount = data.likeCount;
				 orderData.replies.clear();
				 orderData.replies.addAll(data.replies);
				 // An empty page switches the loading frame to its no-data state instead of
				 // showing an empty list.
				 if(orderData.replies.size() == 0){
					 loadingView.noData("暂无订购服务");
				 }else{
					 loadingView.success();
				 }
				 listView.setAdapter(adapter);
			 }else{
				 loadingView.fail();
			 }
		}else if(task.priority == RequestType.CREATE){
			// The load-more footer added by loadMore is removed whether the page succeeded or
			// failed.
			if(listView.getFooterViewsCount() > 0){
				listView.removeFooterView(footerView);
			}
			 if(task.succeeded){
				 ServiceComment data = (ServiceComment)task.result;
				 orderData.likeCount = data.likeCount;
				 orderData.replies.addAll(data.replies);
				 adapter.notifyDataSetChanged();
			 }else{
				 // loadMore has already advanced pageNo, so a failed page steps it back and the
				 // next loadMore asks for the same page again.
				 orderData.pageNo--;
			 }
		}
	}

	@Override
	public void onTaskCompleted(Task task) {
		Message message = new Message();
		message.obj = task;
		handler.sendMessage(message);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0 && resultCode == 2){
			loadingView.reload();
			// pageNo is reset to page 1 before the query is built, because the query takes its
			// pageIndex from pageNo at this point.
			orderData.pageNo = 1;
			TextParseTask task = new TextParseTask(this);
			task.priority = RequestType.GET_LIST;
			FilterPageQuery query = new FilterPageQuery(0);
			query.filter = AppHolder.getLoginInfo().userId;
			query.pageIndex = orderData.pageNo;
			query.pageSize = orderData.pageSize;
			task.tag = query;
			task.submit();
		}
	}
	
	 /**
	  * Advances pageNo and fetches that page only while pageNo does not exceed likeCount, which is
	  * used here as the page count. With likeCount 3, moving pageNo from 2 to 3 sends a request,
	  * and moving it from 3 to 4 sends none.
	  */
	 final void loadMore(){
		 orderData.pageNo++;
		 
        if(orderData.pageNo <= orderData.likeCount){
        	if(footerView == null){
        		footerView  = View.inflate(this, R.layout.view_load_more, null);
        	}
        	// The footer is added only if none is present. The selection then jumps to the last
        	// adapter row so the footer comes into view.
        	if(listView.getFooterViewsCount() == 0){
        		listView.addFooterView(footerView);
        		listView.setSelection(listView.getAdapter().getCount()-1);
        	};
        	
        	TextParseTask task = new TextParseTask(this);
    		task.priority = RequestType.CREATE;
    		FilterPageQuery query = new FilterPageQuery(0);
    		query.filter = AppHolder.getLoginInfo().userId;
    		query.pageIndex = orderData.pageNo;
    		query.pageSize = orderData.pageSize;
    		task.tag = query;
    		task.submit();
        }
	 }
}
