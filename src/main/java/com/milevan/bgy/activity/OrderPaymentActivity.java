/*
 * Finishes checkout for one order or for a batch of orders, and returns result code 2 to its
 * caller when payment succeeds. onCreate reads the order data and ids from the launching intent.
 * Completed tasks come back through onTaskCompleted, which hands them to the handler, so
 * handleMessage can branch on each task's priority value. The shared payDialog field is shown by
 * the submit methods and is dismissed and nulled at the start of each handled branch. Because
 * every show is guarded by a null check, this field holds at most one progress dialog.
 */
package com.milevan.bgy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.model.ListResult;
import com.milevan.bgy.model.PairResult;
import com.milevan.bgy.model.ServiceOrderInsert;
import com.milevan.bgy.base.RequestType;
import com.milevan.bgy.base.SortType;
import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceDetailGroup;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.task.PayOrderTask;
import com.milevan.bgy.task.TextParseTask;
import com.milevan.bgy.ui.component.TitleBar;

import java.util.ArrayList;
import java.util.Stack;

public class OrderPaymentActivity extends BasePhoneActivity implements 	TaskListener{
	private ProgressDialog payDialog;
	private TitleBar titleBar;
	private PhoneActivityHandler<OrderPaymentActivity> handler; 
	 private ServiceDetailGroup newOrder;
	/**
	 * Order lines still to be submitted. handleMessage pops one per successful UPDATE result and
	 * starts batch payment only once the stack is empty.
	 */
	private Stack<OrderLine> pendingOrders = new Stack<OrderLine>();
	/**
	 * Ids gathered for batch payment. The list is seeded from the "orderIds" extra and grows by
	 * one with each successful UPDATE result.
	 */
	private ArrayList<String> orderIds = new ArrayList<String>();
	private String orderId;
	private String orderTotal;
	private EditText amountInput;
	private String freight;
	String cartType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.activity_order_payment);
		newOrder = (ServiceDetailGroup)getIntent().getSerializableExtra("newOrder");
		orderTotal = getIntent().getExtras().getString("OrderTotal");
		freight = getIntent().getExtras().getString("YuFei");
		cartType = getIntent().getExtras().getString("cartType");
		handler = new PhoneActivityHandler<OrderPaymentActivity>(this);
		// orderId and orderIds are optional extras, so containsKey guards them. Without "orderId"
		// the field stays null until a PRICE_ASC result supplies it.
		if(getIntent().getExtras().containsKey("orderId")){
			orderId = getIntent().getExtras().getString("orderId");
		}
		if(getIntent().getExtras().containsKey("orderIds")){
			orderIds.addAll((ArrayList<String>)getIntent().getExtras().getSerializable("orderIds"));
		}
		initViews();
	}
	private void initViews(){
		titleBar = (TitleBar)this.findViewById(R.id.payment_title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new OrderPaymentClickListener(this));
		TextView totalView = (TextView)this.findViewById(R.id.order_total);
		totalView.setText(orderTotal);
		TextView unionpay = (TextView)this.findViewById(R.id.payment_summary);
		
		amountInput = (EditText)this.findViewById(R.id.input_amount);
	}
	/**
	 * Shows the paying dialog only if none is open, then sends a SALES-priority PayOrderTask for
	 * the single orderId. Its result arrives in handleMessage's SALES branch.
	 */
	final void submitPayment() {
		if(payDialog == null){
			payDialog = ProgressDialog.show(this, null,
				"正在支付...", false, false);
		}
		// The pay password is sent exactly as typed.
		String amount = ((EditText)findViewById(R.id.pwd_edit)).getText().toString();
		
		PayOrderTask task = new PayOrderTask(this);
		task.priority = SortType.SALES;
	       
		// Single payment: key holds the order id and value holds the pay password.
		PairResult pair = new PairResult(2);
		pair.key = orderId;
		pair.value = amount;
		task.tag = pair;
		task.submit();
	}
	/**
	 * Follows the same flow as submitPayment, but pays every id collected in orderIds in one
	 * SALES-priority task.
	 */
	final void submitBatchPayment(){
		if(payDialog == null){
			payDialog = ProgressDialog.show(this, null,
				"正在支付...", false, false);
		}
		String amount = ((EditText)findViewById(R.id.pwd_edit)).getText().toString();
		
		PayOrderTask task = new PayOrderTask(this);
		task.priority = SortType.SALES;
	       
		// Batch payment: items holds every order id collected so far and label holds the pay
		// password.
		ListResult result = new ListResult(3);
		result.items = orderIds;
		result.label = amount;
		task.tag = result;
		task.submit();
	}
	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		super.handleMessage(activity, msg);
		// In every branch below, a set succeeded flag leads to the success path.
		Task task = (Task)msg.obj;
		// PRICE_ASC marks an order-creation result. Its result is the new order id, which is
		// stored and paid straight away.
		if(task.priority == SortType.PRICE_ASC){
			if(this.payDialog != null && this.payDialog.isShowing()){
				this.payDialog.dismiss();
				payDialog = null;
			}
			if( task.succeeded){
				Toast.makeText(this, "订单创建成功",Toast.LENGTH_SHORT).show();

				orderId = (String)task.result;
				submitPayment();
			}else{
				Toast.makeText(this, "订单创建失败，请稍候重试",Toast.LENGTH_SHORT).show();
			}
		}else if(task.priority == RequestType.UPDATE){
			if(this.payDialog != null && this.payDialog.isShowing()){
				this.payDialog.dismiss();
				payDialog = null;
			}
			
			if( task.succeeded){
				
				// Each submitted order line returns its id. For example, with two lines still
				// stacked, two more UPDATE rounds run before submitBatchPayment pays all the
				// collected ids.
				orderIds.add((String)task.result);
				if(pendingOrders.isEmpty()){
					Toast.makeText(this, "订单创建成功",Toast.LENGTH_SHORT).show();
					submitBatchPayment();
				}else{
					TextParseTask parseTask = new TextParseTask(this);
					parseTask.priority = RequestType.UPDATE;
					ServiceOrderInsert data = new ServiceOrderInsert(1);
					data.address = newOrder;
					// The same newOrder group is sent with every popped line, so each request
					// pairs that group with a different line.
					data.order = pendingOrders.pop();
					parseTask.tag = data;
					parseTask.submit();
					// The dialog was dismissed at the top of this branch, so it is reopened with a
					// submitting message while the next line is sent.
					if(payDialog == null){
						payDialog = ProgressDialog.show(this, null,
							"正在提交订单...", false, false);
					}
				};
				
			}
		}else if(task.priority == SortType.SALES){
			if(this.payDialog != null && this.payDialog.isShowing()){
				this.payDialog.dismiss();
				payDialog = null;
			}
			// On a successful payment, result code 2 goes back to the caller and this screen
			// closes.
			if( task.succeeded){
				Toast.makeText(this, "支付成功",Toast.LENGTH_SHORT).show();
				this.setResult(2);
				finish();
			}else{
				Toast.makeText(this, "支付失败,请稍候重试",Toast.LENGTH_SHORT).show();
				// On failure the title bar gets a PaymentClickListener, which replaces the
				// OrderPaymentClickListener set in initViews, so the next tap goes to that
				// handler.
				titleBar.setOnClickListener(new PaymentClickListener(this));
			}
		}
	}
	@Override
	public void onTaskCompleted(Task task) {
		// Completion is only wrapped in a Message here. All UI work happens when the handler
		// delivers the message to handleMessage.
		Message message = new Message();
		message.obj = task;
		this.handler.sendMessage(message);
	}
}
