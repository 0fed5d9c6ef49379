/*
 * Opens a screen when an advertising banner is tapped, chosen by the item's numeric type: 3 opens
 * a web page with the item's title and link, 1 opens the goods detail screen, and 2 opens a goods
 * category screen limited to the target id. Any other type does nothing.
 */
package com.milevan.bgy.ui.component;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.activity.GoodsTypeActivity;
import com.milevan.bgy.activity.WebViewActivity;
import com.milevan.bgy.goods.model.ContentItem;
import com.milevan.bgy.goods.model.Product;

class AdvertiseItemClickListener implements View.OnClickListener {

	final ContentItem item;
	final AdvertisePagerAdapter adapter;

	AdvertiseItemClickListener(AdvertisePagerAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.type == 3) {
			Intent intent = new Intent(v.getContext(), WebViewActivity.class);
			intent.putExtra("EXTRA_TITLE", item.title);
			intent.putExtra("EXTRA_URL", item.linkUrl);
			v.getContext().startActivity(intent);
		} else if (item.type == 1) {
			Intent intent = new Intent(v.getContext(), GoodsInfoActivity.class);
			Product product = new Product();
			// The banner's targetId goes into the product's title field, and no other product
			// field is set here.
			product.title = item.targetId;
			intent.putExtra("EXTRA_GOODS_ITEM", product);
			v.getContext().startActivity(intent);
		} else if (item.type == 2) {
			Intent intent = new Intent(v.getContext(), GoodsTypeActivity.class);
			intent.putExtra("onlyOneType", true);
			intent.putExtra("typeId", item.targetId);
			v.getContext().startActivity(intent);
		}
	}
}
