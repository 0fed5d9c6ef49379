/*
 * Feeds a list view with shopping categories, showing each one's name, a bundled icon picked from
 * that name, and an arrow only on the selected row. getView reuses recycled rows through a view
 * holder kept in the row's tag. setSelectedIndex stores the index and forces a redraw so the arrow
 * moves. The list given to the constructor is kept by reference, so later changes to it appear
 * after the next notifyDataSetChanged.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Category;

import java.util.List;

public class ShoppingCenterCategoryListAdapter extends BaseAdapter{
	
	private List<Category> mTypes;
	/**
	 * Starts at 0, so the first row shows the arrow until another index is set.
	 */
	private int mSelectedIndex;

	public ShoppingCenterCategoryListAdapter(List<Category> types){
		mTypes = types;
	}

	@Override
	public int getCount() {
		return mTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return mTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so items cannot be told apart by id.
		return 0;
	}
	
	// Maps a category name to its icon; unknown names use the default icon.
	private int getIconId(String type){
		// The default icon also stays for any name not matched below, including null.
		int resId = R.drawable.bg_category_other;
		if("休闲食品".equals(type)){
			resId = R.drawable.bg_category_restful;
		}else if("有机食品".equals(type)){
			resId = R.drawable.bg_category_organic;
		}else if("肉禽蛋品".equals(type)){
			resId = R.drawable.bg_category_birds;
		}else if("蔬菜水果".equals(type)){
			resId = R.drawable.bg_category_fruit;
		}else if("水产海鲜".equals(type)){
			resId = R.drawable.bg_category_ocean;
		}else if("奶制品".equals(type)){
			resId = R.drawable.bg_category_milk;
		}else if("进口食品".equals(type)){
			resId = R.drawable.bg_category_other;
		}else if("粮油副食".equals(type)){
			resId = R.drawable.bg_category_food;
		}else if("酒水茶饮".equals(type)){
			resId = R.drawable.bg_category_wine;
		}
		
		return resId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCenterCategoryViewHolder holder = null;
		if (convertView == null){
			convertView = LinearLayout.inflate(parent.getContext(), R.layout.adapter_shopping_center_sliding1, null);
			holder = new ShoppingCenterCategoryViewHolder(this);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.ssc1_icon1);
			holder.titleText = (TextView) convertView.findViewById(R.id.left_title);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.ssc1_icon2);
			convertView.setTag(holder);
		}else{
			holder = (ShoppingCenterCategoryViewHolder) convertView.getTag();
		}
		
		Category type = mTypes.get(position);
		// The label shown is the iconUrl field, the same value getIconId matches for the icon.
		holder.titleText.setText(type.iconUrl);
		if(mSelectedIndex == position){
			holder.arrowImage.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned across
			// selected and unselected rows.
			holder.arrowImage.setVisibility(View.INVISIBLE);
		}
		
		int resId = getIconId(type.iconUrl);
		holder.iconImage.setImageResource(resId);

		return convertView;
	}
	public int getSelectedIndex() {
		return mSelectedIndex;
	}
	public void setSelectedIndex(int selectedIndex) {
		this.mSelectedIndex = selectedIndex;
		notifyDataSetChanged();
	}


}
