/*
 * Lists the user's shopping orders and lets the user confirm receipt of an order or cancel it.
 * Pages load through a ShoppingLoadTask started from loadPage, and the list pulls from its end.
 * Confirming and cancelling each show a yes/no dialog held in confirmDialog. The request methods
 * confirmReceipt and cancelOrder show a non-cancelable progress dialog held in orderDialog.
 * Results from a child screen opened with request code 0 update one order row in the adapter by
 * id.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Service;
import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.ui.adapter.OrderShoppingListAdapter;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class OrderShoppingActivity extends BasePhoneActivity {
	PullToRefreshListView listView;
	LoadingCtroller loadingView;
	OrderShoppingListAdapter adapter;
	int currentPage;
	int totalCount;
	int pageSize;
	private BackgroundTask loadTask;
	List<Service> orders;
	/**
	 * Cancels any running load before starting the next one, so only one load task is held at a
	 * time. currentPage records the page the new task is for.
	 */
	void loadPage(int page){
		if(loadTask != null){
			loadTask.cancel();
			loadTask = null;
		}
		this.currentPage = page;
		
		loadTask = new ShoppingLoadTask(this);
		loadTask.execute(new Object[0]);
	};
	
	private void initViews(){
		((TitleBar)this.findViewById(R.id.title_bar)).bindActivity(this);
		listView = (PullToRefreshListView)this.findViewById(R.id.list_order_service);
		adapter = new OrderShoppingListAdapter(this);
		orders = new ArrayList<Service>();
		adapter.setDatas(orders);
		listView.getRefreshableView().setSelector(new ColorDrawable(0));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShoppingItemClickListener(this));
		loadingView = (LoadingCtroller)this.findViewById(R.id.load_frame);
		loadingView.setOnReloadListener(new ShoppingReloadListener(this));
		// PULL_FROM_END limits pull-to-refresh to the bottom of the list.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new ShoppingRefreshListener(this));
	};
	
	private AlertDialog confirmDialog;
	public void showConfirmReceiptDialog(final String orderId){
		// Both confirm dialogs share this field, and dismissing the old one first keeps only one
		// open.
		if(confirmDialog != null){
			confirmDialog.dismiss();
			confirmDialog = null;
		};
		confirmDialog = new AlertDialog.Builder(this)
			.setMessage("确认收货？")
			.setPositiveButton("确定", new ShoppingReceiptDialogListener(this,orderId))
			.setNegativeButton("取消", null)
			.create();
		confirmDialog.show();
	}
	
	public void showCancelOrderDialog(String orderId){
		if(confirmDialog != null){
			confirmDialog.dismiss();
			confirmDialog = null;
		}
		confirmDialog = new AlertDialog.Builder(this)
			.setMessage("确认取消订单？")
			.setPositiveButton("确定", new ShoppingCancelDialogListener(this,orderId))
			.setNegativeButton("取消", null)
			.create();
		confirmDialog.show();
	};
	
	ProgressDialog orderDialog;
	public void confirmReceipt(String orderId){
		if(orderDialog != null){
			orderDialog.dismiss();
			orderDialog = null;
		};
		// The dialog is non-cancelable, so the user cannot dismiss it with back while the receipt
		// request runs.
		orderDialog = new ProgressDialog(this);
		orderDialog.setCancelable(false);
		orderDialog.setMessage("确认收货中，请稍候");
		orderDialog.show();
		
		ShoppingConfirmReceiptTask task = new ShoppingConfirmReceiptTask(this,orderId);
		task.execute(new Object[0]);
	};
	
	public void cancelOrder(String orderId){
		if(orderDialog != null){
			orderDialog.dismiss();
			orderDialog = null;
		}
		orderDialog = new ProgressDialog(this);
		orderDialog.setCancelable(false);
		orderDialog.setMessage("取消订单中，请稍候");
		orderDialog.show();
		
		// The cancel request goes through OrderService.disableAsync with a callback bound to this
		// order id. An exception thrown while starting it is only printed.
		OrderService service = new OrderService(new ShoppingCancelOrderCallback(this, orderId));
		try {
			service.disableAsync(orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 marks the returned order as received, and 3 marks it as cancelled. A
		// missing data intent or an empty id changes nothing.
		if(requestCode == 0 && data != null){
			String orderId = data.getStringExtra("EXTRA_ORDER_ID");
			if(resultCode == 2){
				if(!TextUtils.isEmpty(orderId) && adapter != null){
					adapter.confirmReceiptByOrderId(orderId);
				}
			}else if(resultCode == 3){
				if(!TextUtils.isEmpty(orderId) && adapter != null){
					adapter.cancelOrderById(orderId);
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_shopping);
		initViews();
		// initViews has already built the adapter and the orders list before the first page is
		// requested.
		loadPage(1);
	}
	
	@Override
	protected void onDestroy() {
		// The adapter is released and nulled before super.onDestroy, so the adapter null checks in
		// onActivityResult skip the update after this point.
		if(adapter != null){
			adapter.release();
			adapter = null;
		}
		super.onDestroy();
	}
}
