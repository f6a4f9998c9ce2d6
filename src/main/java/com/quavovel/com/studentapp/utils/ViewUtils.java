/*
 * Static helpers for the screens: showing and hiding the soft keyboard, measuring a view, marquee
 * text, a five-click gate, and bottom pickers built on the pickerview library. Each picker helper
 * builds its picker and sets its initial position. It then wires a listener that passes the chosen
 * index, formatted time, or date and half-day to the caller's callback, and shows the picker.
 * isMsgClick keeps its count in static fields, so every caller in the process shares one counter.
 */
package com.quavovel.com.studentapp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * View helpers shared by the screens.
 */
public class ViewUtils {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftInputMethod(Activity activity) {
        // When nothing in the activity has focus this is null, and the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The height the view wants when it may be as tall as it likes. */
    public static int getViewMeasuredHeight(View view) {
        // With both specs UNSPECIFIED the size 0 is ignored, and the view reports the size it
        // wants with no parent limit. This runs a real measure pass, which overwrites the view's
        // previous measured size.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        return view.getMeasuredHeight();
    }

    /**
     * Wheel pickers call this with a null view and the picked index into the shown list.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    /** date is "yyyy-MM-dd"; postion 0 is 上午 (morning), 1 下午 (afternoon). */
    public interface TimerPickerAPCallBack {
        void onTimeSelect(String date, int postion);
    }

    public static void showInput(EditText editText, Activity activity) {
        // The view is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus, and the keyboard would then have no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /** Lets a text that is too long for its line run along it. */
    public static void setTextMarquee(TextView textView) {
        // A marquee only scrolls on a single line and while the view is selected. -1 repeats it
        // without end.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    public static CustomDialog getCustomDialog(Activity activity) {
        return new CustomDialog(activity);
    }

    /**
     * The time the current three-second window opened and the clicks counted in it. These are
     * shared by every caller.
     */
    private static long firstMsgClick;
    private static int msgClicks;

    /** True on the fifth click within three seconds (the gate of a hidden entry). */
    public static boolean isMsgClick() {
        long now = System.currentTimeMillis();
        // A click more than 3000 ms after the window opened starts a new window at this click. For
        // clicks at 0, 1, 2, 2.5 and 2.9 s, the fifth returns true; if the fifth came at 3.1 s it
        // would open a new window with a count of 1.
        if (now - firstMsgClick > 3000) {
            firstMsgClick = now;
            msgClicks = 0;
        }
        if (++msgClicks >= 5) {
            // Both values are cleared after a success, so the next click always opens a fresh
            // window.
            msgClicks = 0;
            firstMsgClick = 0;
            return true;
        }
        return false;
    }

    /** A wheel of options at the bottom of the screen; confirming reports the picked position. */
    public static void alertBottomWheelOption(Activity activity, ArrayList<String> list, OnWheelViewClick click) {
        alertBottomWheelOption(activity, list, 0, click);
    }

    public static void alertBottomWheelOption(Activity activity, ArrayList<String> list, int selected, final OnWheelViewClick click) {
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        // Null second and third lists leave a single wheel. selected must be a valid index into
        // list.
        picker.setPicker(list, null, null, false);
        picker.setSelectOptions(selected);
        picker.setCyclic(false);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                click.onClick(null, options1);
            }
        });
        picker.show();
    }

    /** The same wheel, opened at the entry equal to current. */
    public static void alertBottomWheelNum(Activity activity, ArrayList<String> list, String current, OnWheelViewClick click) {
        // indexOf gives -1 when current is not in the list, and max clamps that to 0. For example,
        // "7" in ["5","6","7"] opens at 2, and "9" opens at 0.
        alertBottomWheelOption(activity, list, Math.max(0, list.indexOf(current)), click);
    }

    /** A time picker of the given type; the picked time reaches the callback written with pattern. */
    public static void alertTimerPicker(Activity activity, TimePickerView.Type type, final String pattern, final TimerPickerCallBack callBack) {
        TimePickerView picker = new TimePickerView(activity, type);
        // The wheels open at the current date and time.
        picker.setTime(new Date());
        picker.setCyclic(false);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // An invalid pattern makes the SimpleDateFormat constructor throw
                // IllegalArgumentException here, when the user picks, not when the picker opens.
                callBack.onTimeSelect(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
            }
        });
        picker.show();
    }

    /** A day and half-day (上午/下午) picker. */
    public static void alertTimerPickers(Activity activity, final TimerPickerAPCallBack callBack) {
        final BasePickerView picker = new BasePickerView(activity);
        ViewGroup container = (ViewGroup) picker.findViewById(R.id.content_container);
        // The time layout is inflated into the base picker's content container. The timepicker and
        // button ids looked up next come from it.
        LayoutInflater.from(activity).inflate(R.layout.pickerview_time, container);
        LinearLayout wheels = (LinearLayout) picker.findViewById(R.id.timepicker);
        final WheelTime wheelTime = new WheelTime(wheels, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar now = Calendar.getInstance();
        // The date wheels open at today. Calendar.MONTH is passed as is, zero-based, and hour and
        // minute are 0 because this type shows no time wheels.
        wheelTime.setPicker(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0);
        final NumberPicker halfDay = new NumberPicker(activity);
        halfDay.setMinValue(0);
        halfDay.setMaxValue(1);
        halfDay.setDisplayedValues(new String[]{"上午", "下午"});
        // The half-day wheel is appended as one more column with weight 1, so it shares the row's
        // width with the date wheels.
        wheels.addView(halfDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        picker.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                // Only the text before the first space of WheelTime's time string is kept,
                // dropping any time part. halfDay gives 0 or 1.
                callBack.onTimeSelect(wheelTime.getTime().split(" ")[0], halfDay.getValue());
            }
        });
        picker.show();
    }
}
