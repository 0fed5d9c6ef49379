/*
 * Shows the shopping cart's Product items with a formatted unit price, a quantity and a total,
 * keeping the edited quantity in stockCount and the committed one in minOrder. Time-based
 * products, detected with isTimeBased, show a date range and a computed duration instead of the
 * quantity bar. They take their total from getTotalPrice and are deleted by unitLabel. The public
 * isEdit flag, read only in getView, switches rows to remove and quantity controls whose listeners
 * get this adapter, the product and its position. Changes go to ShoppingCartDatabase, and the
 * context must be a ShoppingCartActivity.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.activity.ShoppingCartActivity;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.soap.model.PriceUnit;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseAdapter {

	ShoppingCartActivity mActivity;
	public boolean isEdit = false;
	final void refresh() {
		notifyDataSetChanged();
	}
	
	/**
	 * Time-based products are deleted from ShoppingCartDatabase by unitLabel, others by the
	 * product with its category and region. The list entry goes first, then a broadcast and a
	 * redraw.
	 */
	final void remove(int position) {
		
		Product cartItem = mGoodsData.get(position);
		mGoodsData.remove(position);
		if (cartItem.isTimeBased())
		    ShoppingCartDatabase.getInstance(mContext).removeGood(cartItem.unitLabel);
		else
		    ShoppingCartDatabase.getInstance(mContext).deleteGood(cartItem, cartItem.category, cartItem.region);
        Intent i = new Intent("action_buy_good");
        mContext.sendBroadcast(i);
        notifyDataSetChanged();
	}

	private Context mContext;
	private ArrayList<Product> mGoodsData;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

	public ShoppingCartAdapter(Context context, ArrayList<Product> goodsData,
			ImageLoader imageLoader, DisplayImageOptions options) {
		mContext = context;
		mGoodsData = goodsData;
		mImageLoader = imageLoader;
		mOptions = options;
		mActivity = (ShoppingCartActivity) context;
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

		ShoppingCartViewHolder holder = null;

		if (null == convertView) {
			holder = new ShoppingCartViewHolder(this);
			convertView = LinearLayout.inflate(mContext,
					R.layout.shopping_cart_list_item, null);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.icon_image);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_text);
			holder.originalPriceText = (TextView) convertView
					.findViewById(R.id.original_price_text);
			holder.salesText = (TextView) convertView
					.findViewById(R.id.count_text);
			holder.stockText = (TextView) convertView
                    .findViewById(R.id.count_text_2);
			holder.removeButton = (ImageButton) convertView
					.findViewById(R.id.remove_button);
			holder.decreaseButton = (ImageButton) convertView
					.findViewById(R.id.decrease_button);
			holder.increaseButton = (ImageButton) convertView
					.findViewById(R.id.increase_button);
			holder.contentView = convertView.findViewById(R.id.content);
			holder.countText = (TextView) convertView.findViewById(R.id.count_text_3);
			holder.divider = convertView.findViewById(R.id.divider_subtotal);
			holder.subtotalText = (TextView) convertView.findViewById(R.id.subtotal_text);
			holder.footerView = convertView.findViewById(R.id.divider_2);
			holder.totalText = (TextView) convertView.findViewById(R.id.total_text);
			holder.bottomView  = convertView.findViewById(R.id.bottom_view);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingCartViewHolder) convertView.getTag();
		}

		Product product = mGoodsData.get(position);
		holder.titleText.setText(product.priceText);//priceText 显示的是名字
		// A stockCount of 0 is what sumbitGoods leaves behind, so the committed minOrder is shown
		// again; for example, minOrder 2 shows 2.
		if(product.stockCount==0) {
		    product.stockCount = product.minOrder;
		}
		
		holder.originalPriceText.setText(""+product.stockCount);
		holder.countText.setText(""+product.stockCount);
		
		BigDecimal price = new BigDecimal(product.getEffectivePrice());
        BigDecimal count = new BigDecimal(product.stockCount);
        
        DecimalFormat df = new DecimalFormat("0.00");
        holder.priceText.setText(Product.formatPrice(product.pricingMode, product.getEffectivePrice()));
        String totalPrice = null;
        // Time-based products take getTotalPrice; others multiply the effective price by
        // stockCount, for example 8 × 3 giving ￥24.00.
        if (product.isTimeBased())
            totalPrice = df.format(product.getTotalPrice());
        else
            totalPrice = df.format(price.multiply(count));
        holder.salesText.setText("￥" + totalPrice);
        // Negotiable pricing hides the whole parent group of the total, not just its text.
        if (product.pricingMode == PriceUnit.Negotiable)
            ((ViewGroup) holder.salesText.getParent()).setVisibility(View.GONE);
        else
            ((ViewGroup) holder.salesText.getParent()).setVisibility(View.VISIBLE);

        // The extra line is shown only when tierOnePrice is non-empty. It prints tierThreePrice
        // with serviceArea, and adds tierFourPrice with unitText only when tierTwoPrice is
        // non-empty.
        if (!TextUtils.isEmpty(product.tierOnePrice)) {
            holder.stockText.setVisibility(View.VISIBLE);
            
            StringBuffer prefixText = new StringBuffer();
            prefixText.append(String.format("%s:%s", product.tierThreePrice, product.serviceArea));
            if (!TextUtils.isEmpty(product.tierTwoPrice)) {
                prefixText.append(String.format(" , %s:%s", product.tierFourPrice, product.unitText));
            }
            holder.stockText.setText(prefixText.toString());
        }else{
            holder.stockText.setVisibility(View.GONE);
        }

        // Time-based rows swap the quantity bar for the divider, a start ~ end range and a
        // duration. ViewUtils.calcDateDiff receives the pricing mode's value and both times, and a
        // result of 3 with unit label L prints 3L.
        if (product.isTimeBased()) {
            holder.bottomView.setVisibility(View.GONE);
            
            holder.divider.setVisibility(View.VISIBLE);
            holder.footerView.setVisibility(View.VISIBLE);
            
            holder.subtotalText.setText(String.format("%s ~ %s", product.startTime, product.endTime));
            long diff = ViewUtils.calcDateDiff(product.pricingMode.getValue(), product.startTime, product.endTime);
            String amount = String.format("%d%s", diff, product.getPricingUnitLabel());
            holder.totalText.setText(amount);
        }else{
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            holder.footerView.setVisibility(View.GONE);
        }
        // Listeners are cleared first so that outside edit mode a recycled row keeps none from an
        // earlier product.
        holder.removeButton.setOnClickListener(null);
        holder.decreaseButton.setOnClickListener(null);
        holder.increaseButton.setOnClickListener(null);
        
        // No display options are passed, so the image loader's configured defaults apply, unlike
        // the service cart, which passes mOptions.
        mImageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl,
                product.timeUnit), holder.iconImage);
		// Remove
		if (!isEdit) {
			holder.iconImage.setVisibility(View.VISIBLE);
			holder.removeButton.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
		} else {
		    holder.iconImage.setVisibility(View.GONE);
			holder.removeButton.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.removeButton.setOnClickListener(new ShoppingCartRemoveClickListener(this, position, product));
			holder.decreaseButton.setOnClickListener(new ShoppingCartDecreaseClickListener(this, product, position));
			holder.increaseButton.setOnClickListener(new ShoppingCartIncreaseClickListener(this, product, position));
		}

		return convertView;
	}
	
	/**结束编辑状态，恢复原来的数量*/
	public void cancelGoods(int position) {
        // Every product's stockCount goes back to its committed minOrder, and the activity's total
        // is refreshed before the rows are redrawn.
        for (Product product : mGoodsData) {
            product.stockCount = product.minOrder;
        }
        mActivity.refreshTotal();
        notifyDataSetChanged();
    }
	
	public void clearnAllGoods() {
	    // A single clearCart call empties storage; unlike remove and sumbitGoods, no broadcast is
	    // sent here.
	    ShoppingCartDatabase.getInstance(mContext).clearCart();
        mGoodsData.clear();
        notifyDataSetChanged();
    }
	
	   /**保存编辑后的商品数量，下次编辑时以这些数量为准*/
    public void sumbitGoods() {
        for(int i=0; i<mGoodsData.size(); i++){
            Product product = mGoodsData.get(i);
            // minOrder takes the edited stockCount and stockCount drops to 0, so getView shows
            // minOrder. The database receives minOrder, with one broadcast per product. Example:
            // stockCount 4 becomes minOrder 4.
            product.minOrder = product.stockCount; 
            product.stockCount = 0;
            ShoppingCartDatabase.getInstance(mContext).updateGoodCount(product, product.category, product.region,
                    product.minOrder);
            Intent inter = new Intent("action_buy_good");
            mContext.sendBroadcast(inter);
        }
        notifyDataSetChanged();
    }

}
