/*
 * Lets the user pick a service start date, an end date and, for hourly products, a daily hour
 * range, then formats them to the precision of the product's pricing unit. setGoodsItem has to be
 * called first: it decides the view's visibility and which picker columns show, and isAllPicked
 * needs a product. The two date dialogs and the time-range dialog report back through onDateSet
 * and onTimeSet, which store the picks in int fields where -1 means not chosen yet. getBeginDate
 * and getEndDate return an empty string until isAllPicked holds.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.milevan.bgy.R;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.soap.model.PriceUnit;

import java.util.Calendar;

public class ServiceTimeView extends LinearLayout
        implements android.app.DatePickerDialog.OnDateSetListener, TimeRangeSetListener {
    Product mGoodsItem;
    private View mStartDateLayout;
    private TextView mStartDateTV;
    private View mEndDateLayout;
    private TextView mEndDateTV;
    private View mTimeRangeLayout;
    private TextView mTimeRangeTV;

    CalnenixDatePickerDialog mStartDatePicker;
    CalnenixDatePickerDialog mEndDatePicker;
    CalnenixTimePickerRangeDialog mTimeRangePicker;

    /**
     * Months stored here are 1-based because onDateSet adds 1, hours are whole hours, and -1 marks
     * a value the user has not picked.
     */
    private int startYear = -1;
    private int startMonth = -1;
    private int startDay = -1;
    private int endYear = -1;
    private int endMonth = -1;
    private int endDay = -1;
    private int startTime = -1;
    private int endTime = -1;

    public ServiceTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ui_common_servicetimepicker, this);
        findViews();
        registerListeners();
    }
    private void findViews() {
        int year, month, date;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        date = now.get(Calendar.DAY_OF_MONTH);
        mStartDateLayout = findViewById(R.id.layout_start_date);
        mStartDateTV = (TextView) findViewById(R.id.tv_start_date);
        mEndDateLayout = findViewById(R.id.layout_end_date);
        mEndDateTV = (TextView) findViewById(R.id.tv_end_date);
        mTimeRangeLayout = findViewById(R.id.layout_service_time);
        mTimeRangeTV = (TextView) findViewById(R.id.tv_service_time);
        // Both date dialogs open on today's date and share this view as their listener; onDateSet
        // tells them apart by the picker's tag.
        mStartDatePicker = new CalnenixDatePickerDialog(getContext(), this, year, month, date);
        mEndDatePicker = new CalnenixDatePickerDialog(getContext(), this, year, month, date);
        mTimeRangePicker = new CalnenixTimePickerRangeDialog(getContext(), this);
        // Minutes are switched off, so only hours are kept and every formatted hour ends in ':00'.
        mTimeRangePicker.setMiniutePickerEnabled(false);
    }
    /**
     * Builds the date string cut to the pricing unit. Year gives only the year, Month adds '/MM',
     * Day also adds '/DD', and any other unit, such as Time, also adds ' HH:00'. For example,
     * month 3, day 7 and time 9 under Time give 'Y/03/07 09:00' after the year Y. It returns an
     * empty string when no product is set or the product is not time based.
     */
    private String getDateByBillingType(int year, int month, int day, int time) {
        String ret = "";
        if (mGoodsItem != null && mGoodsItem.isTimeBased()) {
            StringBuffer dateBuf = new StringBuffer();
            dateBuf.append(year);
            if (mGoodsItem.pricingMode != PriceUnit.Year) {
                dateBuf.append("/");
                dateBuf.append(String.format("%02d", month));
                if (mGoodsItem.pricingMode != PriceUnit.Month) {
                    dateBuf.append("/");
                    dateBuf.append(String.format("%02d", day));
                    if (mGoodsItem.pricingMode != PriceUnit.Day) {
                        dateBuf.append(String.format(" %02d:00", time));
                    }
                }
            }
            ret = dateBuf.toString();
        }
        return ret;
    }

    private void registerListeners() {
        // A single ServiceTimeClickListener, built with this view, handles clicks on all three
        // rows.
        ServiceTimeClickListener listener = new ServiceTimeClickListener(this);
        mStartDateLayout.setOnClickListener(listener);
        mEndDateLayout.setOnClickListener(listener);
        mTimeRangeLayout.setOnClickListener(listener);
    }

    /**
     * Takes the 0-based month straight from the picker and adds 1 for display. With no product, or
     * a unit other than the four handled, the text is left unchanged.
     */
    private void setDateText(TextView tv, int year, int month, int day) {
        if (mGoodsItem != null) {
            if (mGoodsItem.pricingMode == PriceUnit.Year) {
                tv.setText(String.format("%d年", year));
            } else if (mGoodsItem.pricingMode == PriceUnit.Month) {
                tv.setText(String.format("%d/%02d", year, (month + 1)));
            } else if (mGoodsItem.pricingMode == PriceUnit.Day || mGoodsItem.pricingMode == PriceUnit.Time) {
                tv.setText(String.format("%d/%02d/%02d", year, (month + 1), day));
            }
        }
    }

    public String getBeginDate() {
        // Stays empty until every needed value is picked, so a partial selection never yields a
        // half-built date.
        return isAllPicked() == false ? "" : getDateByBillingType(startYear, startMonth, startDay, startTime);
    }

    public String getEndDate() {
        return isAllPicked() == false ? "" : getDateByBillingType(endYear, endMonth, endDay, endTime);
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Dates are required for every time-based product; the hour range is required only when the
     * pricing unit is Time.
     */
    public boolean isAllPicked() {
        return mGoodsItem != null && mGoodsItem.isTimeBased() &&
                startDay >= 0 && startMonth >= 0 && startDay >= 0 &&
                endDay >= 0 && endMonth >= 0 && endDay >= 0 &&
                (mGoodsItem.pricingMode != PriceUnit.Time || (startTime >= 0 && endTime >= 0));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The tag must hold the dialog that owns the picker; a picker with no tag, or one from
        // another dialog, is ignored.
        CalnenixDatePickerDialog datePickerView = (CalnenixDatePickerDialog) view.getTag();
        if (datePickerView != null) {
            if (datePickerView == mStartDatePicker) {
                startYear = year;
                startMonth = monthOfYear + 1;
                startDay = dayOfMonth;
                setDateText(mStartDateTV, year, monthOfYear, dayOfMonth);
            } else if (datePickerView == mEndDatePicker) {
                endYear = year;
                endMonth = monthOfYear + 1;
                endDay = dayOfMonth;
                setDateText(mEndDateTV, year, monthOfYear, dayOfMonth);
            }
        }
    }

    @Override
    public void onTimeSet(TimePicker v1, int s1, int s2, TimePicker v2, int e1, int e2) {
        // Only the hours are kept; the minute values appear in the label alone.
        startTime = s1;
        endTime = e1;
        String beginEndString = String.format("%02d:%02d-%02d:%02d", startTime, s2, endTime, e2);
        mTimeRangeTV.setText(beginEndString);
    }

    public void setGoodsItem(Product product) {
        mGoodsItem = product;
        if (mGoodsItem != null && mStartDatePicker != null) {
            // A product that is not time based hides the whole view, but the picker settings below
            // still apply.
            setVisibility(mGoodsItem.isTimeBased() ? View.VISIBLE : View.GONE);
            mStartDatePicker.setCalendarViewVisibility(false);
            mEndDatePicker.setCalendarViewVisibility(false);
            // Unless pricing is by Time, both the hour-range row and the separate
            // view_service_time view are hidden.
            if (mGoodsItem.pricingMode != PriceUnit.Time) {
                findViewById(R.id.view_service_time).setVisibility(View.GONE);
                mTimeRangeLayout.setVisibility(View.GONE);
            }
            // Month pricing hides the day column of both date dialogs, and Year pricing hides
            // their month column.
            if (mGoodsItem.pricingMode == PriceUnit.Month) {
                mStartDatePicker.setDayPickerVisible(false);
                mEndDatePicker.setDayPickerVisible(false);
            } else if (mGoodsItem.pricingMode == PriceUnit.Year) {
                mStartDatePicker.setMonthPickerVisible(false);
                mEndDatePicker.setMonthPickerVisible(false);
            }
        }
    }
}
