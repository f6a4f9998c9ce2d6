/*
 * Builds a picker dialog on BasePickerView with two modes, switched by two option rows: mode 0
 * hides the year-month wheel and its extra row, and mode 1 shows them. The constructor inflates
 * the layout, wires every listener and sets up a WheelTime in YEAR_MONTH form. The setRange,
 * setTime, setCyclic and setTextSize methods forward to that wheel, so they rely on the
 * constructor having run. The type and isAll fields are changed by the click handlers and the
 * wheel callback, and onClick reads them on submit to choose between onTimeAll with a checkbox
 * flag and onTimeSelect with a parsed Date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 年月
 * Time Picker
 */
public class TimeBtnAllView extends BasePickerView implements View.OnClickListener {
    /**
     * These tags are set on the submit and cancel buttons, and onClick compares a clicked view's
     * tag against them to route the click.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnSubmit, btnCancel;
    /**
     * Mode flag: the first row sets 0 and the second row sets 1. The constructor accepts any int,
     * and any nonzero value lays out and submits like mode 1.
     */
    private int type;
    private View timepickerview;
    private LinearLayout line_pick_btnone;
    private CheckBox cbGraduate;
    private TextView tv_pick_all;
    private ImageView iv_btn_one, iv_btn_two;
    WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;
    /**
     * True while the "all" text is selected. Tapping it sets this flag, and any wheel change
     * clears it. When it is true, submit reports onTimeAll even in mode 1.
     */
    private boolean isAll;

    public TimeBtnAllView(Context context, int type, int endYear, int year, int month, boolean isAll) {
        super(context);
        this.isAll = isAll;
        this.type = type;
        LayoutInflater.from(context)
                .inflate(R.layout.pickerview_timebtn_all, contentContainer);
        //顶部标题
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        timepickerview=findViewById(R.id.timepicker);
        line_pick_btnone= (LinearLayout) findViewById(R.id.line_pick_btnone);
        cbGraduate= (CheckBox) findViewById(R.id.cb_graduate);
        tv_pick_all= (TextView) findViewById(R.id.tv_pick_all);
        iv_btn_one= (ImageView) findViewById(R.id.iv_btn_one);
        iv_btn_two= (ImageView) findViewById(R.id.iv_btn_two);
        // The starting look comes from the type argument, and every value other than 0 takes the
        // else branch.
        if (this.type==0){
            iv_btn_one.setImageResource(R.mipmap.cb_select);
            iv_btn_two.setImageResource(R.mipmap.cb_normal);
            timepickerview.setVisibility(View.GONE);
            line_pick_btnone.setVisibility(View.GONE);
        }else{
            iv_btn_two.setImageResource(R.mipmap.cb_select);
            iv_btn_one.setImageResource(R.mipmap.cb_normal);
            timepickerview.setVisibility(View.VISIBLE);
            line_pick_btnone.setVisibility(View.VISIBLE);
        }
        // Both row handlers repeat the constructor's two branches, so the images, the visibility
        // and type stay in step.
        findViewById(R.id.line_btn_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeBtnAllView.this.type=0;
                iv_btn_one.setImageResource(R.mipmap.cb_select);
                iv_btn_two.setImageResource(R.mipmap.cb_normal);
                timepickerview.setVisibility(View.GONE);
                line_pick_btnone.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.line_btn_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeBtnAllView.this.type=1;
                iv_btn_two.setImageResource(R.mipmap.cb_select);
                iv_btn_one.setImageResource(R.mipmap.cb_normal);
                timepickerview.setVisibility(View.VISIBLE);
                line_pick_btnone.setVisibility(View.VISIBLE);
            }
        });

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        wheelTime = new WheelTime(timepickerview,  TimePickerView.Type.YEAR_MONTH);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis()); // 当前时间
        int yearcurrent = c.get(Calendar.YEAR);
        int monthcurrent = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int h = c.get(Calendar.HOUR_OF_DAY);
        c.get(Calendar.MINUTE);
        // The current 0-based month is passed as the start month only when the preselected year is
        // the current year; otherwise 11 is passed. For example, in March with year equal to the
        // current year, this calls setRange(2, 2000, 2, endYear).
        if (year == yearcurrent) {
            setRange(2, 2000, monthcurrent, endYear);
        } else {
            setRange(2, 2000, 11, endYear);
        }
        // month is 1-based here, the wheel expects 0-based
        wheelTime.setPicker(year, month - 1, day, h, 0);
        // The darker text and the commonthree background match what the tap handler below applies,
        // so the starting look agrees with isAll.
        if (this.isAll){
            tv_pick_all.setTextColor(Color.parseColor("#333333"));
            tv_pick_all.setBackgroundResource(R.drawable.btn_shap_commonthree);
        }else{
            tv_pick_all.setTextColor(Color.parseColor("#999999"));
            tv_pick_all.setBackgroundResource(R.drawable.btn_shap_common);
        }
        // Any wheel selection deselects "all", so a later submit in mode 1 parses the wheel into a
        // Date.
        wheelTime.setOnTimeListener(new WheelTime.OnTimeListener() {
            @Override
            public void onTimeSelect(int startYear, int startMonth, int startDay) {
                TimeBtnAllView.this.isAll=false;
                tv_pick_all.setBackgroundResource(R.drawable.btn_shap_common);
                tv_pick_all.setTextColor(Color.parseColor("#999999"));
            }
        });
        tv_pick_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_pick_all.setBackgroundResource(R.drawable.btn_shap_commonthree);
                tv_pick_all.setTextColor(Color.parseColor("#333333"));
                TimeBtnAllView.this.isAll=true;
            }
        });
        // setLabel runs last, after the range and the picker values are set.
        wheelTime.setLabel();
    }

    /**
     * Start month, day, hour and minute come from the current clock, not from arguments. Calling
     * this after construction replaces the start month the constructor chose.
     */
    public void setRange(int isAfter, int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
        wheelTime.setIsAfter(isAfter);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis()); // 当前时间
        int month=   c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        wheelTime.setStartMonth(month);
        wheelTime.setStartDay(day);
        wheelTime.setStartHour(h);
        wheelTime.setStarMin(m);
    }

    /**
     * The constructor uses this overload. It leaves the start day, hour and minute as they were.
     */
    public void setRange(int isAfter, int startYear, int startMonth, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setStartMonth(startMonth);
        wheelTime.setEndYear(endYear);
        wheelTime.setIsAfter(isAfter);

    }

    /**
     * Sets every start field explicitly, using the same 0-based month as the other overloads.
     */
    public void setRange(int isAfter, int startYear, int startMonth,
                         int startDay, int endYear, int h, int m) {
        wheelTime.setStartYear(startYear);
        wheelTime.setStartMonth(startMonth);
        wheelTime.setStartDay(startDay);
        wheelTime.setEndYear(endYear);
        wheelTime.setStartHour(h);
        wheelTime.setStarMin(m);
        wheelTime.setIsAfter(isAfter);
    }


    /**
     * 设置选中时间
     */
    public void setTime(Date date) {
        // A null date selects the current time. Calendar.MONTH is 0-based and is passed on
        // unchanged, unlike the constructor, which subtracts 1 from its month argument.
        int year, month, day, hours, minute;
        Calendar calendar = Calendar.getInstance();

        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(float textSize) {
        wheelTime.setTextSize(textSize);
    }

    @Override
    public void onClick(View v) {
        // Both buttons get String tags in the constructor, so this cast holds for them.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (timeSelectListener != null) {
                try {
                    // Submit reports onTimeAll(type, 1 if the checkbox is checked, else 0). For
                    // example, type 1 with isAll true and the checkbox unchecked gives
                    // onTimeAll(1, 0).
                    if (isAll || this.type==0) {
                        boolean isselect=cbGraduate.isChecked();
                        timeSelectListener.onTimeAll(this.type,isselect?1:0);
                    }else{
                        // The wheel's text is parsed with WheelTime.dateFormat. If parsing fails,
                        // the stack trace is printed, the listener is not called, and the dialog
                        // still closes.
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        timeSelectListener.onTimeSelect(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Submit closes the dialog whether or not a listener was set.
            dismiss();
            return;
        }
    }

    /**
     * onTimeSelect receives the wheel date, and onTimeAll receives the mode and the checkbox state
     * as 0 or 1.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
        void onTimeAll(int type,int isGraduate);
    }

    /**
     * A null listener is allowed. Submit then only closes the dialog.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }
}
