/*
 * Lets the user pick a start and an end time in two 24-hour TimePickers inside an AlertDialog,
 * with the title showing both times as they change. Construction sets both pickers to the same
 * initial time. The positive button is then handled by a show listener on API 8 and later, or by a
 * click listener on older versions; both are built around this dialog. Each time the dialog stops,
 * tryNotifyTimeSet passes both pickers and their values to the callback. checkTimeRange and
 * dialogCloseable are not called inside this class.
 */
package com.milevan.bgy.ui.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.milevan.bgy.R;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * A dialog that prompts the user for a time range using two {@link TimePicker}s.
 */
public class CalnenixTimePickerRangeDialog extends AlertDialog implements
        TimePicker.OnTimeChangedListener {

    /**
     * Bundle keys for each picker's hour, minute and 24-hour mode. They must match between
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String HOUR1 = "hour1";
    private static final String MINUTE1 = "minute1";
    private static final String IS_24_HOUR1 = "is24hour1";

    private static final String HOUR2 = "hour2";
    private static final String MINUTE2 = "minute2";
    private static final String IS_24_HOUR2 = "is24hour2";

    private TimePicker mTimePicker1;
    private TimePicker mTimePicker2;
    private TimeRangeSetListener mCallback;

    /**
     * The starting time for both pickers. Only initComponent reads it, so changing it afterwards
     * has no effect.
     */
    private int mInitialHourOfDay;
    private int mInitialMinute;

    /**
     * @param context
     *            Parent.
     * @param callBack
     *            How parent is notified.
     */
    public CalnenixTimePickerRangeDialog(Context context,
            TimeRangeSetListener callBack) {
        super(context);
        setCancelable(false);
        mCallback = callBack;

        // Uses the current hour and minute from the default calendar and time zone.
        final Calendar c = Calendar.getInstance();
        mInitialHourOfDay = c.get(Calendar.HOUR_OF_DAY);
        mInitialMinute = c.get(Calendar.MINUTE);

        initComponent();
    }

    /**
     * @param context
     *            Parent.
     * @param callBack
     *            How parent is notified.
     * @param hourOfDay
     *            The initial hour.
     * @param minute
     *            The initial minute.
     */
    public CalnenixTimePickerRangeDialog(Context context,
            TimeRangeSetListener callBack, int hourOfDay, int minute) {
        super(context);
        setCancelable(false);
        mCallback = callBack;

        mInitialHourOfDay = hourOfDay;
        mInitialMinute = minute;

        initComponent();
    }

    // 校验时间段时间是否合理
    final boolean checkTimeRange() {
        // Rejects an end time that is not later than the start and shows a toast. An end hour
        // below the start hour fails at once: start 10:30 and end 09:45 is rejected. A later end
        // hour passes without checking minutes: start 10:30 and end 11:00 is accepted.
        if (mTimePicker2.getCurrentHour().intValue() <= mTimePicker1
                .getCurrentHour().intValue()) {
            if (mTimePicker2.getCurrentHour() != mTimePicker1.getCurrentHour()
                    || mTimePicker2.getCurrentMinute().intValue() <= mTimePicker1
                            .getCurrentMinute().intValue()) {
                Toast.makeText(getContext(), "结束时间必须大于开始时间",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    final void dialogCloseable(DialogInterface dialog, boolean canClosed) {
        try {
            // Uses reflection to find the private field mShowing, declared by the dialog's direct
            // superclass, and writes canClosed into it. Any failure, such as a missing field, is
            // printed and ignored.
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, canClosed); // true表示可关闭,false表示不可以关闭
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponent() {
        setIcon(0);
        setTitle("设置时间");
        // The button starts with no listener; the version branch at the end of this method decides
        // what handles it.
        setButton(DialogInterface.BUTTON_POSITIVE, "完成",
                (DialogInterface.OnClickListener) null);

        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_timerangepicker_dialog, null);
        setView(view);

        // Both ids must exist in the inflated layout; a missing one leaves a null picker and the
        // calls below throw.
        mTimePicker1 = (TimePicker) view.findViewById(R.id.timePicker1);
        mTimePicker2 = (TimePicker) view.findViewById(R.id.timePicker2);

        // initialize state
        mTimePicker1.setIs24HourView(true);
        mTimePicker1.setCurrentHour(mInitialHourOfDay);
        mTimePicker1.setCurrentMinute(mInitialMinute);
        // Both pickers share this dialog as their listener, so a change in either one rebuilds the
        // title.
        mTimePicker1.setOnTimeChangedListener(this);

        mTimePicker2.setIs24HourView(true);
        mTimePicker2.setCurrentHour(mInitialHourOfDay);
        mTimePicker2.setCurrentMinute(mInitialMinute);
        mTimePicker2.setOnTimeChangedListener(this);

        // OnShowListener exists from API 8 (FROYO). Before that, the positive button gets a click
        // listener that replaces the null one set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setOnShowListener(new TimeRangeDialogShowListener(this));
        } else {
            setButton(DialogInterface.BUTTON_POSITIVE, "完成",
                    new TimeRangeDialogClickListener(this));
        }
    }

    /**
     * Enables or disables one spinner of picker through reflection on its private field name. From
     * API 21 the field is read from the picker's delegate. Disabling also sets that picker's
     * minute to 0. If the lookup or the cast fails, the error is printed and nothing is changed.
     */
    private void setFieldPickerEnabled(TimePicker picker, String fieldName,
            boolean enabled) {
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
                f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                View dayPicker = (View) f.get(owner);
                dayPicker.setEnabled(enabled);

                if (!enabled) {
                    picker.setCurrentMinute(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setTitle() {
        // Both times are zero-padded to two digits, so 9:05 and 18:00 appear after the label as
        // 09:05 ~ 18:00.
        setTitle(String.format("起止时间：%02d:%02d ~ %02d:%02d",
                mTimePicker1.getCurrentHour(), mTimePicker1.getCurrentMinute(),
                mTimePicker2.getCurrentHour(), mTimePicker2.getCurrentMinute()));
    }

    // 试图通知时间被设置
    final void tryNotifyTimeSet() {
        // With no callback nothing happens. The range is not checked here, so the callback gets
        // whatever the pickers hold.
        if (mCallback != null) {
            // Both pickers lose focus before the values are read.
            mTimePicker1.clearFocus();
            mTimePicker2.clearFocus();
            mCallback.onTimeSet(mTimePicker1, mTimePicker1.getCurrentHour(),
                    mTimePicker1.getCurrentMinute(), mTimePicker2,
                    mTimePicker2.getCurrentHour(), mTimePicker2
                            .getCurrentMinute());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Missing keys read as 0 and false, so a bundle without these entries sets both pickers to
        // 00:00 in 12-hour view.
        int hour1 = savedInstanceState.getInt(HOUR1);
        int minute1 = savedInstanceState.getInt(MINUTE1);
        mTimePicker1.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR1));
        mTimePicker1.setCurrentHour(hour1);
        mTimePicker1.setCurrentMinute(minute1);

        int hour2 = savedInstanceState.getInt(HOUR2);
        int minute2 = savedInstanceState.getInt(MINUTE2);
        mTimePicker2.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR2));
        mTimePicker2.setCurrentHour(hour2);
        mTimePicker2.setCurrentMinute(minute2);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Adds the six picker values to the state returned by the superclass.
        Bundle state = super.onSaveInstanceState();
        state.putInt(HOUR1, mTimePicker1.getCurrentHour());
        state.putInt(MINUTE1, mTimePicker1.getCurrentMinute());
        state.putBoolean(IS_24_HOUR1, mTimePicker1.is24HourView());

        state.putInt(HOUR2, mTimePicker2.getCurrentHour());
        state.putInt(MINUTE2, mTimePicker2.getCurrentMinute());
        state.putBoolean(IS_24_HOUR2, mTimePicker2.is24HourView());
        return state;
    }

    @Override
    protected void onStop() {
        // Runs every time the dialog is stopped, including on dismissal, so the callback fires
        // then with the current values.
        tryNotifyTimeSet();
        super.onStop();
    }

    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        setTitle();
    }

    public void setMiniutePickerEnabled(boolean enabled) {
        // API 14 and later name the field mMinuteSpinner, earlier versions mMinutePicker. Both
        // pickers are changed together.
        String spinnerName = Build.VERSION.SDK_INT >= 14 ? "mMinuteSpinner"
                : "mMinutePicker";
        setFieldPickerEnabled(mTimePicker1, spinnerName, enabled);
        setFieldPickerEnabled(mTimePicker2, spinnerName, enabled);
    }

    @Override
    public void show() {
        super.show();

        // The title is set after super.show() so the first display shows the pickers' initial
        // values.
        setTitle();
    }
}
