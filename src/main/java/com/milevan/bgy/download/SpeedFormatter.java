/*
 * Turns a byte count and elapsed milliseconds into text with two decimals: 307200 bytes in 1000 ms
 * gives 300.00KB/S, and speeds from 1 GiB/s up print a bare 0.
 */
package com.milevan.bgy.download;

import java.text.DecimalFormat;

public class SpeedFormatter {
	// 下载速度的计算
	public static String formatSpeed(float totalLen, long time) {
		float speed = totalLen / ((float) time / 1000);
		DecimalFormat myformat = new DecimalFormat();
		if (speed < 1024) {
			myformat.applyPattern("0.00B/S");
		} else if (speed < 1024 * 1024) {
			speed = speed / 1024;
			myformat.applyPattern("0.00KB/S");
		} else if (speed < 1024 * 1024 * 1024) {
			speed = speed / (1024 * 1024);
			myformat.applyPattern("0.00M/S");
		} else {
			speed = 0;// 设置速度为0
		}

		return myformat.format(speed);
	}

}
