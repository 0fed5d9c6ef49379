/*
 * Uncaught-exception handler that logs the throwable through Logger and then kills the current
 * process via android.os.Process. It acts only where it has been installed as a thread's handler.
 */
package com.milevan.bgy.exception;

import com.milevan.bgy.util.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;

	public CrashHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	private void killApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 记录未捕获的异常并结束进程
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		Logger.logError("UncaughtException", "", e);
		killApp();
	}
}
