/*
 * Shows RoadInfo entries as traffic rows in roadinfo_list_item. Each row gets a combined road and
 * section line, the abnormal reason, and the publish time, and the three text views are cached in
 * a holder tag for recycled rows.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.RoadInfo;

import java.util.ArrayList;

public class RoadInfoListAdapter extends BaseAdapter {
    
    private ArrayList<RoadInfo> mRoadInfos;
    private Context mContext;
    
    /**
     * Keeps the given list by reference; the adapter never changes it.
     */
    public RoadInfoListAdapter(Context context, ArrayList<RoadInfo> roadInfos) {
        mContext = context;
        mRoadInfos = roadInfos;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called directly.
        return mRoadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mRoadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoadInfoViewHolder holder;
        if (null == convertView) {
            // Inflates with no parent. The views are found by ids also used by other list layouts:
            // property_item_name, property_price_view and message_content.
            convertView =   LinearLayout.inflate(mContext, R.layout.roadinfo_list_item, null);
            holder  = new RoadInfoViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.property_item_name);
            holder.distanceView = (TextView) convertView.findViewById(R.id.property_price_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.message_content);
            convertView.setTag(holder);
        } else {
            holder = (RoadInfoViewHolder) convertView.getTag();
        }
        
        RoadInfo service = mRoadInfos.get(position);
        
        //name
        holder.nameView.setText(service.roadName+"-"+service.blockRoad);
        // The view held as distanceView shows the reason. The name line above shows "A-B" for road A
        // and blocked section B.
        holder.distanceView.setText(service.abnormalReason);        
        // The view held as timeView, found by message_content, shows publishTime as it is, without
        // formatting.
        holder.timeView.setText(service.publishTime);
        
        return convertView;
    }

}
