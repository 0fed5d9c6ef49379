/*
 * Shows the cart items loaded from CartDbHelper together with the total price and the item count.
 * calculateTotal adds up price × quantity as a BigDecimal and stores the result in total as a
 * two-decimal string. increaseQuantity, decreaseQuantity and removeItem change that string by
 * parsing it, adding or subtracting, and formatting it again, while refreshTotal works it out
 * again from cartItems. The two price labels always show the same text. A result code 2 for
 * request 0 empties the cart and closes the screen.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.ServiceDetailGroup;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.ui.adapter.ServiceCartAdapter;
import com.milevan.bgy.ui.component.ImageDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 购物车
 * 
 */
public class ServiceCartActivity extends BasePhoneActivity {

	private DisplayImageOptions imageOptions;

	private ListView listView;
	ServiceCartAdapter adapter;
	ArrayList<CartItem> cartItems;

	TextView priceText;
	private TextView countText;
	TextView totalText;
	Button checkoutButton;
	ImageButton backButton;
	ImageButton clearButton;

	/**
	 * Holds the row last passed to increaseQuantity, decreaseQuantity or removeItem, and -1 until
	 * one of them is called.
	 */
	int selectedPosition = -1;

	ServiceDetailGroup cartInfo;

	private void initView() {
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.service_store_default)
				.showImageForEmptyUri(R.drawable.service_store_default)
				.displayer(new ImageDisplayer()).cacheInMemory(true).cacheOnDisc(true)
				.build();

		TitleBar titleBar = (TitleBar) findViewById(R.id.cart_title_bar);
		titleBar.bindActivity(this);
		backButton = (ImageButton) titleBar.findViewById(R.id.editButton1);
		backButton
				.setOnClickListener(new ServiceCartEditClickListener(this));

		clearButton = (ImageButton) titleBar.findViewById(R.id.editButton);
		clearButton
				.setOnClickListener(new ServiceCartEditToggleListener(this));

		listView = (ListView) findViewById(R.id.cart_list);
		cartItems = CartDbHelper.getInstance(this).listItems();

		adapter = new ServiceCartAdapter(this, cartItems, imageLoader,
				imageOptions);
		listView.setAdapter(adapter);

		total = calculateTotal();

		priceText = (TextView) findViewById(R.id.price);
		priceText.setText("￥" + total);

		totalText = (TextView) findViewById(R.id.totalPrice);
		totalText.setText("￥" + total);

		countText = (TextView) findViewById(R.id.count);
		countText.setText("" + getGoodsCount());

		checkoutButton = (Button) findViewById(R.id.checkout);
		checkoutButton
				.setOnClickListener(new ServiceCartCheckoutClickListener(this));
	}

	/**
	 * Kept as a formatted string; the step-by-step methods turn it back into a number with new
	 * BigDecimal(String).
	 */
	private String total;

	/**
	 * 计算总价格
	 * 
	 * @return
	 */
	private String calculateTotal() {

		int count = cartItems.size();
		BigDecimal total = new BigDecimal(0);
		// Locale.US symbols make the decimal separator a dot, which new BigDecimal(total) needs
		// when it parses the string later; a comma separator would make that parse fail.
		DecimalFormat fnum = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		for (int i = 0; i < count; i++) {
			CartItem item = cartItems.get(i);
			float price = item.goodPrice;
			int num = item.goodCount;
			// new BigDecimal(float) keeps the float's exact binary value, so 0.1f becomes
			// 0.100000001490116..., and the "0.00" format rounds the sum to two places using
			// DecimalFormat's default half-even rounding. An empty cart gives "0.00".
			total = total.add(new BigDecimal(price).multiply(new BigDecimal(
					num)));
		}

		return fnum.format(total);

	}

	/**
	 * 获取物品数量
	 * 
	 * @return
	 */
	private int getGoodsCount() {
		int count = cartItems.size();
		int num = 0;
		for (int i = 0; i < count; i++)
			num += cartItems.get(i).goodCount;
		return num;
	}

	/**
	 * 增加商品数量。
	 * 
	 * @param item
	 * @param position
	 */
	public void increaseQuantity(CartItem item, int position) {
		selectedPosition = position;
		BigDecimal singlePrice = new BigDecimal(item.goodPrice);
		// Adds one unit price: a total of "10.00" with goodPrice 2.5 gives "12.50". Only the two
		// price labels change here, not countText or the items.
		BigDecimal countPrice = singlePrice.multiply(new BigDecimal(1));

		BigDecimal totalPrice = new BigDecimal(total);
		totalPrice = totalPrice.add(countPrice);

		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		total = df.format(totalPrice);
		priceText.setText("￥" + total);
		totalText.setText("￥" + total);
	}

	/**
	 * 减少商品数量
	 * 
	 * @param item
	 * @param position
	 */
	public void decreaseQuantity(CartItem item, int position) {
		selectedPosition = position;

		BigDecimal singlePrice = new BigDecimal(item.goodPrice);
		BigDecimal countPrice = singlePrice.multiply(new BigDecimal(1));

		BigDecimal totalPrice = new BigDecimal(total);
		// Takes away one unit price, the reverse of increaseQuantity: "12.50" with goodPrice 2.5
		// gives "10.00".
		totalPrice = totalPrice.subtract(countPrice);

		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		total = df.format(totalPrice);

		priceText.setText("￥" + total);
		totalText.setText("￥" + total);
	}

	/**
	 * 重新计算总计金额
	 */
	public void refreshTotal() {
		total = calculateTotal();

		priceText.setText("￥" + total);
		totalText.setText("￥" + total);
	}

	/**
	 * 删除购物车中item
	 * 
	 * @param item
	 * @param position
	 */
	public void removeItem(CartItem item, int position) {
		selectedPosition = position;

		int quantity = item.count;
		BigDecimal singlePrice = new BigDecimal(item.goodPrice);
		// Takes away the unit price times item.count, then sends the "action_book_service"
		// broadcast to any registered receiver.
		BigDecimal countPrice = singlePrice
				.multiply(new BigDecimal(quantity));

		BigDecimal totalPrice = new BigDecimal(total);
		totalPrice = totalPrice.subtract(countPrice);

		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		total = df.format(totalPrice);

		priceText.setText("￥" + total);
		totalText.setText("￥" + total);

		Intent intent = new Intent("action_book_service");
		sendBroadcast(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 0 && resultCode == 2) {
			// The labels are set to a plain "0" with no currency sign before the cart is emptied,
			// the broadcast is sent and the screen closes.
			priceText.setText("0");
			totalText.setText("0");

			adapter.clearnAllGoods();
			Intent intent = new Intent("action_book_service");
			sendBroadcast(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_cart);
		initView();
	}
}
