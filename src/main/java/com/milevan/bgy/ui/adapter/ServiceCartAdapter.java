/*
 * Shows cart items with price, quantity and a two-decimal subtotal, loading each image from
 * AppConfig.siteBaseUrl plus the item's path. The public isEdit flag is read only in getView, so
 * changing it takes effect on the next notifyDataSetChanged. It switches rows between the icon and
 * remove and quantity buttons, whose listeners receive this adapter, the item and its position.
 * Deletions and commits go to CartDbHelper, and each is followed by an action_buy_good broadcast.
 * The context must be a ServiceCartActivity, whose refreshTotal cancelGoods calls.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.ServiceCartActivity;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.cart.CartDbHelper;
import com.milevan.bgy.bean.CartItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Cart list. count holds the quantity being edited and goodCount the last committed quantity. A
 * count of 0 means the item is not being edited.
 */
public class ServiceCartAdapter extends BaseAdapter {

	ServiceCartActivity mActivity;
	public boolean isEdit = false;
	/**
	 * Package-private, as is remove, so classes in this package, such as the click listeners given
	 * this adapter, can call them.
	 */
	final void refresh() {
		notifyDataSetChanged();
	}
	
	/**
	 * The item is read before it leaves the list so the same object is deleted from CartDbHelper;
	 * then the change is broadcast and the rows are redrawn. An out-of-range position throws.
	 */
	final void remove(int position) {
		CartItem cartItem = mGoodsData.get(position);
		mGoodsData.remove(position);
		CartDbHelper.getInstance(mContext).removeItem(cartItem);
        Intent i = new Intent("action_buy_good");
        mContext.sendBroadcast(i);
		notifyDataSetChanged();
	}

	private Context mContext;
	private ArrayList<CartItem> mGoodsData;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

	public ServiceCartAdapter(Context context, ArrayList<CartItem> goodsData,
			ImageLoader imageLoader, DisplayImageOptions options) {
		mContext = context;
		mGoodsData = goodsData;
		mImageLoader = imageLoader;
		mOptions = options;
		mActivity = (ServiceCartActivity) context;
	}

	@Override
	public int getCount() {
		return mGoodsData.size();
	}

	@Override
	public Object getItem(int position) {
		return mGoodsData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ServiceCartViewHolder holder = null;

		if (null == convertView) {
			holder = new ServiceCartViewHolder(this);
			convertView = LinearLayout.inflate(mContext,
					R.layout.service_cart_list_item, null);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.icon_image);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_text);
			holder.originalPriceText = (TextView) convertView
					.findViewById(R.id.original_price_text);
			holder.countText = (TextView) convertView
					.findViewById(R.id.count_text);
			holder.removeButton = (ImageButton) convertView
					.findViewById(R.id.remove_button);
			holder.decreaseButton = (ImageButton) convertView
					.findViewById(R.id.decrease_button);
			holder.increaseButton = (ImageButton) convertView
					.findViewById(R.id.increase_button);
			holder.container = convertView.findViewById(R.id.content);
			
			holder.subtotalText = (TextView) convertView
	                .findViewById(R.id.count_text_3);
			
			convertView.setTag(holder);
		} else {
			holder = (ServiceCartViewHolder) convertView.getTag();
		}

		CartItem cartItem = mGoodsData.get(position);
		holder.titleText.setText(cartItem.goodName);
		holder.priceText.setText("￥" + cartItem.goodPrice);
		// sumbitGoods sets count to 0 after copying it into goodCount, so the committed value is
		// shown again here.
		if(cartItem.count==0) cartItem.count = cartItem.goodCount;
		holder.originalPriceText.setText("" + cartItem.count);
		holder.subtotalText.setText(""+cartItem.count);
		// The subtotal is price times quantity, formatted to two decimals: for example, price 12.5
		// and count 3 give ￥37.50.
		BigDecimal price = new BigDecimal(cartItem.goodPrice);
		BigDecimal count = new BigDecimal(cartItem.count);
		
		DecimalFormat df = new DecimalFormat("0.00");
        holder.countText.setText("￥"+df.format(price.multiply(count)));
		// Listeners are cleared first so that outside edit mode a recycled row keeps none from its
		// earlier item.
		holder.removeButton.setOnClickListener(null);
		holder.decreaseButton.setOnClickListener(null);
		holder.increaseButton.setOnClickListener(null);
		
        mImageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl,
                cartItem.img), holder.iconImage, mOptions);
		// Remove / Edit
		if (!isEdit) {
			holder.iconImage.setVisibility(View.VISIBLE);
			holder.removeButton.setVisibility(View.GONE);
			holder.container.setVisibility(View.GONE);
		} else {
		    holder.iconImage.setVisibility(View.GONE);
			holder.removeButton.setVisibility(View.VISIBLE);
			holder.container.setVisibility(View.VISIBLE);
			// Each bind creates fresh listeners holding this row's CartItem and position.
			holder.removeButton.setOnClickListener(new ServiceCartRemoveClickListener(this, position, cartItem));
			
			holder.decreaseButton.setOnClickListener(new ServiceCartDecreaseClickListener(this, cartItem, position));
			holder.increaseButton.setOnClickListener(new ServiceCartIncreaseClickListener(this, cartItem, position));
		}

		return convertView;
	}

	/**清除“编辑”状态下改动的数量，恢复原来的数据*/
    public void cancelGoods(int position) {
        // Every item's edited count goes back to goodCount, for example 5 back to 2, and the
        // activity's total is refreshed before the rows are redrawn.
        for (CartItem cartItem : mGoodsData) {
            cartItem.count = cartItem.goodCount;
        }
        mActivity.refreshTotal();
        notifyDataSetChanged();
    }
    
    /**清除购物车中的全部商品*/
    public void clearnAllGoods() {
        // Each item is deleted and broadcast on its own before the list is emptied, so an empty
        // cart sends no broadcast.
        int count =  mGoodsData.size();
        for(int i=0; i<count; i++){
            CartItem cartItem = mGoodsData.get(i);
        
            CartDbHelper.getInstance(mContext).removeItem(cartItem);

            Intent i1 = new Intent("action_buy_good");
            mContext.sendBroadcast(i1);
        }
        mGoodsData.clear();
        notifyDataSetChanged();
    }
    
    /**保存编辑后的商品数量，下次编辑时以这些数量为准*/
    public void sumbitGoods() {
        // Commits the edit: goodCount takes the edited count and count returns to 0, so getView
        // falls back to goodCount. The database stores the same quantity.
        for(int i=0; i<mGoodsData.size(); i++){
            CartItem cartItem = mGoodsData.get(i);
            
            // A count still at 0 means the row was not redrawn since the last commit, so goodCount
            // is kept instead of storing 0. Example: goodCount 3 with count 5 becomes goodCount 5
            // and count 0, and 5 is written to the database.
            if(cartItem.count==0) cartItem.count = cartItem.goodCount;
            cartItem.goodCount = cartItem.count;
            cartItem.count = 0;
            CartDbHelper.getInstance(mContext).updateItem(cartItem,
                    cartItem.goodCount);
            Intent inter = new Intent("action_buy_good");
            mContext.sendBroadcast(inter);  
        }
        notifyDataSetChanged();
    }
	
}
