/*
 * Feeds a list view with sub-categories, one title row each taken from the Category's iconUrl,
 * reusing recycled rows through a view holder stored in the row tag.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Category;

import java.util.List;

public class ShoppingCenterChildListAdapter extends BaseAdapter{
	
	private List<Category> mTypes;

	public ShoppingCenterChildListAdapter(List<Category> types){
		mTypes = types;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return mTypes == null ? 0 : mTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return mTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCenterChildViewHolder holder = null;
		if (convertView == null){
			convertView = LinearLayout.inflate(parent.getContext(), R.layout.adapter_shopping_center_sliding2, null);
			holder = new ShoppingCenterChildViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.left_title);
			convertView.setTag(holder);
		}else{
			holder = (ShoppingCenterChildViewHolder) convertView.getTag();
		}
		
		Category type = mTypes.get(position);
		// As in the category adapter, the row label is the iconUrl field.
		holder.titleText.setText(type.iconUrl);

		return convertView;
	}


}
