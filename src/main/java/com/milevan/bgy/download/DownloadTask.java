/*
 * Represents one download: it holds an id, a state and a DownloadInfo, starts a DownloadWorker,
 * forwards events to its listener, and mirrors state and length changes into DownloadDatabase. The
 * state moves among the four STATE_ constants, and cancel marks a task broken. The running flag
 * lets NetworkChangeReceiver restart only the tasks it cancelled itself.
 */
package com.milevan.bgy.download;

import android.content.Context;

public class DownloadTask {
	protected String taskId;
	protected DownloadInfo info;
	
	/**
	 * Stays -1, which matches none of the constants, until a state is assigned.
	 */
	protected int state = -1;
	
	public static final int STATE_DOWNLOADING = 0;
	public static final int STATE_WAITING = 1;
	public static final int STATE_FINISHED = 2;
	public static final int STATE_BROKEN = 3;
	
	private DownloadWorker worker;
	private DownloadListener listener;

	// set when the download was interrupted by a lost network, so it restarts once the network is back
	private boolean running;

	protected int visible = 0;
	private Context context;
	
	protected DownloadTask(){
	}
	
	/**
	 * Each call creates a new worker and clears running, so a task is restarted at most once per
	 * network loss.
	 */
	public void start(){
		worker = new DownloadWorker(this);
		worker.start();
		state = STATE_DOWNLOADING;
		setRunning(false);
	}
	
	/**
	 * Notifies progress with the new total first, then persists fileLength.
	 */
	public void setFileLength(int fileLength){
		info.fileLength = fileLength;
		if (listener!=null) {
			listener.onProgress(info.downloadedLength, info.fileLength, taskId, state);
		}
		DownloadDatabase.getInstance(context).updateFileLength(this);
	}
	
	/**
	 * Reports final progress and completion with the given path, then persists downloadedLength;
	 * the state is left unchanged.
	 */
	public void finishDownload(int downloadedLength, String tmpSavePath){
		info.downloadedLength = downloadedLength;
		if (listener!=null) {
			listener.onProgress(downloadedLength, info.fileLength, taskId, state);
			listener.onFinish(taskId, tmpSavePath);
		}
		DownloadDatabase.getInstance(context).updateDownloadedLength(this);
	}
	
	
	public void setContext(Context cxt) {
		context = cxt;
	}

	public void setListener(DownloadListener downloadListener) {
		listener = downloadListener;
	}

	public void setRunning(boolean isRunning) {
		running = isRunning;	
	}
	
	public void setState(int taskState) {
		state = taskState;
	}
	
	/**
	 * Only when a listener is set does error code 2 delete the task and its files; with no
	 * listener the error is dropped entirely.
	 */
	public void notifyError(int errorCode, String errorMsg){
		if (listener!=null) {
			switch (errorCode) {
			case 2:
				deleteTask();
				break;

			default:
				break;
			}
			listener.onError(taskId, errorCode, errorMsg);
		}
	}
	
	public boolean isRunning() {
		return running;
	}
	
	/**
	 * Stops and drops the worker and persists STATE_BROKEN. The task stays in DownloadManager's
	 * list, so start can run it again.
	 */
	public void cancel() {
		if (worker != null) {
			worker.stopDownload();
			worker = null;
		}
		state = STATE_BROKEN;
		DownloadDatabase.getInstance(context).updateTaskState(this);
	}
	
	public void notifyTaskChanged(){
		if (listener!=null) {
			listener.onTaskChanged(this);	
		}
	}
	
	/**
	 * Sets the task to finished, reports full progress, persists the state and removes the task
	 * from the manager's list.
	 */
	public void pause(){
		state = STATE_FINISHED;
		if (listener!=null) {
			listener.onProgress(info.fileLength, info.fileLength, taskId, state);	
		}
		DownloadDatabase.getInstance(context).updateTaskState(this);
		DownloadManager.getInstance(context).removeTask(this);
	}
	
	/**
	 * A finished task loses its final file; any other task loses its temporary file and is removed
	 * from the manager's list. In both cases the database row is deleted.
	 */
	public void deleteTask(){
		if (worker!=null) {
			worker.stopDownload();
		}
		if (state == STATE_FINISHED) {
			deleteFile();
		}else {
			deleteTempFile();
			DownloadManager.getInstance(context).removeTask(this);
		}
		DownloadDatabase.getInstance(context).deleteTask(this);
	}
	
	public void deleteTempFile(){
		FileUtil.deleteFile(info.tmpSavePath);
	}
	
	public void deleteFile(){
		FileUtil.deleteFile(info.savePath);
	}
	
	public int getState(){
		return state;
	}
	
	public String getTaskId() {
		return taskId;
	}

	public DownloadInfo getInfo() {
		return info;
	}
	
	
}
