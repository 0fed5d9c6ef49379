/*
 * Greets the logged-in user, shows their name and balance in coloured text, and opens the orders,
 * contacts or messages screen that matches the clicked view's id.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.HtmlUtils;

/**
 * 客服中心（我的页面）
 * 
 */
public class ServiceCenterActivity extends BasePhoneActivity {

	private void showUserInfo() {
		TextView tipText = (TextView) findViewById(R.id.tips);//问候语
		TextView warnText = (TextView) findViewById(R.id.warn);//提示余额
		tipText.setText("您好,");
		tipText.append(HtmlUtils.colorText(AppHolder.getLoginInfo().userName,
				"#2096AB"));

		warnText.setText("账户余额:");
		warnText.append(HtmlUtils.colorText("" + AppHolder.getLoginInfo().balance,
				"#ffA800"));

		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.bindActivity(this);
	}

	/**
	 * Any view id other than these three does nothing.
	 */
	public void onClick(View view) {
		int id = view.getId();
		if(id == R.id.orders) {
			Intent intent = new Intent(this,OrderShoppingActivity.class);
			startActivity(intent);
		}else if(id == R.id.contacts) {
			Intent intent = new Intent(this,SelectOrderContactActivity.class);
			startActivity(intent);
		}else if(id == R.id.messages) {
			Intent intent = new Intent(this,UserMessagesActivity.class);
			startActivity(intent);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_center);
		
		// showUserInfo runs after setContentView because it looks up its views in that layout.
		showUserInfo();
	}
}
