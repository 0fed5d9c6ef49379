/*
 * Receives a chosen range as the start and end pickers, each with its hour and minute.
 */
package com.milevan.bgy.ui.component;

import android.widget.TimePicker;

public interface TimeRangeSetListener {

	void onTimeSet(TimePicker startTimePicker, int startHour, int startMinute,
			TimePicker endTimePicker, int endHour, int endMinute);
}
