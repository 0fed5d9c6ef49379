/*
 * Lists shopping categories, each row showing up to three goods for its category code. Per-code
 * load state is kept in mLoadingStateOfIdMap and ready pages are read from mGoodsMaps. getView
 * registers an unseen code as FIRST_INIT, starts a LoadGoodsTask through requestGoodsByType,
 * stores the resulting state, and loadingStateChange then shows either the loading control or the
 * goods area. Failed rows get a retry listener; once a page exists for a code, setupData fills the
 * row.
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
import com.milevan.bgy.goods.model.Category;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.soap.model.GoodsPage;
import com.milevan.bgy.soap.model.MediaFile;
import com.milevan.bgy.ui.component.FadeInImageLoadingListener;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCenterListItemAdapter extends BaseAdapter{
	
	private List<Category> mTypes;
	/**
	 * Per-code states kept in mLoadingStateOfIdMap; only FIRST_INIT and LOADING_FAILED let
	 * requestGoodsByType start a load.
	 */
	public final static int FIRST_INIT = 0;
	public final static int LOADING = 1;
	public final static int LOADING_SUCCESS = 2;
	public final static int LOADING_FAILED = 3;
	Map<String, Integer> mLoadingStateOfIdMap;
	Map<String, GoodsPage> mGoodsMaps;
	String mGoodsGroupTypeId;
	
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;
	
	public ShoppingCenterListItemAdapter(List<Category> types , String typeId){
		mTypes = types;
		mImageLoader = ImageLoader.getInstance();
		mOptions = BootApp.createImageOptions();
		mLoadingStateOfIdMap = new HashMap<String, Integer>();
		mGoodsMaps = new HashMap<String, GoodsPage>();
		mGoodsGroupTypeId = typeId;
	}
	public void release(){
		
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
		return 0;
	}
	
	private void loadingStateChange(ShoppingCenterViewHolder holder, Category type){
		if(holder == null || type == null || mLoadingStateOfIdMap == null){
			return;
		}
		
		// For a code never registered this is null and unboxing in the switch throws, so getView
		// registers the code before calling here.
		Integer loadingState = mLoadingStateOfIdMap.get(type.code);
		switch (loadingState) {
		case LOADING:
		case LOADING_FAILED:
			holder.loadingController.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
			if (loadingState == LOADING_FAILED){
				holder.loadingController.fail("获取数据失败，请点击重试");
			}
			break;
		case LOADING_SUCCESS:
			holder.loadingController.success();
			holder.loadingController.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
		// LOADING_SUCCESS falls through to default, which only exits; FIRST_INIT changes no
		// visibility.
		default:
			break;
		}

	}

	final void requestGoodsByType(Category type){
		if(type == null){
			return;
		}
		
		int loadingState = mLoadingStateOfIdMap.get(type.code);
		// Only a first request or a retry after failure starts a task, and LOADING is written
		// before execute, so rebinding a row while its load runs starts no duplicate.
		if(loadingState == FIRST_INIT || loadingState == LOADING_FAILED){
			mLoadingStateOfIdMap.put(type.code, LOADING);
			// The task holds the category only weakly, so it does not keep the category alive by
			// itself.
			WeakReference<Category> typeRef = new WeakReference<Category>(type);
			LoadGoodsTask goodsTask = new LoadGoodsTask(this, typeRef);
			goodsTask.execute(new Object[0]);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCenterViewHolder holder = null;
		if (convertView == null){
			convertView = LinearLayout.inflate(parent.getContext(), R.layout.adapter_shopping_center, null);
			holder = new ShoppingCenterViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.left_title);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.left_icon);
			holder.promoImage = (ImageView) convertView.findViewById(R.id.right_icon1);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.right_icon2);
			
			holder.priceText = (TextView) convertView.findViewById(R.id.right_text1);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.right_text2);
			holder.salesText = (TextView) convertView.findViewById(R.id.right_text3);
			
			holder.stockText = (TextView) convertView.findViewById(R.id.second_text1);
			holder.addressText = (TextView) convertView.findViewById(R.id.second_text2);
			holder.distanceText = (TextView) convertView.findViewById(R.id.second_text3);
			
			holder.contentView = convertView.findViewById(R.id.second_layout);
			holder.loadingController = (LoadingCtroller) convertView.findViewById(R.id.loading_controller);
			holder.emptyView = convertView.findViewById(R.id.left_layout);
			convertView.setTag(holder);
		}else{
			holder = (ShoppingCenterViewHolder) convertView.getTag();
		}
		
		Category type = mTypes.get(position);
		holder.titleText.setText(type.iconUrl);
		
		Integer loadingState = mLoadingStateOfIdMap.get(type.code);
		// Registering FIRST_INIT here keeps later reads of this map from unboxing null.
		if(loadingState == null){
			loadingState = FIRST_INIT;
			mLoadingStateOfIdMap.put(type.code, loadingState);
		}

		GoodsPage goodsPage = mGoodsMaps.get(type.code);
		if(goodsPage != null){
			// A cached page wins over any stored state, so even a code marked LOADING_FAILED is
			// shown as loaded.
			loadingState = LOADING_SUCCESS;
			setupData(holder, goodsPage);
		}else{
			if(loadingState == FIRST_INIT){
				requestGoodsByType(type);
				// Re-read because requestGoodsByType has just set LOADING; keeping the old
				// FIRST_INIT would be written back below and let the next bind start a second
				// task.
				loadingState = mLoadingStateOfIdMap.get(type.code);
			}else if(loadingState == LOADING_FAILED){
				final LoadingCtroller controller = holder.loadingController;
				// A fresh retry listener is set on each bind because the recycled row's control
				// may have belonged to another category.
				controller.setOnReloadListener(new ShoppingCenterRetryListener(this, controller, type));
			}
		}
		
		// Set on every bind so a recycled row acts on the category it now shows.
		holder.emptyView.setOnClickListener(new ShoppingCenterTypeClickListener(this, type.code, type.iconUrl));
		
		mLoadingStateOfIdMap.put(type.code, loadingState);
		loadingStateChange(holder , type);
		return convertView;
	}
	private void setupData(ShoppingCenterViewHolder holder, GoodsPage goodsPage) {
		// Slot i in the three arrays belongs to the same goods item, e.g. goods 0 uses priceText,
		// stockText and iconImage.
		TextView[] titles = new TextView[]{holder.priceText, holder.oldPriceText, holder.salesText};
		TextView[] subTitles = new TextView[]{holder.stockText, holder.addressText, holder.distanceText};
		ImageView[] icons = new ImageView[]{holder.iconImage, holder.promoImage, holder.arrowImage};
		// Each slot is first reset to the placeholder text, a hidden empty subtitle and no click,
		// so slots beyond the page's goods show nothing from a previous category.
		for(int i=0; i<titles.length; i++){
			titles[i].setText("暂无数据");
			subTitles[i].setText("");
			subTitles[i].setVisibility(View.GONE);
			icons[i].setOnClickListener(null);
		}
		
		if(goodsPage == null || goodsPage.data == null || goodsPage.data.isEmpty()){
			return;
		}
		
		// At most three slots fill: with five goods only the first three show; with two, the third
		// keeps its placeholder.
		for(int i=0, count=goodsPage.data.size(); i<count && i<titles.length; i++){
			GoodsDto data = goodsPage.data.get(i);
			titles[i].setText(data.name);
			subTitles[i].setVisibility(View.VISIBLE);
			subTitles[i].setText(Product.formatPrice(data.billing, data.price));
			
			if(data.images != null && !data.images.isEmpty()){
				MediaFile file = data.images.get(0);
				// Only each goods item's first image is shown, its path appended to
				// AppConfig.siteBaseUrl.
				String imageUrl = AppConfig.siteBaseUrl + file.url;
				mImageLoader.displayImage(imageUrl, icons[i], mOptions, new FadeInImageLoadingListener());
			}
			// Each listener captures its own goods item, so every slot's image acts on that item.
			icons[i].setOnClickListener(new ServiceDetailClickListener(this, data));
		}
	}
	
}
