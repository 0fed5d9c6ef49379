/*
 * Background task for IntelligentActivity that fetches page 1 of the owner's security log with
 * page size 10 and uses only its first entry. onPreExecute and onPostExecute run around it to
 * update statusText, whose tag IntelligentClickListener reads on a tap.
 */
package com.milevan.bgy.activity;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.intelligent.IntelligentApi;
import com.milevan.bgy.intelligent.IntelligentLogPage;
import com.milevan.bgy.intelligent.SecurityEventLog;
import com.milevan.bgy.util.BackgroundTask;

/**
 * Loads the latest log entry, optionally after a delay, and shows it in the status text.
 * The status text's tag holds the state: 0 failed, 1 loading, 2 empty, 3 entry shown.
 */
class IntelligentLogTask extends BackgroundTask {

	final IntelligentActivity activity;
	final long delay;

	IntelligentLogTask(IntelligentActivity activity, long delay) {
		this.activity = activity;
		this.delay = delay;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		// Sleeps for the given milliseconds first; zero or a negative value skips the wait, and an
		// interrupt is printed and the load goes ahead.
		if (delay > 0) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		IntelligentApi api = new IntelligentApi();
		return api.getOwnerIntelligentLog(AppHolder.getLoginInfo().userId, 1, 10);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.statusText != null) {
			activity.statusText.setTag(1);
			activity.statusText.setText("正在读取数据");
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Skipped if the activity was destroyed or its status view is gone by the time the request
		// finishes.
		if (activity.destroyed || activity.statusText == null) {
			return;
		}

		if (result == null) {
			activity.statusText.setTag(0);
			activity.statusText.setText("读取失败，请点击重试");
		} else {
			IntelligentLogPage page = (IntelligentLogPage) result;
			if (page.data == null || page.data.isEmpty()) {
				activity.statusText.setTag(2);
				activity.statusText.setText("无日志内容");
				// With nothing to open, the text's own click listener is removed; a tap on
				// contentLayout still reaches IntelligentClickListener, where tag 2 does nothing.
				activity.statusText.setOnClickListener(null);
			} else {
				SecurityEventLog log = page.data.get(0);
				activity.statusText.setTag(3);
				// Shows the date and the description of the page's first entry, joined by one
				// space.
				activity.statusText.setText(String.format("%s %s", log.happenDate, log.eventDescription));
			}
		}
	}
}
