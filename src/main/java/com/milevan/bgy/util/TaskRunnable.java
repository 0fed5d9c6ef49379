package com.milevan.bgy.util;

class TaskRunnable implements Runnable{

	final BackgroundTask task;
	TaskRunnable(BackgroundTask task){
	    this.task = task;
	}

	@Override
		public void run() {
	    // Prevent running doInBackground() if task is cancelled before started.
	    if (!task.isCancelled()) {

	        // doInBackground runs on the new thread, not the handler's.
	        Object result = task.doInBackground(task.getParams());

	        // Will prevent returning doInBackground() result if  task  is cancelled while the thread is running.
	         if(!task.isCancelled()){     
	        	 task.handler.obtainMessage(60, result).sendToTarget();
                 // params are released only after a result is posted; a cancelled run keeps them.
                 task.params = null;
	         }

	    }
	}
	
}
