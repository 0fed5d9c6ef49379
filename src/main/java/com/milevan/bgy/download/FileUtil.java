/*
 * Static file helpers for downloads: free-space lookup, creating a file together with its parent
 * folders, rename, delete and size checks. Failures are reported through return values or printed,
 * never thrown.
 */
package com.milevan.bgy.download;

import android.os.Environment;
import android.os.StatFs;

import com.milevan.bgy.util.StorageUtils2;

import java.io.File;
import java.io.IOException;

public class FileUtil {
	public static long getAvailableExternalStorage() {
		String status = Environment.getExternalStorageState();
		
		long freeSpacae = 0;
		
		// Space is counted when storage is mounted or is not removable, and is 0 otherwise; for
		// example, 1000 available blocks of 4096 bytes give 4,096,000.
		if (Environment.MEDIA_MOUNTED.equals(status)|| !StorageUtils2.isRemovableStorage()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			freeSpacae = availableBlocks * blockSize;
		}
		return freeSpacae;
	}

	public static File createFileIfAbsent(String fullPath) {
		File file = new File(fullPath);
		
		if (!file.exists()) {
			// The parent is everything before the last '/', so fullPath must contain one;
			// "/a/b/c.tmp" gives "/a/b".
			String path = fullPath.substring(0, fullPath.lastIndexOf("/"));
			
			File file2 = new File(path);
			if (!file2.exists()) {
				file2.mkdirs();
			}
			
			try {
				file.createNewFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return file;
	}

	public static void renameFile(String lastName, String newName) {
		File file = new File(lastName);
		File newFile = new File(newName);
		file.renameTo(newFile);
	}

	/**
	 * Returns false both when the file is missing and when deletion fails.
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		if (file.exists()) {
			return file.delete();
		}
		return false;
	}
	
	/**
	 * 获取某一个文件的大小
	 */
	public static int getFileSize(String filePath) {
		if (!isFile2(filePath)) {
			return 0;
		}
		File f = new File(filePath);
		return (int) f.length();
	}
	
	public static boolean isFile2(String path) {
		File f = new File(path);
		return f.isFile();
	}

}
