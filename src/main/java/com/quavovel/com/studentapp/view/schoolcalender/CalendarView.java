/*
 * Builds a fixed grid once in the constructor: a header row and six rows of seven TextViews,
 * stored in cells in row-major order. draw repaints every cell from the current month and from the
 * state in DayManager, which holds the selected day and the normal and abnormal day sets. It runs
 * again after setCalendar and after each tap. Each day cell's tag holds its day of month; select
 * stores that in DayManager, redraws, and hands the listener a Date in the shown month.
 */
package com.quavovel.com.studentapp.view.schoolcalender;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar: a row of week-day names (Sunday first) and six rows of day cells for the month
 * of the Calendar given to setCalendar. Each day is drawn with the marks of DayManager (normal
 * days blue, abnormal days orange, the selected day circled); tapping a day selects it and tells
 * the OnSelectChangeListener the date.
 */
public class CalendarView extends LinearLayout {

    public interface OnSelectChangeListener {
        void selectChange(CalendarView view, Date date);
    }

    /**
     * Header labels in Sunday-first order, matching the offset that draw computes.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int NORMAL = Color.parseColor("#0994ED");
    private static final int ABNORMAL = Color.parseColor("#F5A623");

    private OnSelectChangeListener listener;
    /**
     * Only the year and month are used for drawing. The day field supplies the constructor's
     * default selection, and select overrides it on a clone.
     */
    private Calendar month = Calendar.getInstance();
    /**
     * Six rows of seven cells fit any month: at most 6 leading blanks plus 31 days is 37 cells.
     */
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = row();
        for (String w : WEEK) {
            head.addView(cell(w));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final TextView day = cell("");
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank cells have a null tag and are not clickable, so only cells showing
                        // a real day reach select.
                        Object tag = v.getTag();
                        if (tag instanceof Integer) {
                            select((Integer) tag);
                        }
                    }
                });
                cells[r * 7 + c] = day;
                line.addView(day);
            }
        }
        // A negative value from DayManager is treated as no selection, and today's day of month is
        // selected instead, since month starts as the current date.
        if (DayManager.getSelect() < 0) {
            DayManager.setSelect(month.get(Calendar.DAY_OF_MONTH));
        }
        draw();
    }

    private LinearLayout row() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so cells come out shorter on denser screens.
        t.setPadding(0, 16, 0, 16);
        // Zero width with weight 1 shares each row equally among its seven cells.
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return t;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the month of calendar with the current marks of DayManager. */
    public void setCalendar(Calendar calendar) {
        // Cloned so later changes to the caller's Calendar don't move the shown month. The
        // selection in DayManager is not reset, so the same day number stays circled in the new
        // month if that month has it.
        month = (Calendar) calendar.clone();
        draw();
    }

    private void select(int day) {
        DayManager.setSelect(day);
        draw();
        if (listener != null) {
            // Works on a clone so month keeps its own day field; a tap on 14 while March is shown
            // gives the listener 14 March at month's time of day.
            Calendar c = (Calendar) month.clone();
            c.set(Calendar.DAY_OF_MONTH, day);
            listener.selectChange(this, c.getTime());
        }
    }

    private void draw() {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Leading blank cells: DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday
        // (4) has offset 3 and day 1 lands in cells[3].
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView t = cells[i];
            // Maps a cell index to a day. Cells before the offset or past the month's last day
            // become blank, untagged and unclickable.
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                t.setText("");
                t.setTag(null);
                t.setBackground(null);
                t.setClickable(false);
                continue;
            }
            t.setText(String.valueOf(day));
            t.setTag(day);
            t.setClickable(true);
            // A day in both sets is drawn with NORMAL, and days in neither set are dark grey.
            int color = DayManager.normalDays.contains(day) ? NORMAL : DayManager.abnormalDays.contains(day) ? ABNORMAL : Color.DKGRAY;
            t.setTextColor(color);
            if (day == DayManager.getSelect()) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                // The ring takes the day's text colour; its 3 px stroke is not scaled by density.
                ring.setStroke(3, color);
                t.setBackground(ring);
            } else {
                t.setBackground(null);
            }
        }
    }
}
