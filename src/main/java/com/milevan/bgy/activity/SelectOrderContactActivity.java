/*
 * Lists the signed-in user's delivery addresses and lets the user delete or edit them. initView
 * and onActivityResult submit a load task keyed UNPAID that carries the user name, and
 * deleteContact submits a delete task keyed PAID that carries the address id. Both come back
 * through onTaskCompleted and the handler to handleMessage. A successful load replaces contacts; a
 * successful delete removes the matching address and, if it is also the address stored through
 * AddressDbHelper, deletes that stored copy too. Editing opens AddOrderContactActivity, and a
 * result of 1 from it starts a reload.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.base.PaymentStatus;
import com.milevan.bgy.bean.DeliveryAddress;
import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.MessageResponse;
import com.milevan.bgy.model.StatusResponse;
import com.milevan.bgy.task.DownloadTask;
import com.milevan.bgy.ui.adapter.SelectOrderContactAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.ArrayList;

/**
 * 选择收货人
 * 
 */
public class SelectOrderContactActivity extends BasePhoneActivity implements
		TaskListener {

	private PhoneActivityHandler<SelectOrderContactActivity> handler;
	private SelectOrderContactAdapter adapter;
	private ArrayList<DeliveryAddress> contacts;

	LoadingCtroller loadingController;
	private ProgressDialog progressDialog;

	/**
	 * Read from the "EXTRA_SELECT_THEN_RETURN" extra and false when the extra is absent.
	 */
	boolean selectThenReturn;

	private void initView() {
		contacts = new ArrayList<DeliveryAddress>();

		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new SelectOrderContactClickListener(this));

		handler = new PhoneActivityHandler<SelectOrderContactActivity>(this);

		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new SelectOrderContactAdapter(this, contacts);
		listView.setAdapter(adapter);
		adapter.setOnSelectDeliveryListener(new SelectOrderContactItemListener(
				this));

		loadingController = (LoadingCtroller) findViewById(R.id.loading);
		loadingController
				.setOnReloadListener(new SelectOrderContactRefreshListener(this));

		// The UNPAID priority marks this as the address-list load; handleMessage uses that value
		// to tell it apart from a delete.
		DownloadTask task = new DownloadTask(this);
		task.priority = PaymentStatus.UNPAID;
		MessageResponse request = new MessageResponse(0);
		request.message = AppHolder.getLoginInfo().userName;
		task.tag = request;
		task.submit();

		selectThenReturn = this.getIntent().getBooleanExtra(
				"EXTRA_SELECT_THEN_RETURN", false);
	}

	/**
	 * 删除收货地址
	 * @param position
	 */
	public void deleteContact(int position) {
		// contacts.get throws for a position outside the list; confirmDelete checks the upper
		// bound before this call.
		DeliveryAddress addressDto = contacts.get(position);

		DownloadTask task = new DownloadTask(this);
		task.priority = PaymentStatus.PAID;
		StatusResponse request = new StatusResponse(2);
		// status carries the address id, which handleMessage reads back from task.tag to find the
		// row to remove.
		request.status = addressDto.id;
		task.tag = request;
		task.submit();
		
		// A dialog is shown only when none is open, so two quick deletes share one dialog, and the
		// first result closes it.
		if(progressDialog==null) {
			progressDialog = ProgressDialog.show(this, null, "提交删除请求中...", false, false);
		}
		
	}

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		Task task = (Task) msg.obj;

		if (task.priority == PaymentStatus.UNPAID) {
			if (task.succeeded) {
				ArrayList<DeliveryAddress> list = (ArrayList<DeliveryAddress>) task.result;
				// Clearing first makes a reload replace the list instead of adding to it.
				contacts.clear();
				contacts.addAll(list);
				adapter.notifyDataSetChanged();

				// An empty result shows the message asking the user to add an address instead of
				// an empty list.
				if (contacts.size() == 0) {
					loadingController.noData("暂无收货人地址信息,请添加");
				} else {
					loadingController.success();
				}

			} else {
				loadingController.fail("获取收货人信息失败,请点击重试");
			}

		}else if(task.priority == PaymentStatus.PAID) {
			
			// The dialog is closed whether the delete worked or not; a failed delete leaves the
			// list unchanged.
			if(progressDialog!=null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			
			if (task.succeeded) {
				StatusResponse request = (StatusResponse)task.tag;
				// The loop stops right after remove, so the for-each iterator is never used again
				// on the changed list.
				for(DeliveryAddress entry : contacts) {
					if(entry.id.equals(request.status)) {
						contacts.remove(entry);
						break;
					}
				}
				adapter.notifyDataSetChanged();
				
				
				// If the deleted address is the one saved locally as the selected address, that
				// saved copy is removed too.
				AddressDbHelper helper = AddressDbHelper.getInstance(getApplicationContext());
				DeliveryAddress selected = helper.getAddress();
				if(selected!=null && request.status.equals(selected.id)) {
					helper.deleteAddress();
				}
			}
		}
	}

	public void editContact(DeliveryAddress entry) {
		Intent intent = new Intent(SelectOrderContactActivity.this,
				AddOrderContactActivity.class);
		intent.putExtra("addressDto", entry);
		// onActivityResult looks for request code 0 to recognise a return from this screen.
		startActivityForResult(intent, 0);
	}

	@Override
	public void onTaskCompleted(Task task) {
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	/**
	 * 删除前确认
	 * @param position
	 */
	public void confirmDelete(int position) {
		// 提示用户并删除此收货人
		if(position<contacts.size()) {
			new AlertDialog.Builder(this)
			.setTitle("温馨提示")
			.setMessage("确定删除此收货地址？")
			.setPositiveButton("确定", new SelectOrderContactItemClickListener(this,position))
			.setNegativeButton("取消", null)
			.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1 from the edit screen triggers the reload; other results leave the
		// list as it is.
		if (requestCode == 0 && resultCode == 1) {
			// 从编辑收货人界面返回
			loadingController.reload();
			DownloadTask task = new DownloadTask(this);
			task.priority = PaymentStatus.UNPAID;
			MessageResponse request = new MessageResponse(0);
			request.message = AppHolder.getLoginInfo().userName;
			task.tag = request;
			task.submit();
		}
	}

	@Override
	public void onBackPressed() {
		// Back always returns result code 1 to the calling screen.
		this.setResult(1);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_contact);

		initView();
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before super.onDestroy and set to null so it is not released
		// twice.
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
		super.onDestroy();
	}

}
