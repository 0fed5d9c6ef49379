/*
 * Downloads one file over HTTP on its own thread. It resumes from the size of a temporary file and
 * renames that file to the final path when the stream ends. run takes the DownloadInfo from the
 * DownloadTask, resets the retry budget and calls startDownload. startDownload sends a GET with a
 * Range header, writes the body into the temp file at the resume offset, and reports length,
 * progress, speed text and errors back to the task. Socket timeouts retry by calling startDownload
 * again; other exceptions set failed. stopDownload may be called from another thread to drop the
 * connection.
 */
package com.milevan.bgy.download;

import com.milevan.bgy.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

// 下载线程
public class DownloadWorker extends Thread {
	// 连接超时后剩余的重试次数
	private int retryCount = 3;
	/**
	 * Shared task that supplies the DownloadInfo and receives the total length, progress, errors
	 * and the pause call.
	 */
	private DownloadTask queue;
	/**
	 * Kept in a field so that stopDownload, running on another thread, can reach it; disconnect
	 * nulls it.
	 */
	private HttpURLConnection connection; // HTTP连接
	private boolean paused = false; // 暂停标志
	private boolean failed; // 下载失败标志

	public DownloadWorker(DownloadTask queue) {
		this.queue = queue;
	}

	// 开始下载
	private void startDownload(DownloadInfo info) {
		// One try covers the whole attempt, so exceptions from the queue callbacks also land in
		// the catch blocks below.
		try {
			Logger.logWarning("DownloadThread", "start download:"
					+ info.downloadUrl + "--" + retryCount);
			URL url = new URL(info.downloadUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(10 * 1000);
			connection.setRequestMethod("GET");
			connection
					.setRequestProperty(
							"Accept",
							"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			connection.setRequestProperty("Accept-Language", "zh-CN");
			connection.setRequestProperty("Referer", url.toString());
			connection.setRequestProperty("Charset", "UTF-8");
			// The resume point is the temp file's current size. A 3000-byte partial file sends
			// bytes=3000- and writing starts at offset 3000.
			int fileLength = FileUtil.getFileSize(info.tmpSavePath);
			info.downloadedLength = fileLength;
			// 设置Range,分段下载关键就是这个RANGE属性
			connection.setRequestProperty("Range", "bytes=" + fileLength + "-");
			connection
					.setRequestProperty(
							"User-Agent",
							"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			connection.setRequestProperty("Connection", "Keep-Alive");
			// Only 200 and 206 go on. Any other status is logged and the method returns without
			// setting failed.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK
					|| connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// 服务器返回完整内容,从文件开头写入
					fileLength = 0;
					info.downloadedLength = 0;
				}
				// Under 206, content-length counts only the remaining bytes, so the task gets
				// offset plus that: 3000 + 7000 = 10000. The free-space check compares only the
				// remaining count. A value beyond int range makes parseInt throw, which the
				// generic catch turns into failed.
				if (connection.getHeaderField("content-length") != null) {
					int contentLength = Integer.parseInt(connection
							.getHeaderField("content-length")); // 字节数
					queue.setFileLength(fileLength + contentLength);
					// On low space the connection is closed and error code 2 goes to the task; the
					// method returns without setting failed.
					if (FileUtil.getAvailableExternalStorage() < contentLength) {
						connection.disconnect();
						queue.notifyError(2, "sd卡空间不足");
						return;
					}
				}
				InputStream inputStream = connection.getInputStream();
				byte[] buffer = new byte[1024 * 300]; // 设置缓冲区,300K
				File file = FileUtil.createFileIfAbsent(info.tmpSavePath);
				// Mode rwd writes each chunk's content to storage synchronously before write
				// returns.
				RandomAccessFile raf = new RandomAccessFile(file, "rwd");
				// 把下载位置指针自动跳至以前下载处
				raf.seek(fileLength);
				long start = System.currentTimeMillis();
				// count holds the bytes read since start; 307200 bytes in a 1000 ms window yields
				// 300.00KB/S.
				int count = 0;
				StringBuffer speed = new StringBuffer(); // 下载速度文本
				try {
					while (true) {
						// read may return fewer bytes than the buffer holds, so only offset bytes
						// are written.
						int offset = inputStream.read(buffer, 0, 1024 * 300);
						if (offset == -1) {
							break;
						}
						raf.write(buffer, 0, offset);
						// 累加本时间段内的下载长度
						count += offset;
						if (System.currentTimeMillis() - start >= 1000) { // 累计一段时间,计算并重置开始时间
							// 去除StringBuffer前面的数据
							speed.delete(0, speed.length());
							speed.append(SpeedFormatter.formatSpeed(count,
									System.currentTimeMillis() - start));
							start = System.currentTimeMillis();
							// 长度清零
							count = 0;
						}
						// Called after every chunk, so the speed text is empty until the first
						// full second has passed.
						queue.finishDownload(info.downloadedLength + offset,
								speed.toString());
						// Blocks on this worker's monitor; resuming needs notify on this same
						// object.
						waitIfPaused(); // 检查暂停,会阻塞
					}
				} finally {
					// Closing in finally releases the file and stream even when a read throws, for
					// example after stopDownload.
					raf.close();
					inputStream.close();
				}

				// 下载完成,临时文件改为正式文件
				connection.disconnect();
				// The rename is reached only after end of stream. An exception earlier leaves the
				// partial temp file in place for the next resume.
				FileUtil.renameFile(info.tmpSavePath, info.savePath);
				queue.pause();
				speed.delete(0, speed.length());
			} else {
				Logger.logInfo("DownloadThread",
						"download failed with reponseCode of server:"
								+ connection.getResponseCode());
			}
		} catch (SocketTimeoutException e) {
			Logger.logError("DownloadThread", "", e);
			// The counter belongs to this worker and starts at 3, so there are three retries and
			// four attempts in all. Each retry rebuilds Range from the temp file size.
			retryCount--;
			if (retryCount >= 0) {
				startDownload(info);
			} else {
				failed = true;
			}
		} catch (IOException e) {
			// Covers connect and read failures, including a read that fails after stopDownload has
			// disconnected.
			Logger.logError("DownloadThread", "", e);
			failed = true;
		} catch (Exception e) {
			// Also catches runtime failures such as a bad content-length or an exception thrown by
			// a queue callback.
			Logger.logError("DownloadThread", "", e);
			failed = true;
		}
	}

	// 暂停时阻塞当前线程,直到被唤醒
	protected void waitIfPaused() {
		// The flag is read outside the lock and not rechecked after waking, so one notify or
		// interrupt on this worker ends the pause; the interrupt is swallowed.
		if (paused) {
			synchronized (this) {
				try {
					this.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	// 断开当前连接
	protected void disconnect() {
		// The null check lets stopDownload run more than once, or before any connection has been
		// opened.
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	// 停止下载: 断开连接, 读取随之失败, 线程结束
	public void stopDownload() {
		disconnect();
	}

	@Override
	public void run() {
		// The info is fetched when the thread starts, not when the worker is built.
		DownloadInfo info = queue.getInfo();
		// Reset on every run so each run starts with its full retries.
		retryCount = 3;
		startDownload(info);
	}

}
