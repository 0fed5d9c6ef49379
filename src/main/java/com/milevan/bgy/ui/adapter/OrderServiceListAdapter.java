/*
 * Shows ServiceComment entries as order rows in order_service_item. Each row gets a labelled order
 * number, an amount, a service name, a status, a footer text and an image. The caller supplies the
 * context, the list, and the image loader and options, and the image URL is built from
 * AppConfig.siteBaseUrl.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.ServiceComment;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderServiceListAdapter extends BaseAdapter {
    
    private ArrayList<ServiceComment> mOrders;
    private Context mContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    
    /**
     * Keeps the given list by reference, so changes the caller makes are seen once the caller
     * calls notifyDataSetChanged.
     */
    public OrderServiceListAdapter(Context context, ArrayList<ServiceComment> orders, 
    		DisplayImageOptions options, ImageLoader imageLoader) {
        mContext = context;
        mOrders = orders;
        mOptions = options;
        mImageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // mOrders must be non-null, because size() is called on it directly.
        return mOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderServiceViewHolder holder;
        if (null == convertView) {
            convertView =   LinearLayout.inflate(mContext, R.layout.order_service_item, null);
            holder  = new OrderServiceViewHolder(this);
            holder.titleView    = (TextView)convertView.findViewById(R.id.order_tilte_view);
            holder.statusView   = (TextView)convertView.findViewById(R.id.order_status_view);
            holder.imageView    = (ImageView)convertView.findViewById(R.id.order_image_view);
            holder.priceView    = (TextView)convertView.findViewById(R.id.order_price_view);
            holder.countView    = (TextView)convertView.findViewById(R.id.order_count_view);
            holder.totalView    = (TextView)convertView.findViewById(R.id.order_total_view);
            convertView.setTag(holder);
        } else {
            holder = (OrderServiceViewHolder) convertView.getTag();
        }
        
        // The row's fields come from these ServiceComment members: createdTime as the order
        // number, score as the amount, content as the status and avatar as the footer text.
        ServiceComment order = mOrders.get(position);
        
        //标题（订单编号）
        holder.titleView.setText(String.format("订单号:%s", order.createdTime));
        //订单金额
        holder.statusView.setText("订单金额:");
        // Turns score into a string, colors it through HtmlUtils.colorText, and appends it after
        // the fixed "amount" label.
        holder.statusView.append(HtmlUtils.colorText(order.score+"", "#ffA800"));
        //名称（服务名称）
        holder.priceView.setText(order.attachments.get(0).service.name);
        //交易状态
        holder.countView.setText("交易状态:");
        holder.countView.append(HtmlUtils.colorText(order.content, "#ffA800"));
        // totalView shows avatar as plain text.
        holder.totalView.setText(order.avatar);
        
        // Requires at least one attachment and at least one image on its service; an empty list
        // throws here. The URL is siteBaseUrl with optionName joined directly after it, with no
        // separator added.
        mImageLoader.displayImage(String.format("%s%s",AppConfig.siteBaseUrl,order.attachments.get(0).service.images.get(0).optionName), holder.imageView, mOptions);
        
        return convertView;
    }
}
