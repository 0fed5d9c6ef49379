/*
 * Single-method callback; AdvertiseReloadListener implements it to fetch the banners again.
 */
package com.milevan.bgy.ui.component;

public interface ReloadListener {

	/**
	 * 加载失败时，触发重新加载事件
	 */
	public void onReload();
}
