package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The wheels of a time picker (year, month, day, hour, minute, as its type shows them), laid out
 * in the given view; getTime() gives the picked time as dateFormat writes it. With isAfter set, the
 * wheels do not go before the start (start year, month, day, hour, minute); the time listener hears
 * each turn of a wheel.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private int isAfter;
    /** Start month counts from 0, as Calendar does. */
    private int startMonth;
    private int startDay = 1;
    private int startHour;
    private int startMin;
    private OnTimeListener onTimeListener;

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
                if (onTimeListener != null) {
                    onTimeListener.onTimeSelect(getNewYear(), getNewMounth(), getNewDay());
                }
            }
        };
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setOnValueChangedListener(days);
        }
    }

    private static NumberPicker wheel(LinearLayout layout, int min, int max, boolean shown) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Keeps the day within the picked month and, with isAfter set, each wheel at or after the start
     * while the wheels before it stand on the start.
     */
    private void limitDays() {
        boolean atStart = isAfter != 0 && year.getValue() == year.getMinValue();
        month.setMinValue(atStart ? startMonth + 1 : 1);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(1);
        day.setMaxValue(days);
        atStart = atStart && month.getValue() == startMonth + 1;
        day.setMinValue(atStart ? Math.min(startDay, days) : 1);
        atStart = atStart && day.getValue() == startDay;
        hour.setMinValue(atStart ? startHour : 0);
        atStart = atStart && hour.getValue() == startHour;
        minute.setMinValue(atStart ? startMin : 0);
    }

    /** month counts from 0, as Calendar does. */
    public void setPicker(int year, int month, int day, int h, int m) {
        // the start limits of the old position must not hold back the new one
        this.month.setMinValue(1);
        this.day.setMinValue(1);
        this.hour.setMinValue(0);
        this.minute.setMinValue(0);
        this.year.setValue(year);
        this.month.setValue(month + 1);
        limitDays();
        this.day.setValue(day);
        this.hour.setValue(h);
        this.minute.setValue(m);
        limitDays();
    }

    public void setStartYear(int startYear) {
        year.setMinValue(startYear);
        limitDays();
    }

    /** 0: only the start year bounds the wheels; otherwise the whole start moment does. */
    public void setIsAfter(int isAfter) {
        this.isAfter = isAfter;
        limitDays();
    }

    /** startMonth counts from 0, as Calendar does. */
    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
        limitDays();
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
        limitDays();
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
        limitDays();
    }

    public void setStarMin(int startMin) {
        this.startMin = startMin;
        limitDays();
    }

    public void setEndYear(int endYear) {
        year.setMaxValue(endYear);
        limitDays();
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

    /** Writes 年, 月, 日, 时, 分 after the numbers on the wheels. */
    public void setLabel() {
        String[] labels = {"年", "月", "日", "时", "分"};
        NumberPicker[] pickers = {year, month, day, hour, minute};
        for (int i = 0; i < pickers.length; i++) {
            final String label = labels[i];
            pickers[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
    }

    public int getNewYear() {
        return year.getValue();
    }

    /** Counts from 1, as the wheel shows it. */
    public int getNewMounth() {
        return month.getValue();
    }

    public int getNewDay() {
        return day.getValue();
    }

    public String getTime() {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year.getValue(), month.getValue(),
                day.getValue(), hour.getValue(), minute.getValue());
    }

    /** Hears each turn of a wheel; month counts from 1. */
    public interface OnTimeListener {
        void onTimeSelect(int year, int month, int day);
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }
}
