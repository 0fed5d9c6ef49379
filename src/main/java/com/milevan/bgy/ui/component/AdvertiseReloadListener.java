/*
 * Retries the advertisement load using the name code and goods group type id last stored on the
 * view.
 */
package com.milevan.bgy.ui.component;

class AdvertiseReloadListener implements ReloadListener {

	final AdvertiseView advertiseView;

	AdvertiseReloadListener(AdvertiseView advertiseView) {
		this.advertiseView = advertiseView;
	}

	@Override
	public void onReload() {
		advertiseView.loadAdvertisement(advertiseView.mNameCode,
				advertiseView.mGoodsGroupTypeId);
	}

}
