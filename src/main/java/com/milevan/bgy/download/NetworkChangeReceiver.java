/*
 * Reacts to connectivity broadcasts by walking DownloadManager's task list. When no network is
 * available, downloading and waiting tasks are cancelled (marked broken and persisted), and only
 * the downloading ones are flagged as running. When a network returns, broken tasks carrying that
 * flag are started again, so tasks that were merely waiting stay broken.
 */
package com.milevan.bgy.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.milevan.bgy.util.Logger;

final class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// 如果相等的话就说明网络状态发生了变化
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			Logger.logDebug("mark", "网络状态已经改变");

			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				Logger.logDebug("mark",
						"当前网络名称：" + activeNetInfo.getTypeName());
				if (DownloadManager.taskList != null) {
					for (DownloadTask downloadTask : DownloadManager.taskList) {
						// Both checks are needed: a task broken by cancel() alone keeps running
						// false and is not resumed.
						if (downloadTask.getState() == DownloadTask.STATE_BROKEN && downloadTask.isRunning()) {
							downloadTask.start();
							downloadTask.notifyTaskChanged();
							Logger.logDebug("mark", "start:"+downloadTask.getTaskId());	
						}
					}
				}
			} else {
				Logger.logDebug("mark", "没有可用网络");
				if (DownloadManager.taskList != null) {
					for (DownloadTask downloadTask : DownloadManager.taskList) {
						if (downloadTask.getState() == DownloadTask.STATE_DOWNLOADING) {
							Logger.logDebug("mark",downloadTask.getState() + ":" + downloadTask.getTaskId());
							downloadTask.cancel ();
							downloadTask.notifyTaskChanged();
							// The flag is set after cancel because cancel leaves it untouched and
							// start clears it.
							downloadTask.setRunning(true);
						}else if (downloadTask.getState() == DownloadTask.STATE_WAITING) {
							Logger.logDebug("mark",downloadTask.getState() + ":" + downloadTask.getTaskId());
							downloadTask.cancel ();
							downloadTask.notifyTaskChanged();
						}
					}
				}
			}
		}
	}
}
