/*
 * Persists download tasks in one SQLite table so they outlive the process. insertTask writes a
 * full row, later calls change single columns or delete the row by task_id, and getTasksByState
 * rebuilds DownloadTask objects from matching rows. Each data method is synchronized on the helper
 * and opens and closes the database itself. The table is created from the constructor and onCreate
 * and onUpgrade do nothing, so the schema is only ever created, never migrated.
 */
package com.milevan.bgy.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DownloadDatabase extends SQLiteOpenHelper {
	/**
	 * These names feed both createTableSql and every query, so a rename changes the schema and the
	 * queries together.
	 */
	public static String columnId = "_id";
	public static String columnTaskId = "task_id";
	public static String columnTaskState = "task_state";
	public static String columnTaskVisible = "task_visible";
	public static String columnFileName = "file_name";
	public static String columnFileDownUrl = "file_down_url";
	public static String columnFileLength = "file_length";
	public static String columnFileDownloadedLength = "file_downloaded_length";
	public static String columnFileSavePath = "file_save_path";
	public static String columnFileTmpSavePath = "file_tmp_save_path";
	public static String columnFilePackageName = "file_package_name";
	public static String columnBindRawData = "bind_raw_data";
	public static String columnTaskCreateTime = "task_create_time";

	/**
	 * Executing createTableSql right after opening makes the table exist before any query, since
	 * onCreate is empty.
	 */
	public DownloadDatabase(Context context) {
		super(context, "db_download", null, 1);
		SQLiteDatabase database = getReadableDatabase();
		database.execSQL(createTableSql);
	}

	private static DownloadDatabase instance;
	/**
	 * Synchronized so that concurrent first calls build only one helper; the first context passed
	 * is the one kept.
	 */
	public static synchronized DownloadDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadDatabase(context);
		}
		return instance;
	}
	
	private final static String tableName = "download_task_table"; 
	/**
	 * Every column except package name and bind data is NOT NULL, so a row is rejected if the
	 * task's id, file name, url or either path is null.
	 */
	private final String createTableSql = String.format(
			"create table if not exists %s (" +
					"%s integer primary key autoincrement," +
					"%s text not null,"+
					"%s integer not null,"+
					"%s integer not null,"+
					"%s text not null,"+
					"%s text not null,"+
					"%s integer not null,"+
					"%s integer not null,"+
					"%s text not null,"+
					"%s text not null,"+
					"%s text,"+
					"%s text,"+
					"%s double not null)",
			tableName,
			columnId,
			columnTaskId,
			columnTaskState,
			columnTaskVisible,
			columnFileName,
			columnFileDownUrl,
			columnFileLength,
			columnFileDownloadedLength,
			columnFileSavePath,
			columnFileTmpSavePath,
			columnFilePackageName,
			columnBindRawData,
			columnTaskCreateTime
	);
	
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/**
	 * 根据状态来获取任务
	 */
	public synchronized ArrayList<DownloadTask> getTasksByState(int state){
		
		// task_state is compared with the state as text. Each row becomes a new DownloadTask with
		// its own DownloadInfo but no context or listener, so the caller has to supply those;
		// file_package_name is not read.
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.query(tableName, null, columnTaskState+"=?", new String[]{""+state}, null, null, null);
		ArrayList<DownloadTask> list = new ArrayList<DownloadTask>();
		while (cursor != null && cursor.moveToNext()) {
			DownloadTask task = new DownloadTask();
			task.taskId = cursor.getString(cursor.getColumnIndex(columnTaskId));
			task.state = cursor.getInt(cursor.getColumnIndex(columnTaskState));
			task.visible = cursor.getInt(cursor.getColumnIndex(columnTaskVisible));
			
			task.info = new DownloadInfo();
			task.info.fileName = cursor.getString(cursor.getColumnIndex(columnFileName));
			task.info.downloadUrl = cursor.getString(cursor.getColumnIndex(columnFileDownUrl));
			task.info.fileLength = cursor.getInt(cursor.getColumnIndex(columnFileLength));
			task.info.downloadedLength = cursor.getInt(cursor.getColumnIndex(columnFileDownloadedLength));
			task.info.savePath = cursor.getString(cursor.getColumnIndex(columnFileSavePath));
			task.info.tmpSavePath = cursor.getString(cursor.getColumnIndex(columnFileTmpSavePath));
			task.info.bindRawData = cursor.getString(cursor.getColumnIndex(columnBindRawData));
			task.info.createTime = cursor.getLong(cursor.getColumnIndex(columnTaskCreateTime));
			list.add(task);
		}
		cursor.close();
		database.close();
		return list;
	}

	/**
	 * Adds the task's row; the other calls update it by task_id.
	 */
	public synchronized void insertTask(DownloadTask task){
		// file_package_name is left NULL, and createTime goes into the double column.
		SQLiteDatabase writableDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		DownloadInfo info = task.getInfo();
		contentValues.put(columnTaskId, task.getTaskId());
		contentValues.put(columnTaskState, task.getState());
		contentValues.put(columnTaskVisible, task.visible);
		contentValues.put(columnFileName, info.fileName);
		contentValues.put(columnFileDownUrl, info.downloadUrl);
		contentValues.put(columnFileLength, info.fileLength);
		contentValues.put(columnFileDownloadedLength, info.downloadedLength);
		contentValues.put(columnFileSavePath, info.savePath);
		contentValues.put(columnFileTmpSavePath, info.tmpSavePath);
		contentValues.put(columnBindRawData, info.bindRawData);
		contentValues.put(columnTaskCreateTime, info.createTime);
		writableDatabase.insert(tableName, null, contentValues);
		writableDatabase.close();
	}

	/**
	 * Only task_state changes; a task_id with no row updates nothing.
	 */
	public synchronized void updateTaskState(DownloadTask task){
		SQLiteDatabase writableDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(columnTaskState, task.getState());
		writableDatabase.update(tableName, contentValues, columnTaskId+"=?", new String[]{task.getTaskId()});
		writableDatabase.close();
	}
	
	/**
	 * Writes only the downloaded length, as reported by finishDownload.
	 */
	public synchronized void updateDownloadedLength(DownloadTask task){
		SQLiteDatabase writableDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		DownloadInfo info = task.getInfo();
		contentValues.put(columnFileDownloadedLength, info.downloadedLength);
		writableDatabase.update(tableName, contentValues, columnTaskId+"=?", new String[]{task.getTaskId()});
		writableDatabase.close();
	}
	
	/**
	 * Writes only the file length, as reported by setFileLength.
	 */
	public synchronized void updateFileLength(DownloadTask task){
		SQLiteDatabase writableDatabase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		DownloadInfo info = task.getInfo();
		contentValues.put(columnFileLength, info.fileLength);
		writableDatabase.update(tableName, contentValues, columnTaskId+"=?", new String[]{task.getTaskId()});
		writableDatabase.close();
	}
	/**
	 * Removes only the row; the downloaded files are handled by DownloadTask.deleteTask.
	 */
	public synchronized void deleteTask(DownloadTask task){
		SQLiteDatabase writableDatabase = getWritableDatabase();
		writableDatabase.delete(tableName, columnTaskId+"=?", new String[]{task.getTaskId()});
		writableDatabase.close();
	}

}
