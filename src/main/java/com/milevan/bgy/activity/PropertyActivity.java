/*
 * Shows a list of property notices fetched in the background. initView creates an empty OrderLines
 * holder, hands its lines list to the adapter, and submits one OrderListTask tagged CLEANING for
 * page 1 with 20 entries. When the task finishes, onTaskCompleted wraps it in a Message for the
 * handler. handleMessage then appends the returned lines to the same list and updates the loading
 * view.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.ui.adapter.PropertyListAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

public class PropertyActivity extends BasePhoneActivity implements
		com.milevan.bgy.event.TaskListener {

	private PhoneActivityHandler<PropertyActivity> handler;
	private ListView listView;
	PropertyListAdapter adapter;
	private TitleBar titleBar;

	private com.milevan.bgy.bean.OrderLines data;
	private LoadingCtroller loadingController;

	private void initView() {
		// Must be created before the adapter, which is given data.lines itself; later addAll calls
		// on that list are what the adapter shows after notifyDataSetChanged.
		data = new com.milevan.bgy.bean.OrderLines();

		handler = new PhoneActivityHandler<PropertyActivity>(this);

		loadingController = (LoadingCtroller) findViewById(R.id.loadingCtroller1);

		listView = (ListView) findViewById(R.id.property_list);
		adapter = new PropertyListAdapter(this, data.lines);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PropertyItemClickListener(this));

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);

		com.milevan.bgy.task.OrderListTask task = new com.milevan.bgy.task.OrderListTask(this);
		// CLEANING is the marker handleMessage checks to recognise this task's result.
		task.priority = com.milevan.bgy.base.ServiceType.CLEANING;
		com.milevan.bgy.model.PagedFilterQuery filterQuery = new com.milevan.bgy.model.PagedFilterQuery(
				0);
		// Only the first page is ever requested; nothing here submits further pages.
		filterQuery.pageIndex = 1;
		filterQuery.pageSize = 20;

		filterQuery.filter = "";

		task.tag = filterQuery;
		task.submit();
	}

	/**
	 * Only tasks tagged CLEANING are handled. When task.succeeded is set, the result is read as
	 * OrderLines and appended. Otherwise the failure state is shown.
	 */
	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {

		final Task task = (Task) msg.obj;

		if (task.priority == com.milevan.bgy.base.ServiceType.CLEANING) {
			if (task.succeeded) {
				com.milevan.bgy.bean.OrderLines lines = (com.milevan.bgy.bean.OrderLines) task.result;
				data.lines.addAll(lines.lines);
				adapter.notifyDataSetChanged();

				if (data.lines.size() > 0) {
					loadingController.success();
				} else {
					loadingController.noData("暂无物业通知");
				}

			} else {
				loadingController.fail();
			}

		}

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
		setContentView(R.layout.activity_propertyservices_list);

		initView();
	}

}
