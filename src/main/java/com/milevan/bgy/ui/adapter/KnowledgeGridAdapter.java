/*
 * Shows ImageItem entries as a grid of cells, each with an icon and a name. The constructor takes
 * the shared ImageLoader instance and the app's image options, so every cell loads with the same
 * settings. getView inflates a cell only when none is recycled and caches its views in a
 * KnowledgeGridViewHolder tag. It then sets the name and loads the icon from the site base URL
 * plus the decoded imgUrl.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.BootApp;
import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.ImageItem;
import com.milevan.bgy.util.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class KnowledgeGridAdapter extends BaseAdapter {
	private List<ImageItem> mTypes;
	private Context mContext;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mImageOptions;
    /**
     * Holds 6 dp converted to pixels for the device's density, computed once in the constructor.
     */
    private int _6dp;
	
	public KnowledgeGridAdapter(Context context, List<ImageItem> mDatas) {
		super();
		this.mContext = context;
		this.mTypes = mDatas;
		mImageLoader = ImageLoader.getInstance();
		mImageOptions = BootApp.createImageOptions();
		_6dp = ViewUtils.dpToPx(mContext, 6.0F);
	}

	public int getCount() {
		return mTypes.size();
	}

	/**
	 * Looks up a drawable by name in this app's package; getIdentifier returns 0 when no drawable
	 * has that name.
	 */
	int getDrawableResIDByName(String resName)
    {
        return mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
    }
	
	public Object getItem(int position) {
		return mTypes.get(position);
	}

	public long getItemId(int position) {

		return 0;
	}
	/**
	 * Ten opaque colors, each with alpha 0xff.
	 */
	private final int[] ITEM_BG_NORMAL_COLORS = {
		0xffAB0102,
		0xffFE9B00,
		0xff56B3A0,
		0xff559AC4,
		0xff626167,
		0xff8AA846,
		0xffE66625,
		0xff896394,
		0xff55B29F,
		0xff5699C6
	};
	
	/**
	 * Each entry repeats the RGB of the same index in ITEM_BG_NORMAL_COLORS with alpha 0x99
	 * instead of 0xff, so index i pairs a normal and a pressed shade.
	 */
	private final int[] ITEM_BG_PRESSED_COLORS = {
			    0x99AB0102,
				0x99FE9B00,
				0x9956B3A0,
				0x99559AC4,
				0x99626167,
				0x998AA846,
				0x99E66625,
				0x99896394,
				0x9955B29F,
				0x995699C6
				
	};
	public View getView(int position, View convertView, ViewGroup parent) {
		// create view
    	KnowledgeGridViewHolder holder;
		if (convertView == null) {
			holder = new KnowledgeGridViewHolder(this);			
			convertView = LinearLayout.inflate(mContext, R.layout.type_grid_item, null);
			
			  holder.iconImage = (ImageView) convertView.findViewById(R.id.iconImg);
			  holder.nameText = (TextView) convertView.findViewById(R.id.name);					  
			  
			  convertView.setTag(holder);
		} else {
			holder = (KnowledgeGridViewHolder) convertView.getTag();
		}

        ImageItem imageItem = mTypes.get(position);
        holder.nameText.setText(imageItem.name);
        // imgUrl passes through ViewUtils.decodeUrl before siteBaseUrl is put in front of it.
        mImageLoader.displayImage(AppConfig.siteBaseUrl + ViewUtils.decodeUrl(imageItem.imgUrl), holder.iconImage, mImageOptions);

		return convertView;
	}
}
