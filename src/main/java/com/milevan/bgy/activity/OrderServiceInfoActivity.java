/*
 * Shows the details of one order passed in the "orderDto" extra: its number, state, amounts, and
 * one inflated row per attachment with a description and an image. A pay button appears for orders
 * whose anonymous flag is false. When a child opened with request code 0 returns result code 2,
 * this screen passes code 2 back to its own caller and finishes.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.ReviewAttachment;
import com.milevan.bgy.bean.ServiceComment;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class OrderServiceInfoActivity extends BasePhoneActivity {
	private DisplayImageOptions imageOptions;
	ServiceComment orderDto;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_service_info);
		initViews();
	}

	private void initViews() {
		orderDto = (ServiceComment)this.getIntent().getSerializableExtra("orderDto");
		imageOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.android)
		.showImageForEmptyUri(R.drawable.android)
		.displayer(new SimpleBitmapDisplayer())
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		((TitleBar)this.findViewById(R.id.title_bar)).bindActivity(this);
		TextView orderNoView = (TextView)this.findViewById(R.id.order_no);
		TextView orderStateView = (TextView)this.findViewById(R.id.order_state);
		TextView payAmountView = (TextView)this.findViewById(R.id.pay_amount);
		TextView amountView = (TextView)this.findViewById(R.id.total_amount);
		// The order number shown is taken from createdTime, and both the paid-amount and
		// total-amount views show score.
		orderNoView.setText(String.format("订单号:%s", orderDto.createdTime));
		orderStateView.setText("交易状态:");
		orderStateView.append(HtmlUtils.colorText(orderDto.content, "#ffA800"));
		payAmountView.setText(""+orderDto.score);
		amountView.setText(""+orderDto.score);
		LinearLayout serviceList = (LinearLayout)this.findViewById(R.id.service_list);
		int size = orderDto.attachments.size();
		for (int i = 0; i < size; i++) {
			ReviewAttachment service = orderDto.attachments.get(i);
			View itemView = View.inflate(this, R.layout.view_order_service_item, null);
			ImageView icon = (ImageView)itemView.findViewById(R.id.service_icon);
			TextView summaryView = (TextView)itemView.findViewById(R.id.service_summary);
			summaryView.setText(service.service.description);
			// The image URL is siteBaseUrl joined with the optionName of the first statusText
			// entry, so each attachment's service needs at least one statusText entry.
			imageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl, service.service.statusText.get(0).optionName), 
					icon, imageOptions);
			serviceList.addView(itemView);
			// Only the last row hides its service_total view. For example, with three attachments
			// only the row at index 2 has it hidden.
			if(i == size -1){
				View summary = itemView.findViewById(R.id.service_total);
				summary.setVisibility(View.GONE);
			}
		};
		if(!orderDto.anonymous){
			Button payAction = (Button)this.findViewById(R.id.btn_action);
			payAction.setVisibility(View.VISIBLE);
			payAction.setOnClickListener(new ServiceInfoPayClickListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is also the value OrderServiceActivity's onActivityResult treats as a reason to
		// reload from page 1.
		if(requestCode == 0 && resultCode == 2){
			this.setResult(2);
			this.finish();
		}
	}
}
