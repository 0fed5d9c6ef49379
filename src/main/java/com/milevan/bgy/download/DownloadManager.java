package com.milevan.bgy.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadManager {
	/**
	 * Shared with NetworkChangeReceiver, which iterates it directly.
	 */
	static List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<DownloadTask>());
	private static Context context;
	public static String defaultSavePath = "/sdcard/mobileportal/download/";
	public static void setSavePath(String path){
		defaultSavePath = path;
	}

	private static DownloadManager instance;
	/**
	 * Only the first context passed is kept. The first call restores downloading, waiting and
	 * broken tasks from the database.
	 */
	public synchronized static DownloadManager getInstance(Context cxt){
		if (context == null) {
			context = cxt;
		}
		if (instance == null) {
			instance = new DownloadManager();
			// 网络变化时暂停或恢复下载任务
			context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			ArrayList<DownloadTask> downloadTasks = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_DOWNLOADING);
			instance.addTasks(downloadTasks);
			ArrayList<DownloadTask> downloadTasks2 = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_WAITING);
			instance.addTasks(downloadTasks2);
			ArrayList<DownloadTask> downloadTasks3 = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_BROKEN);
			instance.addTasks(downloadTasks3);
		}
		return instance;
	}
	
	public synchronized void removeTask(DownloadTask task) {
		taskList.remove(task);
	}
	
	public void addTasks(ArrayList<DownloadTask> downloadTasks) {
		if (taskList == null) {
			taskList = new ArrayList<DownloadTask>();
		}
		for (DownloadTask downloadTask : downloadTasks) {
			// Restored tasks are set to waiting in memory only; their database row keeps the
			// stored state until a later update.
			downloadTask.setState(DownloadTask.STATE_WAITING);
			downloadTask.setContext(context);
		}
		taskList.addAll(downloadTasks);
	}
	
	public static BroadcastReceiver networkReceiver = new NetworkChangeReceiver();
}
