/*
 * Turns message codes into BackgroundTask callbacks on the handler's thread, and starts the worker
 * thread.
 */
package com.milevan.bgy.util;

import android.os.Handler;
import android.os.Message;

class TaskHandler extends Handler{

	final BackgroundTask task;
	TaskHandler(BackgroundTask task){
	    this.task = task;
	}

	// message codes: 10 prepare, 20 progress, 60 finished, 88 cancelled
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 10:
	    	// onPreExecute runs before the worker starts, so it completes before doInBackground
	    	// begins.
	    	task.onPreExecute();
	        Thread thread = new Thread(new TaskRunnable(task));
	        thread.start();
	        break;
	        
	    case 60:
	    	task.onPostExecute(msg.obj);
	        break;
	        
	    case 20:
	    	// msg.obj must be an Integer here; any code not listed is ignored.
	    	task.onProgressUpdate((Integer)msg.obj);
	        break;
	        
	    case 88:
    		task.onCancelled();
	        break;
	    }
	}
	
}
