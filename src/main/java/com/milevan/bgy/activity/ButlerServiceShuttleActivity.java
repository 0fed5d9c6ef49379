/*
 * Lists the shuttles under one butler service. The ServiceSearchResult arrives in the
 * "ButlerService" extra and gives the title text and the remark for the request. initViews wires
 * the list and the loading view, then requests page 1 with 20 items. The OrderListTask reports
 * through onTaskCompleted, which posts the task to handler. handleMessage appends the returned
 * lines to shuttles and updates the loading view. Tapping a row opens the booking screen through
 * ShuttleItemClickListener, and reloads are handled by ShuttleRefreshListener.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConsts;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.OrderLines;
import com.milevan.bgy.bean.ServiceSearchResult;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.ServiceOrderQuery;
import com.milevan.bgy.task.OrderListTask;
import com.milevan.bgy.ui.adapter.ShuttleServiceAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 管家服务的班车列表
 */
public class ButlerServiceShuttleActivity extends BasePhoneActivity implements TaskListener {
	private PhoneActivityHandler<ButlerServiceShuttleActivity> handler;

	/**
	 * Must be set before initViews, which reads its keyword for the title and its label as the
	 * request remark.
	 */
	ServiceSearchResult butler;
	private ListView listView;
	LoadingCtroller loadingController;
	private DisplayImageOptions imageOptions;

	/**
	 * Package-visible so that ShuttleItemClickListener can look up the tapped item.
	 */
	ShuttleServiceAdapter adapter;

	/**
	 * The same list object is given to the adapter. handleMessage appends to it before calling
	 * notifyDataSetChanged.
	 */
	private ArrayList<CartItem> shuttles = new ArrayList<CartItem>();

	private void initViews() {
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar_shuttle);
		titleBar.bindActivity(this);
		titleBar.setDisplayName(butler.keyword);
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.user_photo)
				.showImageForEmptyUri(R.drawable.user_photo).displayer(new SimpleBitmapDisplayer()).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Created before the first request is submitted, so onTaskCompleted has a handler to post
		// to.
		handler = new PhoneActivityHandler<ButlerServiceShuttleActivity>(this);

		loadingController = (LoadingCtroller) findViewById(R.id.loadingCtroller);
		loadingController.setOnReloadListener(new ShuttleRefreshListener(this));

		listView = (ListView) findViewById(R.id.list_shuttle);
		listView.setOnItemClickListener(new ShuttleItemClickListener(this));

		adapter = new ShuttleServiceAdapter(this, shuttles, imageLoader, imageOptions);
		listView.setAdapter(adapter);

		// The first request asks for page 1 with 20 items, an empty filter and the service label
		// as the remark.
		requestShuttles(1, 20, "", butler.label, 1);
	}

	/**
	 * position is stored in task.retryCount. The handleMessage in this screen does not read it.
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

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		Task task = (Task) msg.obj;
		if (task.priority == AppConsts.MESSAGE_LIST_SHUTTLE_ORDERS_COMPLETED) {
			// When task.succeeded is true, the lines are appended to shuttles. If the list is
			// still empty afterwards, the no-data message is shown instead of the list.
			if (task.succeeded) {
				OrderLines result = (OrderLines) task.result;
				shuttles.addAll(result.lines);
				adapter.notifyDataSetChanged();
				// 检测列表是否为空
				if (shuttles.size() == 0) {
					loadingController.noData("暂无相关服务");
				} else {
					loadingController.success();
				}
			} else {
				loadingController.fail();
			}
		}
	}

	@Override
	public void onTaskCompleted(Task task) {
		// Only wraps the task. The list and the loading view change later in handleMessage.
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_butler_service_shuttle);

		// Read before initViews, which needs it for the title and the first request.
		butler = (ServiceSearchResult) getIntent().getSerializableExtra("ButlerService");
		initViews();
	}
}
