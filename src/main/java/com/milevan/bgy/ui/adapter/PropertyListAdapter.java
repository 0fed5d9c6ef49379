/*
 * Shows CartItem entries as property rows. Each row shows the name, the price, and a line built
 * from the first attachment: its size in color, then a slash and its url.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.util.HtmlUtils;

import java.util.ArrayList;

public class PropertyListAdapter extends BaseAdapter {
    
    private ArrayList<CartItem> mServices;
    private Context mContext;
    
    public PropertyListAdapter(Context context, ArrayList<CartItem> services) {
        mContext = context;
        mServices = services;
    }

    @Override
    public int getCount() {
        // The list handed to the constructor must not be null.
        return mServices.size();
    }

    @Override
    public Object getItem(int position) {
        return mServices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertyViewHolder holder;
        if (null == convertView) {
            holder = new PropertyViewHolder(this);
            // The holder caches the three text views as the convertView tag, so recycled rows skip
            // the lookups.
            convertView =   LinearLayout.inflate(mContext, R.layout.property_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.property_item_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.property_price_view);
            holder.areaView = (TextView) convertView.findViewById(R.id.property_area_view);
            convertView.setTag(holder);
        } else {
            holder = (PropertyViewHolder) convertView.getTag();
        }
        
        CartItem service = mServices.get(position);
        
        //name
        holder.nameView.setText(service.name);
        //price
        holder.priceView.setText("" + service.price);        
        //area
        Attachment attachment=service.attachments.get(0);
        // Each item must have at least one attachment. For example, size 89 and url "x" give
        // "89/x", with 89 colored.
        holder.areaView.setText(HtmlUtils.colorText(attachment.size+"", "#ffa906"));
        holder.areaView.append("/"+attachment.url);
        
        return convertView;
    }

}
