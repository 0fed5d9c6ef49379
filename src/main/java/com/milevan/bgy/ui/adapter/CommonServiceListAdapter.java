/*
 * Shows one row per Described category, each with up to three Labeled items loaded on demand. Two
 * maps keyed by the category name hold the shared state: mLoadingStateOfIdMap tracks the load
 * state, and mDatasMap caches the items. On its first bind, a row with no cached items moves to
 * LOADING and calls the listener's onItemClick. After putServiceItemDatas stores that category's
 * list, the next bind shows it. loadingStateChange then turns the stored state into a loading,
 * failed or data view.
 */
package com.milevan.bgy.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.goods.model.Described;
import com.milevan.bgy.goods.model.Labeled;
import com.milevan.bgy.ui.component.LoadingCtroller;
import com.milevan.bgy.ui.component.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用管家服务adapter
 *
 */
public class CommonServiceListAdapter extends BaseAdapter {
	private List<? extends Described> mTypeDatas;
	/**
	 * Filled only by putServiceItemDatas. A non-null entry counts as loaded, even if the list is
	 * empty.
	 */
	private Map<String,List<? extends Labeled>> mDatasMap = new HashMap<String,List<? extends Labeled>>();
	CommonServiceListener  mListener;

	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

	/**
	 * Stub and empty-URI images are both the load icon, so a null URL also shows it.
	 */
	public CommonServiceListAdapter() {
		super();
		mImageLoader = ImageLoader.getInstance();
		mOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon_item_load)
				.showImageForEmptyUri(R.drawable.icon_item_load)
				.displayer(new SimpleBitmapDisplayer())
				.cacheInMemory(true).cacheOnDisc(true).build();
	}
	public CommonServiceListAdapter(ImageLoader imageLoader,DisplayImageOptions options) {
		super();
		mImageLoader = imageLoader;
		mOptions = options;
	}

	public int getCount() {
		// Stays 0 until setTypeDatas supplies a list.
		return mTypeDatas != null ? mTypeDatas.size() :0;
	}

	public Object getItem(int vID) {
		// Always returns null, so callers must read categories from their own list.
		return null;
	}

	public long getItemId(int vID) {
		return 0;
	}
	public static final int FIRST_INIT = 0;
	public static final int LOADING = 1;
	public static final int LOADING_SUCCESS = 2;
	public static final int LOADING_FAILED = 3;
	/**
	 * Rows that share a name share one state, so a duplicate name is requested only once.
	 */
	Map<String,Integer> mLoadingStateOfIdMap = new HashMap<String,Integer>();


	public View getView(final int vID, View vConvertView, ViewGroup vViewGroup) {
		CommonServiceViewHolder holder;
		if (vConvertView == null) {
			vConvertView = LinearLayout.inflate(vViewGroup.getContext(),R.layout.common_servicelist_item, null);
			holder = new CommonServiceViewHolder(this);
			holder.typeText = (TextView) vConvertView.findViewById(R.id.item_type);
			holder.image1 = (ImageView) vConvertView.findViewById(R.id.image1);
			holder.image2 = (ImageView) vConvertView.findViewById(R.id.image2);
			holder.image3 = (ImageView) vConvertView.findViewById(R.id.image3);
			holder.text1 = (TextView) vConvertView.findViewById(R.id.text1);
			holder.text2 = (TextView) vConvertView.findViewById(R.id.text2);
			holder.text3 = (TextView) vConvertView.findViewById(R.id.text3);
			holder.moreText = (TextView) vConvertView.findViewById(R.id.txt_more);
			holder.dataFrame = vConvertView.findViewById(R.id.progress_list_data_frame);
			holder.loadingController = (LoadingCtroller) vConvertView.findViewById(R.id.lcontroller);
			vConvertView.setTag(holder);
		} else {
			holder = (CommonServiceViewHolder) vConvertView.getTag();
		}

		Described serve = mTypeDatas.get(vID);
		//item名字信息
		holder.typeText.setText(serve.getDescription());

		//是否首次获取数据
		Integer state = mLoadingStateOfIdMap.get(serve.getName());
		// A name seen for the first time is recorded as FIRST_INIT.
		if(state == null){
			state = FIRST_INIT;
			mLoadingStateOfIdMap.put(serve.getName(), state);
		}

		//如果已有图片列表数据就直接加载显示，避免再次异步商品列表数据
        List<? extends Labeled> list = mDatasMap.get(serve.getName());
        // Cached data wins over any state. For example, a LOADING row whose items have been put
        // becomes LOADING_SUCCESS on its next bind.
        if(list != null){
			state = LOADING_SUCCESS;
			setupData(holder, serve, list);
		}else if( state == FIRST_INIT){
			//异步请求数据
			state = LOADING;
			// The state becomes LOADING even with no listener set, so that row never requests
			// again and stays in the loading view.
			if(mListener!=null){
				mListener.onItemClick(serve);
			}
		}else if(state == LOADING_FAILED){
			//加载失败，重试
			final LoadingCtroller lc = holder.loadingController;
			// Only a LOADING_FAILED row gets a retry listener, which is given the row's
			// controller.
			holder.loadingController.setOnReloadListener(new CommonServiceRetryListener(this,serve,lc));
		}
		//查看更多服务
		holder.moreText.setOnClickListener(new CommonServiceViewClickListener(this,serve));
		// Writes the state back before loadingStateChange, which reads it from the map rather than
		// from the local variable.
		mLoadingStateOfIdMap.put(serve.getName(),state);
		 //加载状态变更
		loadingStateChange(holder,serve);
		return vConvertView;
	}

	/**
	 * 数据加载状态显示变更
	 * @param holder
	 * @param serve
	 */
	private void loadingStateChange(CommonServiceViewHolder holder,Described serve){
		if(holder != null && serve != null && mLoadingStateOfIdMap != null){
			Integer state = mLoadingStateOfIdMap.get(serve.getName());
		    // FIRST_INIT needs no case here, because getView always moves it to LOADING before
		    // this call.
		    switch (state) {
				case LOADING:
				case LOADING_FAILED:
					//  加载控制
						holder.loadingController.reload();
					 	holder.loadingController.setVisibility(View.VISIBLE);
						holder.dataFrame.setVisibility(View.GONE);
						if(state == LOADING_FAILED){
							holder.loadingController.fail("获取数据失败，请点击重试");
						}
				  break;
				case LOADING_SUCCESS:
					//  数据显示
					holder.loadingController.success();
					holder.loadingController.setVisibility(View.GONE);
					holder.dataFrame.setVisibility(View.VISIBLE);
				break;
		   }
		}

	 }

	/**
	 * 根据serve种类绑定数据
	 * @param holder
	 * @param serve
	 * @param data
	 */
	private void setupData(CommonServiceViewHolder holder,Described serve ,List<? extends Labeled> data){
		// Resets all three slots to "暂无数据", removes their listeners and sets a null image, then
		// fills the first min(size, 3). For example, two items fill slots one and two, and slot
		// three keeps the reset.
		TextView[] textViews = {holder.text1,holder.text2,holder.text3};
		ImageView[] imageViews = {holder.image1,holder.image2,holder.image3};
		for(int i = 0; i <textViews.length;i++){
			textViews[i].setText("暂无数据");
			imageViews[i].setOnClickListener(null);
			mImageLoader.displayImage(null, imageViews[i], mOptions);
		}

		 if(data != null && !data.isEmpty()){
			  int count = data.size();
			  for(int i = 0; i < count && i < textViews.length; i++){
					Labeled item = data.get(i);
					textViews[i].setText(item.getTitle());
					// The image URL is siteBaseUrl plus the subtitle. An empty subtitle leaves the
					// load icon from the reset.
					if(!TextUtils.isEmpty(item.getSubtitle())){
					  mImageLoader.displayImage(AppConfig.siteBaseUrl+item.getSubtitle(), imageViews[i], mOptions);
					}
					imageViews[i].setOnClickListener(new CommonServiceOptionClickListener(this,serve, item));
			}
		}
	}


	/**
	 * Replaces any earlier list for that name. It does not refresh views by itself.
	 */
	public void putServiceItemDatas(String arrayName , List<? extends Labeled> datas){
		if(mDatasMap != null){
			mDatasMap.put(arrayName, datas);
		}
	}

	public void setTypeDatas(List<? extends Described> mTypeDatas) {
		this.mTypeDatas = mTypeDatas;
	}

	public void setCommonServiceListener(CommonServiceListener listener) {
		this.mListener = listener; 
	}

	/**
	 * Drops the listener, loader and options.
	 */
	public void release() {
		mListener = null;
		mImageLoader = null;
		mOptions = null;
	}

}
