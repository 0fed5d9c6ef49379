/*
 * Keeps the process-wide list of download tasks and creates new ones. The first getInstance call
 * stores the context, registers NetworkChangeReceiver for connectivity changes, and reloads
 * persisted tasks in the downloading, waiting or broken state, marking each as waiting. addTask
 * builds a task, persists it, adds it to the list and starts it. NetworkChangeReceiver reads the
 * static taskList directly to cancel or restart tasks.
 */
package com.milevan.bgy.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DownloadManager {
	/**
	 * Package-visible so that NetworkChangeReceiver can walk it without going through an instance.
	 */
	static List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<DownloadTask>());
	private static Context context;
	/**
	 * addTask copies this path into each task when the task is created, so setSavePath only
	 * affects tasks added afterwards.
	 */
	public static String defaultSavePath = "/sdcard/mobileportal/download/";
	public static void setSavePath(String path){
		defaultSavePath = path;
	}

	private static DownloadManager instance;
	public synchronized static DownloadManager getInstance(Context cxt){
		// Only the first non-null context is kept. It is used for the receiver registration and
		// handed to every task.
		if (context == null) {
			context = cxt;
		}
		if (instance == null) {
			instance = new DownloadManager();
			// 网络变化时暂停或恢复下载任务
			context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			// Tasks are reloaded in the order downloading, waiting, broken, so the list is grouped
			// by former state.
			ArrayList<DownloadTask> downloadTasks = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_DOWNLOADING);
			instance.addTasks(downloadTasks);
			ArrayList<DownloadTask> downloadTasks2 = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_WAITING);
			instance.addTasks(downloadTasks2);
			ArrayList<DownloadTask> downloadTasks3 = DownloadDatabase.getInstance(cxt).getTasksByState(DownloadTask.STATE_BROKEN);
			instance.addTasks(downloadTasks3);
		}
		return instance;
	}
	
	/**
	 * Downloads url into defaultSavePath + fileName (through fileName + ".tmp" until it is
	 * complete): the task is recorded in the table, joins the list and starts.
	 */
	public DownloadTask addTask(String url, String fileName, DownloadListener listener) {
		DownloadTask task = new DownloadTask();
		task.taskId = UUID.randomUUID().toString();
		task.state = DownloadTask.STATE_DOWNLOADING;
		task.info = new DownloadInfo();
		task.info.fileName = fileName;
		task.info.downloadUrl = url;
		// For example, defaultSavePath "/sdcard/mobileportal/download/" and fileName "a.apk" give
		// a tmpSavePath ending in "a.apk.tmp".
		task.info.savePath = defaultSavePath + fileName;
		task.info.tmpSavePath = task.info.savePath + ".tmp";
		task.info.createTime = System.currentTimeMillis();
		task.setContext(context);
		task.setListener(listener);
		// The row is inserted before start so that later length and state updates, which are keyed
		// by task_id, find it.
		DownloadDatabase.getInstance(context).insertTask(task);
		taskList.add(task);
		task.start();
		return task;
	}

	public synchronized void removeTask(DownloadTask task) {
		taskList.remove(task);
	}
	
	/**
	 * Reloaded tasks are forced to waiting and given the shared context, but they get no listener
	 * and are not started here.
	 */
	public void addTasks(ArrayList<DownloadTask> downloadTasks) {
		if (taskList == null) {
			taskList = new ArrayList<DownloadTask>();
		}
		for (DownloadTask downloadTask : downloadTasks) {
			downloadTask.setState(DownloadTask.STATE_WAITING);
			downloadTask.setContext(context);
		}
		taskList.addAll(downloadTasks);
	}
	
	public static BroadcastReceiver networkReceiver = new NetworkChangeReceiver();
}
