/*
 * Builds an order confirmation screen from an order passed in the intent and from the items of
 * either the shopping cart or the service cart, shows the stored delivery address and a total, and
 * submits the order. Each cart entry is shown as a row and appended to order.items as an
 * OrderLine. submitOrder sends the order through OrderSubmitTask, whose result is handled as
 * PRICE_ASC. submitNextItem instead sends one line per TextParseTask marked UPDATE, and
 * handleMessage sends the next line after each success while collecting the returned ids. Task
 * results arrive through onTaskCompleted and the handler. On success the screen opens
 * OrderPaymentActivity unless order.expanded is true, sets result 2 and finishes.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.base.RequestType;
import com.milevan.bgy.base.SortType;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.DeliveryAddress;
import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceDetailGroup;
import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.ServiceOrderInsert;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.task.TextParseTask;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.ViewUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

public class OrderConfirmActivity extends BasePhoneActivity implements TaskListener {

	private PhoneActivityHandler<OrderConfirmActivity> handler;

	DeliveryAddress selectedAddress;
	ProgressDialog submitDialog;

	/**
	 * Static, so all instances share it, and each initView overwrites it with the latest
	 * "CartType" extra.
	 */
	static String cartType;

	/**
	 * Stays null unless the intent carries "newOrder"; the item loops, the submissions and
	 * handleMessage all dereference it.
	 */
	ServiceDetailGroup order;

	// 商品信息
	private ArrayList<Product> cartItems = null;
	private ArrayList<CartItem> serviceItems = null;

	EditText remarkEdit;

	/**
	 * A stack, so lines go out in reverse order: items A, B and C are pushed in that order and C
	 * is sent first.
	 */
	private Stack<OrderLine> pendingItems = new Stack<OrderLine>();
	/**
	 * Holds the id from each successful line submission, in the order the ids arrive;
	 * submitNextItem clears it whenever it refills the stack.
	 */
	private ArrayList<String> orderIds = new ArrayList<String>();

	// 支付方式
	private final String[] payTypes = new String[] { "余额付款", "货到付款" };
	/**
	 * Index 1 selects "货到付款" in payTypes, the same entry initView shows as the default.
	 */
	private int selectedPayType = 1;

	private void initView() {
		this.handler = new PhoneActivityHandler<OrderConfirmActivity>(this);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar_order_confirm);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new OrderConfirmBackListener(this));

		// The order comes only from the "newOrder" extra; it keeps the expanded flag it came with.
		if (this.getIntent().hasExtra("newOrder")) {
			this.order = (ServiceDetailGroup) this.getIntent().getSerializableExtra("newOrder");
		}

		// The intent must carry a "CartType" string; any value other than the two checked here
		// loads no items, and the total stays "0.00".
		cartType = this.getIntent().getExtras().getString("CartType");
		if (cartType.equals("ShoppingCart")) {
			// 获取购物车商品信息
			cartItems = ShoppingCartDatabase.getInstance(this).getAllGoods();
		} else if (cartType.equals("ServiceCart")) {
			// 获取服务车商品信息
			serviceItems = CartDbHelper.getInstance(this).listItems();
		}
		// 获取最近使用地址
		loadAddress();

		remarkEdit = (EditText) findViewById(R.id.et_remark);

		LinearLayout goodsList = (LinearLayout) findViewById(R.id.orderGoods);
		if (cartItems != null) {
			// 加载商品信息到订单列表
			for (int i = 0; i < cartItems.size(); i++) {
				// Each product row shows priceText as its label and minOrder in parentheses; the
				// OrderLine takes title as lineId and brand as remark.
				Product cartItem = cartItems.get(i);

				View view = LinearLayout.inflate(this, R.layout.cart_confirm_goods_item, null);
				TextView name = (TextView) view.findViewById(R.id.tv_goodsName);
				name.setText(cartItem.priceText);
				TextView quantity = (TextView) view.findViewById(R.id.tv_goodsAmount);
				quantity.setText("(" + cartItem.minOrder + ")");
				goodsList.addView(view);

				OrderLine orderLine = new OrderLine();
				orderLine.quantity = cartItem.minOrder;
				orderLine.lineId = cartItem.title;
				orderLine.remark = cartItem.brand;
				orderLine.startTime = cartItem.startTime;
				orderLine.endTime = cartItem.endTime;

				if (cartItem.isTimeBased()) {
					// Time-based products replace the minOrder quantity with the duration,
					// narrowed to int by the cast.
					orderLine.quantity = (int) cartItem.getDuration();
				}
				// Lines are appended to the order passed in, so any items it already carried are
				// kept and come before these.
				order.items.add(orderLine);
			}
		}

		if (serviceItems != null) {
			// 加载服务信息到订单列表
			for (int i = 0; i < serviceItems.size(); i++) {
				CartItem cartItem = serviceItems.get(i);

				View view = LinearLayout.inflate(this, R.layout.cart_confirm_goods_item, null);
				TextView name = (TextView) view.findViewById(R.id.tv_goodsName);
				name.setText(cartItem.goodName); // 服务名称
				TextView quantity = (TextView) view.findViewById(R.id.tv_goodsAmount);
				quantity.setText("(" + cartItem.goodCount + ")");
				goodsList.addView(view);

				OrderLine orderLine = new OrderLine();
				orderLine.quantity = cartItem.goodCount;
				orderLine.lineId = cartItem.goodId; // 服务Id
				orderLine.service = cartItem;
				order.items.add(orderLine);
			}
		}

		((TextView) findViewById(R.id.tv_total)).setText("￥" + this.computeTotal());
		// 费用合计
		((TextView) findViewById(R.id.tv_total_cost)).setText("￥" + this.computeTotal());
		// 支付方式
		((TextView) findViewById(R.id.tv_payType)).setText(payTypes[1]); // 默认：货到付款
		// 创建订单
		((Button) findViewById(R.id.createOrder)).setOnClickListener(new OrderConfirmSubmitListener(this));
	}

	private void loadAddress() {

		// Reruns when the address picker returns result 1, switching between the "are you ready"
		// prompt and the address block.
		selectedAddress = AddressDbHelper.getInstance(this.getApplicationContext()).getAddress();

		if (selectedAddress == null) {
			this.findViewById(R.id.tv_are_you_ready).setVisibility(View.VISIBLE);
			this.findViewById(R.id.ll_address).setVisibility(View.GONE);

		} else {
			// The user has used an address before!!
			this.findViewById(R.id.tv_are_you_ready).setVisibility(View.GONE);
			this.findViewById(R.id.ll_address).setVisibility(View.VISIBLE);

			this.showAddress();
		}
	}

	private void showAddress() {
		if (this.selectedAddress != null) {
			TextView nameTextView = (TextView) findViewById(R.id.tv_nameText);
			TextView addressTextView = (TextView) findViewById(R.id.tv_detailedAddress);
			TextView contactPhoneTextView = (TextView) findViewById(R.id.tv_contactPhone);

			nameTextView.setText(selectedAddress.name);
			addressTextView.setText(selectedAddress.address);
			// nullToEmpty keeps a missing number from printing as "null"; with both numbers
			// missing, the text is a single space.
			contactPhoneTextView.setText(String.format("%s %s", ViewUtils.nullToEmpty(selectedAddress.tel), ViewUtils.nullToEmpty(selectedAddress.mobile)));

		}
	}

	/**
	 * Time-based items add their total price; others add effective price times minOrder, and
	 * service lines price times count. For example, 12.5 × 3 gives "37.50"; with no items the
	 * result is "0.00".
	 */
	final String computeTotal() {
		BigDecimal sum = new BigDecimal(0);
		// US symbols keep the decimal separator as '.' on every device locale, and DecimalFormat's
		// default HALF_EVEN rounding cuts the sum to two places.
		DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		if (cartItems != null) {
			int itemCount = cartItems.size();
			for (int i = 0; i < itemCount; i++) {
				Product cartItem = cartItems.get(i);
				if (cartItem.isTimeBased()) {
					sum = sum.add(new BigDecimal(cartItem.getTotalPrice()));
				} else {
					BigDecimal price = new BigDecimal(cartItem.getEffectivePrice());
					// minOrder serves as the quantity here, matching the number shown in
					// parentheses on the row.
					BigDecimal quantity = new BigDecimal(cartItem.minOrder);
					sum = sum.add(price.multiply(quantity));
				}
			}
		}
		if (serviceItems != null) {
			for (CartItem item : serviceItems) {
				sum = sum.add(new BigDecimal(item.goodPrice).multiply(new BigDecimal(item.goodCount)));
			}
		}
		return format.format(sum);
	}

	final void submitOrder() {

		// Any earlier dialog is dismissed before a new one is made, so only one progress dialog is
		// ever showing.
		if (submitDialog != null) {
			submitDialog.dismiss();
			submitDialog = null;
		}
		submitDialog = new ProgressDialog(this);
		submitDialog.setCancelable(false);
		submitDialog.setMessage("正在提交订单...");
		submitDialog.show();

		OrderSubmitTask submit = new OrderSubmitTask(this);
		submit.execute();
	}

	/**
	 * When no lines are pending, pushes every line and clears the collected ids; otherwise keeps
	 * the lines still waiting. Then sends one line. handleMessage sends each remaining line as the
	 * previous one returns.
	 */
	final void submitNextItem() {
		if (pendingItems.isEmpty()) {
			for (OrderLine line : order.items) {
				this.pendingItems.push(line);
			}
			
			orderIds.clear();
		}
		
		// Checked again after the refill: if order.items is empty, nothing is sent and no dialog
		// appears.
		if (!pendingItems.isEmpty()) {
			TextParseTask task = new TextParseTask(this);
			task.priority = RequestType.UPDATE;
			ServiceOrderInsert obj = new ServiceOrderInsert(1);
			obj.address = this.order;
			obj.order = pendingItems.pop();
			task.tag = obj;
			task.submit();

			// A dialog left by an earlier step is reused rather than stacked.
			if (submitDialog == null) {
				submitDialog = ProgressDialog.show(this, null, "正在提交订单...", false, false);
			}
		}
	}

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		super.handleMessage(activity, msg);

		// Every message comes from onTaskCompleted, so msg.obj is always a Task.
		Task task = (Task) msg.obj;
		// A PRICE_ASC result stands for the whole order: its single id is passed on as "orderId".
		if (task.priority == SortType.PRICE_ASC) {
			if (submitDialog != null && submitDialog.isShowing()) {
				submitDialog.dismiss();
				submitDialog = null;
			}
			if (task.succeeded) {// 成功返回
				Toast.makeText(this, "订单创建成功", Toast.LENGTH_SHORT).show();
				if (!order.expanded) {
					String orderId = (String) task.result;
					Intent intent = new Intent(this, OrderPaymentActivity.class);
					intent.putExtra("newOrder", order);
					intent.putExtra("OrderTotal", order.title);
					intent.putExtra("orderId", orderId);
					intent.putExtra("YuFei", "");
					intent.putExtra("cartType", cartType);
					this.startActivityForResult(intent, 0);

					// 设置跟当前activity有关系的
					this.setResult(2);
					finish();
				} else {
					// Result 2 tells this screen's caller that the order was placed, whether or
					// not the payment screen opens.
					this.setResult(2);
					finish();
				}
			} else {
				Toast.makeText(this, "订单创建失败，请稍候重试", Toast.LENGTH_SHORT).show();
			}
		} else if (task.priority == RequestType.UPDATE) {

			// The dialog is dismissed after every line and recreated below when another line goes
			// out.
			if (submitDialog != null && submitDialog.isShowing()) {
				submitDialog.dismiss();
				submitDialog = null;
			}
			if (task.succeeded) {// 成功返回
				String orderId = (String) task.result;
				// With lines A, B and C, ids arrive for C, then B, then A, and all of them go to
				// the payment screen as "orderIds" once the stack is empty.
				orderIds.add(orderId);

				if (this.pendingItems.isEmpty()) {
					Toast.makeText(this, "订单创建成功", Toast.LENGTH_SHORT).show();
					if (!order.expanded) {
						Intent intent = new Intent(this, OrderPaymentActivity.class);
						intent.putExtra("newOrder", order);
						intent.putExtra("OrderTotal", order.title);
						intent.putExtra("orderIds", orderIds);
						intent.putExtra("YuFei", "");
						intent.putExtra("cartType", cartType);
						startActivityForResult(intent, 0);
					}
					// 设置跟当前activity有关系的
					this.setResult(2);
					finish();
				} else {
					// Sends the next line the same way submitNextItem does, so submission
					// continues only while each previous line succeeds.
					TextParseTask t = new TextParseTask(this);
					t.priority = RequestType.UPDATE;
					ServiceOrderInsert obj = new ServiceOrderInsert(1);
					obj.address = this.order;
					obj.order = pendingItems.pop();
					t.tag = obj;
					t.submit();

					if (submitDialog == null) {
						submitDialog = ProgressDialog.show(this, null, "正在提交订单...", false, false);
					}
				}
			} else {
				// The failed line goes back on top of the stack, so the next submitNextItem call,
				// finding the stack not empty, resends it first and keeps the ids already
				// collected; for example, if C succeeds and B fails, the stack holds A and B again
				// and orderIds still holds C's id.
				pendingItems.push((OrderLine) ((ServiceOrderInsert) task.tag).order);
				Toast.makeText(this, "订单创建失败，请稍候重试", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onTaskCompleted(Task task) {
		Message msg = new Message();
		msg.obj = task;
		this.handler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1 comes from the address picker opened in onClick and reloads the stored address;
		// result 2 is passed on to this screen's caller, and the screen finishes.
		if (requestCode == 0 && resultCode == 1) {
			// 更新选中的地址
			loadAddress();

		} else if (requestCode == 0 && resultCode == 2) {
			// 设置跟当前activity有关系的
			this.setResult(2);
			finish();
		}
	}

	AlertDialog dialog;

	public void onClick(View button) {
		// Both buttons open the same picker with request code 0, so its result is handled by the
		// result 1 branch of onActivityResult.
		if (button.getId() == R.id.tv_are_you_ready) {

			Intent intent = new Intent(this, SelectOrderContactActivity.class);
			intent.putExtra("EXTRA_SELECT_THEN_RETURN", true);
			this.startActivityForResult(intent, 0);
		} else if (button.getId() == R.id.btn_change_address) {
			Intent intent = new Intent(this, SelectOrderContactActivity.class);
			intent.putExtra("EXTRA_SELECT_THEN_RETURN", true);
			this.startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_order_confirm);

		// initView looks up views by id, so the content view must be set before it runs.
		initView();
	}

}
