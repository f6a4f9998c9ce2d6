package com.dorsabex.pickerview.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dorsabex.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The wheels of a time picker (year, month, day, hour, minute, as its type shows them), laid out
 * in the given view; getTime() gives the picked time as dateFormat writes it.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public WheelTime(View view, TimePickerView.Type type) {
        LinearLayout layout = (LinearLayout) view;
        year = wheel(layout, 1900, 2100, type == TimePickerView.Type.ALL || type == TimePickerView.Type.YEAR_MONTH_DAY
                || type == TimePickerView.Type.YEAR_MONTH);
        month = wheel(layout, 1, 12, type != TimePickerView.Type.HOURS_MINS);
        day = wheel(layout, 1, 31, type == TimePickerView.Type.ALL || type == TimePickerView.Type.YEAR_MONTH_DAY
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        hour = wheel(layout, 0, 23, type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        minute = wheel(layout, 0, 59, type == TimePickerView.Type.ALL || type == TimePickerView.Type.HOURS_MINS
                || type == TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitDays();
            }
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
    }

    private static NumberPicker wheel(LinearLayout layout, int min, int max, boolean shown) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Keeps the day within the picked month. */
    private void limitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** month counts from 0, as Calendar does. */
    public void setPicker(int year, int month, int day, int h, int m) {
        this.year.setValue(year);
        this.month.setValue(month + 1);
        limitDays();
        this.day.setValue(day);
        this.hour.setValue(h);
        this.minute.setValue(m);
    }

    public void setStartYear(int startYear) {
        year.setMinValue(startYear);
    }

    public void setEndYear(int endYear) {
        year.setMaxValue(endYear);
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    public void setTextSize(float textSize) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            float px = textSize * year.getResources().getDisplayMetrics().scaledDensity;
            for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
                picker.setTextSize(px);
            }
        }
    }

    public String getTime() {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year.getValue(), month.getValue(),
                day.getValue(), hour.getValue(), minute.getValue());
    }
}
