/*
 * Shows the title, price and service location of the CartItem passed under "PropertyInfo".
 * onCreate reads the extra before calling initView, so the fields can be filled.
 */
package com.milevan.bgy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.ui.component.TitleBar;
import com.milevan.bgy.util.HtmlUtils;

public class PropertyInfoActivtiy extends BasePhoneActivity {

	private CartItem propertyInfo;
	private TextView titleView;
	private TextView priceView;
	private TextView addressView;

	private void initView() {

		final TitleBar titleBar = (TitleBar) findViewById(R.id.property_info_title_bar);
		titleBar.bindActivity(this);

		titleView = (TextView) findViewById(R.id.title_view);
		priceView = (TextView) findViewById(R.id.price_view);
		addressView = (TextView) findViewById(R.id.address_view);

		// With no extra, nothing is filled in; otherwise attachments must hold at least one entry,
		// since get(0) on an empty list throws IndexOutOfBoundsException.
		if (propertyInfo != null) {
			titleView.setText(propertyInfo.name);
			Attachment attachment = propertyInfo.attachments.get(0);
			// The first attachment's size is shown in color, followed by "元/" and its url, e.g.
			// size 50 reads "50元/" and then the url text.
			priceView.setText(HtmlUtils.colorText("" + attachment.size, "#ffa906"));
			priceView.append("元/" + attachment.url);
			addressView.setText(propertyInfo.serviceLocation);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_propertyinfo_content);
		propertyInfo = (CartItem) getIntent().getSerializableExtra("PropertyInfo");
		initView();
	}
}
