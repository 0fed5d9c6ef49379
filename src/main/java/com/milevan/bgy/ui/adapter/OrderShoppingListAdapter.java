/*
 * Keeps the list of orders, stored as Service objects, and renders each one into an
 * order_service_item row. A row shows the order number, a two-decimal amount, the service name, a
 * status, a formatted date, the supplier, and the first product image. An order is matched by its
 * shareUrl as the order number: cancelOrderById removes the matching entry,
 * confirmReceiptByOrderId marks it finished, and both then refresh the list. Each row shows either
 * a cancel button or a pay button, depending on isStandardAvailable and isExpressAvailable, and
 * each button listener is given the order number. release clears the references, after which
 * getCount returns 0 and both update methods return early.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.OrderShoppingActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.goods.model.Service;
import com.milevan.bgy.soap.model.MediaFile;
import com.milevan.bgy.ui.component.ItemImageDisplayer;
import com.milevan.bgy.util.DateUtils;
import com.milevan.bgy.util.HtmlUtils;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 服务产品，订单列表
 *
 */
public class OrderShoppingListAdapter extends BaseAdapter {
    
    private List<Service> mOrders;
    OrderShoppingActivity mOrderShoppingActivity;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    
    public OrderShoppingListAdapter(OrderShoppingActivity activity) {
    	mOrderShoppingActivity=activity;
        // Uses the shared ImageLoader singleton. The options cache images in memory and on disc,
        // and show the failed-image drawable both while loading and for an empty URI.
        mImageLoader = ImageLoader.getInstance();
        mOptions = new DisplayImageOptions.Builder() 
        .showStubImage(R.drawable.default_image_load_failed)    
        .showImageForEmptyUri(R.drawable.default_image_load_failed) 
        .displayer(new ItemImageDisplayer()) 
        .cacheInMemory(true) 
        .cacheOnDisc(true).build();
    }
    
    /**
     * Keeps the caller's list by reference, so cancelOrderById removes entries from that same
     * list. No refresh happens here.
     */
    public void setDatas(List<Service> orders) {
        mOrders = orders;
    }
    
    /**
     * 根据变化的内容更新状态和列表
     */
    
    public void cancelOrderById(String orderNO){
    	// Returns early on a null list, for example after release, so no refresh is triggered.
    	if(mOrders==null)
    		return;
    	
    	Service item=null;
    	for(Service s:mOrders)
    	{
    		// orderNO must be non-null because equals is called on it. Only the first order whose
    		// shareUrl matches is used.
    		if(orderNO.equals(s.shareUrl)){
    			item=s;
    			break;
    		}
    	}
    	
    	// remove(Object) removes a single entry, the first one equal to the match.
    	if(item!=null)
    		mOrders.remove(item);
    	
    	// The refresh runs even when no order matched.
    	this.notifyDataSetChanged();
    }
    
    
    public void confirmReceiptByOrderId(String orderNO){
    	if(mOrders==null)
    		return;
    	
    	Service item=null;
    	for(Service s:mOrders){
    		if(orderNO.equals(s.shareUrl))
    		{
    			item=s;
    			break;
    		}
    	}
    	if(item!=null)
    	{
    		// The entry stays in the list. phone is shown as the status text in getView, so the
    		// row now shows "已完成" and closed is set to true.
    		item.phone="已完成";
    		item.closed=true;
    	}
    	
    	this.notifyDataSetChanged(); 
    	
    }

    @Override
    public int getCount() {
    	// A null list, as after release, gives an empty list.
    	return mOrders!=null?mOrders.size():0;
    }

    @Override
    public Service getItem(int position) {
        // Returns Service instead of Object, so callers need no cast.
        return mOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderShoppingViewHolder holder;
        if (null == convertView) {
            // Uses the same layout as OrderServiceListAdapter, but also binds the two buttons and
            // the supplier line.
            convertView =   LinearLayout.inflate(parent.getContext(), R.layout.order_service_item, null);
            holder  = new OrderShoppingViewHolder(this);
            holder.titleView    = (TextView)convertView.findViewById(R.id.order_tilte_view);
            holder.timeView     = (TextView)convertView.findViewById(R.id.order_status_view);
            holder.imageView    = (ImageView)convertView.findViewById(R.id.order_image_view);
            holder.priceView    = (TextView)convertView.findViewById(R.id.order_price_view);
            holder.countView    = (TextView)convertView.findViewById(R.id.order_count_view);
            holder.totalView    = (TextView)convertView.findViewById(R.id.order_total_view);  
            holder.payButton    = (Button)convertView.findViewById(R.id.order_pay_button);
            holder.cancelButton = (Button)convertView.findViewById(R.id.order_cancel_button);
            holder.statusView  = (TextView) convertView.findViewById(R.id.order_info_content);
            
            convertView.setTag(holder);
        } else {
            holder = (OrderShoppingViewHolder) convertView.getTag();
        }
        
        Service order = mOrders.get(position);
        
        //标题（订单编号）
        holder.titleView.setText(String.format("订单号:%s",order.statusText));
        //订单金额
        holder.timeView.setText("订单金额:");
        // Always prints two decimals: a distance of 12.5 shows as "12.50" and 3 shows as "3.00".
        DecimalFormat fmt=new DecimalFormat("0.00");
        holder.timeView.append(HtmlUtils.colorText(fmt.format(order.distance), "#ffA800"));
        holder.priceView.setText(order.coverUrl);
        //交易状态
        holder.countView.setText("交易状态:");
        holder.countView.append(HtmlUtils.colorText(order.phone, "#ffA800"));
    
        // The name field is formatted as a date for the footer.
        holder.totalView.setText(DateUtils.formatDate(order.name));
        
        // notice goes through ViewUtils.nullToEmpty, and the result is placed after the supplier
        // label.
        holder.statusView.setText(String.format("供应商:%s",ViewUtils.nullToEmpty(order.notice)));
        // Any exception from here on only resets the image. The texts set above remain on the row.
        try
        {
	        String orderNo =order.shareUrl;
	        
	        //准备状态按钮显示
	       
	        if(order.isStandardAvailable()){
	        	
	        	// The standard check comes first, so an order for which both checks are true gets
	        	// the cancel button.
	        	holder.cancelButton.setVisibility(View.VISIBLE);
	        	holder.payButton.setVisibility(View.GONE);
	        	holder.cancelButton.setOnClickListener(new OrderShoppingItemClickListener(this,orderNo));
	        }else if(order.isExpressAvailable()){
	        	
	        	holder.cancelButton.setVisibility(View.GONE);
	        	holder.payButton.setVisibility(View.VISIBLE);
	        	holder.payButton.setOnClickListener(new OrderShoppingActionClickListener(this, orderNo));
	        }else{
	        	
	        	// When neither button applies, both listeners are cleared so a recycled row cannot
	        	// act on the order it showed before.
	        	holder.payButton.setVisibility(View.GONE);	  
	        	holder.payButton.setOnClickListener(null);
	        	holder.cancelButton.setVisibility(View.GONE);
	        	holder.cancelButton.setOnClickListener(null);
	        }
		
	        // Resets the image before any load, so a recycled row never shows the previous order's
	        // picture. The placeholder stays when there is no product image.
	        holder.imageView.setImageResource(R.drawable.default_image_load_failed);

	        if(order.options!=null && !order.options.isEmpty())
	        {
	        	Product product= order.options.get(0).product;
	        	if(product!=null && product.shop!=null && !product.shop.isEmpty()){
		        
		        	 // Takes the first entry of the first option's product shop list as a
		        	 // MediaFile and joins its url onto siteBaseUrl.
		        	 mImageLoader.displayImage(String.format("%s%s",AppConfig.siteBaseUrl,((MediaFile) product.shop.get(0)).url), holder.imageView, mOptions);
	        	 }
	        }
        }catch(Exception e)
        {
        	holder.imageView.setImageResource(R.drawable.default_image_load_failed);
        }
        return convertView;
    }



	/**
	 * After this call, getCount returns 0, the update methods return early, and getView must not
	 * be called, because the loader and options are null.
	 */
	public void release() {
		mImageLoader = null;
	    mOptions = null;
	    mOrders = null;
	    mOrderShoppingActivity = null;
		
	}

}
