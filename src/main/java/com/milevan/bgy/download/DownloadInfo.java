/*
 * Holds one download's file name, url, save paths, byte lengths and creation time, as persisted by
 * DownloadDatabase.
 */
package com.milevan.bgy.download;

public class DownloadInfo {
	protected String fileName;
	protected String savePath;
	protected String downloadUrl;
	protected int downloadedLength;
	protected int fileLength;
	protected String tmpSavePath;
	protected String bindRawData;
	protected long createTime;
}
