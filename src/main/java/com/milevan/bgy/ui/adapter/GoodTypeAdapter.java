/*
 * Lists GoodsDto entries as rows showing the name, a price from Product.formatPrice and the first
 * image. setData supplies the list by reference, and deleteItem removes entries from that same
 * list and refreshes the view. Each row view keeps its child views in a holder stored in its tag.
 */
package com.milevan.bgy.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.soap.model.MediaFile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodTypeAdapter extends BaseAdapter {

    private List<GoodsDto> mGoods;

	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private DisplayImageOptions mOptions = BootApp.createImageOptions();

    public GoodTypeAdapter() {
		super();
    }

    /**
     * setData must have been called before the list asks for a count.
     */
    public int getCount() {
        return mGoods.size();
    }

    public Object getItem(int postion) {
        return mGoods.get(postion);
    }

    public long getItemId(int vID) {
        return 0;
    }


	/**
	 * 删除指定位置的点单
	 * @param postion
	 */
	public void deleteItem(int postion)
	{
		// Positions outside 0 to size-1 are ignored. For example, position 3 in a list of 3 does
		// nothing.
		if (mGoods != null && postion >= 0 && postion < mGoods.size()) {
			// Removes from the list passed to setData, since that list is held by reference.
			mGoods.remove(postion);
			notifyDataSetChanged();
		}
	}

    public View getView(int postion, View convertView, ViewGroup parent) {
		GoodTypeViewHolder holder = null;
		if (convertView == null) {
			convertView = LinearLayout.inflate(parent.getContext(), R.layout.goods_type_item, null);
			holder = new GoodTypeViewHolder(this);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_type);
			holder.countText = (TextView) convertView.findViewById(R.id.price);

			convertView.setTag(holder);
		} else {
			holder = (GoodTypeViewHolder) convertView.getTag();
		}
        GoodsDto good = mGoods.get(postion);
        holder.nameText.setText(good.name);
		// Price text is computed from the billing and price fields.
		holder.countText.setText(Product.formatPrice(good.billing,good.price));
		// Only the first image is loaded, prefixed with siteBaseUrl. Goods without images show the
		// load icon.
		if(good.images.size() > 0){
			MediaFile image = good.images.get(0);
			mImageLoader.displayImage(String.format("%s%s", AppConfig.siteBaseUrl,image.url), holder.iconImage, mOptions);
		}else{
			holder.iconImage.setImageResource(R.drawable.icon_item_load);
		}
        return convertView;
    }


    public void setData(List<GoodsDto> goods){
        this.mGoods = goods;
    }
}
