/*
 * Booking screen for one shuttle, passed as a CartItem in the "ButlerServiceShuttle" extra. When
 * the item is present, it shows its image, name, description, service location and the last entry
 * of its price list. The cart badge is set from the cart database, and a receiver is registered
 * for "action_book_service" and unregistered in onDestroy. initDate seeds year, month and day with
 * today's date. onCreateDialog uses them for dialog id 0, a DatePickerDialog whose result goes to
 * ServiceBookDateListener.
 */
package com.milevan.bgy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Calendar;

public class ButlerServiceBookActivity extends BasePhoneActivity {
	boolean canBook = true;
	int adults;
	int children;
	int seats;
	BadgeView cartBadge;
	private ServiceBookBadgeReceiver receiver;

	private DisplayImageOptions imageOptions;

	CartItem shuttle;

	/**
	 * Today's date from initDate. month is zero-based, as Calendar.MONTH gives it and
	 * DatePickerDialog expects it.
	 */
	int year;
	int month;
	int day;

	TextView dateView;
	TextView timeView;

	/**
	 * Pads single digits with a leading zero: 7 becomes "07", and 12 stays "12".
	 */
	String padTwoDigits(int num) {
		return (num < 10) ? "0" + num : String.valueOf(num);
	}

	/**
	 * Created during field initialization, before onCreate, with this activity as its target.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new ServiceBookDateListener(this);

	private void initViews() {
		TitleBar titleBar = (TitleBar) this.findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
		titleBar.setOnClickListener(new ServiceBookClickListener(this));
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.user_photo)
				.showImageForEmptyUri(R.drawable.user_photo)
				.displayer(new com.milevan.bgy.ui.component.SimpleBitmapDisplayer()).cacheInMemory(true)
				.cacheOnDisc(true).build();

		// 显示班车
		if (shuttle != null) {
			ImageView imageView = (ImageView) findViewById(R.id.image_view);
			imageLoader.displayImage(AppConfig.siteBaseUrl + shuttle.imagePath, imageView, imageOptions);
			TextView nameTextView = (TextView) findViewById(R.id.shuttle_name);
			nameTextView.setText(shuttle.name);
			TextView remarkTextView = (TextView) findViewById(R.id.remark);
			remarkTextView.setText(shuttle.description);
			TextView priceTextView = (TextView) findViewById(R.id.price);
			// Only the last price entry is shown. Its size is the amount, coloured orange, and its
			// url is the unit, so size 30 with url "次" reads "30元/次".
			if (shuttle.prices.size() > 0) {
				Attachment att = shuttle.prices.get(shuttle.prices.size() - 1);
				priceTextView.setText(HtmlUtils.colorText("" + att.size, "#ffa906"));
				priceTextView.append("元/" + att.url);
			}
			
			dateView = (TextView) findViewById(R.id.button_date);
			timeView = (TextView) findViewById(R.id.button_time);
			
			TextView terminalStationText = (TextView) this.findViewById(R.id.terminal_station_text);
			terminalStationText.setText(shuttle.serviceLocation);
		}

		// 购物车
		cartBadge = new BadgeView(this, findViewById(R.id.cart_button));
		cartBadge.setBackgroundResource(R.drawable.red_badge_bg);
		cartBadge.setBadgePosition(2);
		CartDbHelper dbHelper = CartDbHelper.getInstance(getApplicationContext());
		long count = dbHelper.countItems();
		if (count == 0) {
			cartBadge.hide();
		} else {
			cartBadge.setText("" + count);
			cartBadge.show();
		}
		((ImageButton) findViewById(R.id.btn_cart)).setOnClickListener(new ServiceBookCartListener(this));

		receiver = new ServiceBookBadgeReceiver(this);
		IntentFilter intentFilter = new IntentFilter("action_book_service");
		registerReceiver(receiver, intentFilter);

		// Sets the date fields before the date and time rows become clickable.
		initDate();
		findViewById(R.id.list_date).setOnClickListener(new ServiceBookDateClickListener(this));
		findViewById(R.id.list_time).setOnClickListener(new ServiceBookDateClickListener(this));
	}

	private void initDate() {
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_butler_service_book);
		shuttle = (CartItem) getIntent().getSerializableExtra("ButlerServiceShuttle");
		initViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = new DatePickerDialog(this, dateListener, year, month, day);
			break;
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
}
