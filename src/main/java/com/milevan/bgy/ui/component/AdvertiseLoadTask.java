/*
 * Fetches one page's banners off the UI thread and hands the result to the owning AdvertiseView.
 * doInBackground asks AdvertisementService for the logged-in user's advertisements for a name code
 * and goods group type. onPostExecute then acts on the result: a null result shows a retry
 * message, an empty list shows the empty state, and otherwise each Banner is converted to a
 * ContentItem and the list goes to setData.
 */
package com.milevan.bgy.ui.component;

import android.text.TextUtils;
import android.view.View;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.i.advertisement.AdvertisementList;
import com.milevan.bgy.i.advertisement.AdvertisementService;
import com.milevan.bgy.soap.model.Banner;
import com.milevan.bgy.goods.model.ContentItem;
import com.milevan.bgy.util.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

class AdvertiseLoadTask extends BackgroundTask {

	final AdvertiseView advertiseView;
	final String nameCode, goodsGroupTypeId;

	AdvertiseLoadTask(AdvertiseView advertiseView, String nameCode,
			String goodsGroupTypeId) {
		this.advertiseView = advertiseView;
		this.nameCode = nameCode;
		this.goodsGroupTypeId = goodsGroupTypeId;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// A null or empty name code is replaced by a fixed placeholder id before the service call.
		String name = TextUtils.isEmpty(nameCode) ? "00000000-0000-0000-0000-000000000000"
				: nameCode;
		AdvertisementService service = new AdvertisementService();
		AdvertisementList banners = service.getAdvertisementsExceptFloor(
				AppHolder.getLoginInfo().userId, name, goodsGroupTypeId, -1);
		return banners;
	}

	@Override
	protected void onPostExecute(Object result) {
		// When the view's pager is null, the result is dropped and nothing is updated.
		if (advertiseView.mViewPager != null) {
			AdvertisementList banners = (AdvertisementList) result;
			if (banners == null) {
				advertiseView.mLoadingCtroller.fail("获取广告信息失败，请点击重试");
				advertiseView.mViewPager.setVisibility(View.INVISIBLE);
			} else if (banners.isEmpty()) {
				advertiseView.setNoData();
			} else {
				final List<ContentItem> datas = new ArrayList<ContentItem>(
						banners.size());
				for (Banner banner : banners) {
					final ContentItem item = new ContentItem(banner);
					datas.add(item);
				}
				advertiseView.setData(datas);
			}
		}
	}
}
