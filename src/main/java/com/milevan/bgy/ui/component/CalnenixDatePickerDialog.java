/*
 * Shows a date picker dialog that cannot be cancelled with Back and can hide its month and day
 * spinners and its calendar view. The visibility flags are set before show(), which hides the
 * chosen spinners by reflection on the picker's private fields and then writes the title.
 * findDatePicker gets the picker from the platform on API 11 and later, or by searching the
 * window's view tree on older versions. Each date change rebuilds the title, so it shows only the
 * parts whose spinners are visible.
 */
package com.milevan.bgy.ui.component;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class CalnenixDatePickerDialog extends DatePickerDialog {

    /**
     * Only show() and setTitle() read these flags, so a setter call takes effect at the next
     * show(). Hiding the month also overwrites mDayPickerVisible with false, and it stays false
     * after that.
     */
    private boolean mDayPickerVisible = true;
    private boolean mMonthPickerVisible = true;
    private boolean mCalendarViewVisible = false;

    @SuppressLint("NewApi")
    public CalnenixDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
            int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        setCancelable(false);
    }

    @SuppressLint("NewApi")
    private DatePicker findDatePicker() {
        // Before API 11 the picker is found by walking the decor view, which finds nothing until
        // the dialog content has been created.
        if (Build.VERSION.SDK_INT >= 11) {
            return getDatePicker();
        } else {
            return findDatePicker((ViewGroup) getWindow().getDecorView());
        }
    }

    /**
     * Searches depth-first in child order and returns the first DatePicker it meets. It returns
     * null when viewGroup is null or holds no picker.
     */
    private DatePicker findDatePicker(ViewGroup viewGroup) {
        if (viewGroup != null) {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    private void hideDayPicker() {
        // API 14 and later name the day field mDaySpinner; earlier versions name it mDayPicker.
        hideFieldPicker(Build.VERSION.SDK_INT >= 14 ? "mDaySpinner" : "mDayPicker");
    }

    /**
     * Finds the spinner by the private field name passed in, so it depends on how the platform
     * lays out DatePicker internally.
     */
    private void hideFieldPicker(String fieldName) {
        DatePicker picker = findDatePicker();
        if (picker != null) {
            Class<?> c = picker.getClass();

            Object owner = picker;
            Field f;
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    // From API 21 the spinners belong to the picker's delegate.
                    f = c.getDeclaredField("mDelegate");
                    f.setAccessible(true);
                    owner = f.get(picker);
                    c = owner.getClass();
                }
                // getDeclaredField looks only at the owner's own runtime class; any failure,
                // including the cast, is printed and the spinner stays visible.
                f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                LinearLayout dayPicker = (LinearLayout) f.get(owner);
                dayPicker.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideMonthPicker() {
        hideFieldPicker(Build.VERSION.SDK_INT >= 14 ? "mMonthSpinner" : "mMonthPicker");
    }

    /**
     * The year always appears. The month appears only when its spinner is visible, and the day
     * only when both spinners are. DatePicker months start at 0, so month index 11 is printed as
     * 12.
     */
    private void setTitle() {
        DatePicker picker = findDatePicker();
        if (picker != null) {
            int year = picker.getYear();
            int month = picker.getMonth();
            int day = picker.getDayOfMonth();
            StringBuffer sb = new StringBuffer();
            sb.append(String.format("%d年", year));
            if (mMonthPickerVisible) {
                sb.append(String.format("%d月", month + 1));
                if (mDayPickerVisible) {
                    sb.append(String.format("%d日", day));
                }
            }
            setTitle(sb.toString());
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        // Rebuilding the title on each change keeps it matched to the spinners.
        setTitle();
    }

    public void setCalendarViewVisibility(boolean visibility) {
        mCalendarViewVisible = visibility;
    }

    public void setDayPickerVisible(boolean visibility) {
        mDayPickerVisible = visibility;
    }

    public void setMonthPickerVisible(boolean visibility) {
        mMonthPickerVisible = visibility;
    }

    @SuppressLint("NewApi")
    @Override
    public void show() {
        // super.show() runs first so the view tree exists before the picker is looked up and its
        // spinners are hidden.
        super.show();

        // Hiding the month forces the day off as well, so the title then shows the year only.
        if (!mMonthPickerVisible) {
            hideMonthPicker();
            mDayPickerVisible = false;
        }

        if (!mDayPickerVisible) {
            hideDayPicker();
        }

        setTitle();

        DatePicker picker = findDatePicker();
        if (picker != null) {
            picker.setTag(this);
            // setCalendarViewShown exists only from API 11, hence the version check; on older
            // versions the flag has no effect.
            if (!mCalendarViewVisible && Build.VERSION.SDK_INT >= 11) {
                picker.setCalendarViewShown(false);
            }
        }
    }
}
