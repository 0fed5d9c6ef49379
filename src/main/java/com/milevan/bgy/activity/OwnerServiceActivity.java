/*
 * Lists the common services under the property-services title, with a cart badge and a delayed
 * first load. onCreate registers a receiver for "action_book_service", binds the views and
 * adapter, attaches the reload and item listeners, and then starts loading. onDestroy unregisters
 * the receiver again.
 */
package com.milevan.bgy.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.milevan.bgy.R;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.ui.adapter.CommonServiceListAdapter;
import com.milevan.bgy.ui.component.BadgeView;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.TitleBar;

//物业服务
public class OwnerServiceActivity extends BasePhoneActivity {
	CommonServiceListAdapter adapter;
	ListView listView;
	BadgeView badgeView;

	private TitleBar titleBar;
	LoadingCtroller loadingController;
	private BookServiceReceiver receiver;

	private void registerActionReceiver() {

		receiver = new BookServiceReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_book_service");
		registerReceiver(receiver, filter);
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		listView = (ListView) findViewById(R.id.owner_service_list);
		loadingController = (LoadingCtroller) findViewById(R.id.owner_service_loading);

		// Falls back to the default title when getTitleExtra() returns null or an empty string.
		String title = this.getTitleExtra();
		if (TextUtils.isEmpty(title)) {
			title = "物业服务";
		}
		titleBar.setTitle(title);

		badgeView = new BadgeView(this, findViewById(R.id.cart));
		badgeView.setBackgroundResource(R.drawable.badge_ifaux);
		badgeView.setBadgePosition(2);
		// The badge mirrors the item count from the cart database: hidden at 0, otherwise showing
		// the number, e.g. 3 items shows "3".
		long qty = CartDbHelper.getInstance(getApplicationContext())
				.countItems();
		if (qty == 0) {
			badgeView.hide();
		} else {
			badgeView.setText(qty + "");
			badgeView.show();
		}

		adapter = new CommonServiceListAdapter();
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		loadingController.setOnReloadListener(new OwnerServiceReloadListener(this));
		adapter.setCommonServiceListener(new OwnerServiceItemListener(this));
	}

	private void startLoading() {
		listView.setVisibility(View.INVISIBLE);
		loadingController.setVisibility(View.VISIBLE);

		// A Handler created here is bound to the thread running onCreate, so
		// OwnerServiceInitRunnable runs there about 1000 ms later. Until then the list stays
		// invisible and the loading view is shown.
		final Handler handler = new Handler();
		handler.postDelayed(new OwnerServiceInitRunnable(this), 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_owner_service);

		registerActionReceiver();

		initView();

		setListeners();

		startLoading();
	}

	@Override
	protected void onDestroy() {

		// Unregistered before super.onDestroy(); the null check covers a receiver that was never
		// created.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}

		super.onDestroy();
	}
}
