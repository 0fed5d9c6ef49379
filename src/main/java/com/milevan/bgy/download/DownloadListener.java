/*
 * Callbacks through which a DownloadTask reports progress, errors, completion and changes to the
 * task itself.
 */
package com.milevan.bgy.download;

/**
 * 下载监听.
 */
public interface DownloadListener {
	void onProgress(int downloadedLength, int fileLength, String taskId, int state);
	void onTaskChanged(DownloadTask downloadTask);
	void onError(String taskId, int errorCode, String errorMsg);
	void onFinish(String taskId, String savePath);
}
