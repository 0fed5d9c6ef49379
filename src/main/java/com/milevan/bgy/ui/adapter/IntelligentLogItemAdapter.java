/*
 * Shows SecurityEventLog entries as IntelligentModelLogItem views, handing each view its entry
 * through setData. The list starts null and is set later by setData; until then the adapter
 * reports zero rows and getItem returns null. A recycled view is reused by casting convertView
 * back to IntelligentModelLogItem, so it relies on every row being created here.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevan.bgy.intelligent.SecurityEventLog;
import com.milevan.bgy.ui.component.IntelligentModelLogItem;

import java.util.List;

public class IntelligentLogItemAdapter extends BaseAdapter {
	
	private List<SecurityEventLog> intelligentModelList;

	@Override
	public int getCount() {
		return intelligentModelList!=null?intelligentModelList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return intelligentModelList!=null?intelligentModelList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntelligentModelLogItem item;
		if (convertView==null) {
			item = new IntelligentModelLogItem(parent.getContext());
		} else {
			item = (IntelligentModelLogItem)convertView;
		}
		if(intelligentModelList!=null)
			item.setData(intelligentModelList.get(position));
		return item;
	}

	public void setData(List<SecurityEventLog> intelligentModelList) {
		this.intelligentModelList = intelligentModelList;
	}
}
