/*
 * Displays one order passed in the launching intent and lets the user act on it. initView fills
 * the header fields and adds one inflated row per offer to the product list. Depending on the
 * order's state, it then shows either the cancel button or the confirm-receipt button.
 * showConfirmReceiptDialog and showCancelOrderDialog ask for confirmation and hand the order id to
 * their dialog listeners. confirmReceipt and cancelOrder put up a blocking progress dialog and
 * start the background work. The dialog and orderDialog fields are shared by both paths, so each
 * method first dismisses whatever it currently holds.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.MediaFile;
import com.milevan.bgy.goods.model.Offer;
import com.milevan.bgy.entity.OrderService;
import com.milevan.bgy.ui.component.ImageDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.HtmlUtils;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.DecimalFormat;

//订单详情
public class OrderShoppingInfoActivity extends BasePhoneActivity {
	/**
	 * Image options shared by every product row: default_image is shown while loading and for an
	 * empty URL, and images are cached both in memory and on disc.
	 */
	private DisplayImageOptions imageOptions;
	ProgressDialog orderDialog;
	TextView statusView;
	Button confirmButton;
	private AlertDialog dialog;
	Button cancelButton;
	private TextView remarkView;
	com.milevan.bgy.goods.model.Service order;

	private void initView() {
		// The intent must carry a Service under "orderDto"; without it order is null and the first
		// field access below throws.
		order = (com.milevan.bgy.goods.model.Service) getIntent()
				.getSerializableExtra("orderDto");
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.displayer(new ImageDisplayer()).cacheInMemory(true)
				.cacheOnDisc(true).build();

		// Two fixed decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
		final DecimalFormat df = new DecimalFormat("0.00");
		final TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);

		TextView orderNoView = (TextView) findViewById(R.id.order_no_view);
		statusView = (TextView) findViewById(R.id.status_view);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);

		TextView amountView = (TextView) findViewById(R.id.amount_view);
		TextView totalView = (TextView) findViewById(R.id.total_view);
		TextView organizationView = (TextView) findViewById(R.id.organization_view);
		remarkView = (TextView) findViewById(R.id.remark_view);

		orderNoView.setText(String.format("订单号:%s", order.statusText));

		statusView.setText("交易状态:");
		statusView.append(HtmlUtils.colorText(order.phone, "#ffA800"));

		// Amount and total are both formatted from order.distance, so they always show the same
		// figure.
		amountView.setText(df.format(order.distance));
		totalView.setText(df.format(order.distance));

		organizationView.setText(String.format("供应商:%s", ViewUtils.nullToEmpty(order.notice)));

		// The remark row is collapsed for a null or empty address; otherwise it shows the address
		// after the remark prefix.
		if (TextUtils.isEmpty(order.address)) {
			remarkView.setVisibility(View.GONE);
		} else {
			remarkView.setVisibility(View.VISIBLE);
			remarkView.setText(String.format("备注:%s", order.address));
		}

		final LinearLayout listLayout = (LinearLayout) findViewById(R.id.product_list_layout);
		final int size = order.options.size();
		for (int j = 0; j < size; j++) {

			Offer offer = order.options.get(j);

			View view = LinearLayout.inflate(this, R.layout.item_order_product, null);

			ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
			TextView nameView = (TextView) view.findViewById(R.id.name_view);

			View countTitleView = view.findViewById(R.id.count_title_view);
			TextView countView = (TextView) view.findViewById(R.id.count_view);
			View quantityStorageRow = view.findViewById(R.id.quantity_storage_row);
			TextView quantityView = (TextView) view.findViewById(R.id.quantity_view);

			if (offer.product != null) {
				nameView.setText(offer.product.priceText);
				if (offer.product.shop != null && !offer.product.shop.isEmpty()) {
					// Only the first shop entry is used as the picture; its url is appended
					// directly to AppConfig.siteBaseUrl with no separator added.
					imageLoader.displayImage(
							String.format("%s%s", AppConfig.siteBaseUrl,
									((MediaFile) offer.product.shop.get(0)).url),
							imageView, imageOptions);
				}

				if (offer.product.isTimeBased()) {
					// The offer's code and unit are copied into the product's startTime and
					// endTime before getDuration() and getPricingUnitLabel() are called below.
					offer.product.startTime = offer.code;
					offer.product.endTime = offer.unit;

					countTitleView.setVisibility(View.VISIBLE);
					// The range reads "code ~ unit" only when both ends are present; if either is
					// missing the field is blanked.
					if (!TextUtils.isEmpty(offer.code) && !TextUtils.isEmpty(offer.unit)) {
						countView.setText(String.format("%s ~ %s", offer.code, offer.unit));
					} else {
						countView.setText("");
					}

					quantityStorageRow.setVisibility(View.VISIBLE);
					// %d requires getDuration() to return an integral type, otherwise
					// String.format throws IllegalFormatConversionException.
					quantityView.setText(String.format("%d%s", offer.product.getDuration(),
							offer.product.getPricingUnitLabel()));

				} else {
					countTitleView.setVisibility(View.GONE);
					quantityStorageRow.setVisibility(View.GONE);
				}

			}

			listLayout.addView(view);

			// Only the last row loses its divider, e.g. with three offers only the row for j == 2;
			// an empty options list adds no rows at all.
			if (j == (size - 1)) {
				View divider = view.findViewById(R.id.divider);
				divider.setVisibility(View.GONE);
			}
		}

		// The branches are exclusive: when the standard check passes, the confirm button is never
		// set up even if express is also available.
		if (order.isStandardAvailable()) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(new ShoppingInfoPrimaryClickListener(this));

		} else if (order.isExpressAvailable()) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setText("确认收货");
			confirmButton.setOnClickListener(new ShoppingInfoSecondaryClickListener(this));
		}

	}

	public void showConfirmReceiptDialog(final String orderId) {
		// Dismissing and dropping the previous dialog first keeps repeated calls from stacking two
		// confirmation dialogs.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}

		dialog = new AlertDialog.Builder(this)
		.setMessage("确认收货？")
		.setPositiveButton("确定",new ShoppingInfoDialogListener(this, orderId))
		.setNegativeButton("取消", null).create();

		dialog.show();
	}

	public void confirmReceipt(String orderId) {
		if (orderDialog != null) {
			orderDialog.dismiss();
			orderDialog = null;
		}

		orderDialog = new ProgressDialog(this);
		// Not cancelable, so back cannot dismiss it; this class only dismisses it when a later
		// call replaces it.
		orderDialog.setCancelable(false);
		orderDialog.setMessage("确认收货中，请稍候");
		orderDialog.show();

		ShoppingInfoConfirmReceiptTask task = new ShoppingInfoConfirmReceiptTask(this, orderId);
		task.execute(new Object[0]);
	}

	public void showCancelOrderDialog(final String orderId) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this)
		.setMessage("确认取消订单？")
		.setPositiveButton("确定",new ShoppingInfoCancelDialogListener(this, orderId))
		.setNegativeButton("取消", null).create();

		dialog.show();
	}

	public void cancelOrder(String orderId) {
		if (orderDialog != null) {
			orderDialog.dismiss();
			orderDialog = null;
		}

		orderDialog = new ProgressDialog(this);
		orderDialog.setCancelable(false);
		orderDialog.setMessage("取消订单中，请稍候");
		orderDialog.show();
		// The outcome comes back through ShoppingInfoCancelOrderCallback; a throw from
		// disableAsync is only printed, not rethrown.
		OrderService service = new OrderService(new ShoppingInfoCancelOrderCallback(this));
		try {
			service.disableAsync(orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A child started with request code 0 that returns result 2 makes this activity pass the
		// same result to its own caller and close.
		if (requestCode == 0) {
			if (resultCode == 2) {
				setResult(2);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_shopping_info);

		initView();
	}

}
