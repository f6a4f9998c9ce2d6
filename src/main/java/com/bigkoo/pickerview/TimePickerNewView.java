/*
 * Presents a date picker dialog that works in one of two modes: a day mode, where the user edits a
 * start date and an end date on one year-month-day wheel, and a month mode with a single
 * year-month wheel. The constructors inflate the layout, seed the start, end and month fields from
 * the caller's values, label the date tabs, wire the tab listeners, and then build the wheel
 * through initWheelTime. Wheel scrolls flow back through the WheelTime listener into the fields
 * and labels, and editingStart chooses which end of the range is written. On submit, onClick
 * reports the all choice, the day range or the month to OnTimeSelectListener, then dismisses.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Extends BasePickerView, whose contentContainer receives the inflated layout. It also serves as
 * the click listener for the submit and cancel buttons, which it tells apart by their tags.
 */
public class TimePickerNewView
  extends BasePickerView
  implements View.OnClickListener
{
  /**
   * These tags are set on the buttons in the constructors. onClick compares a view's tag with
   * TAG_CANCEL and treats any other tag as submit.
   */
  private static final String TAG_CANCEL = "cancel";
  private static final String TAG_SUBMIT = "submit";
  private View btnCancel;
  private View btnSubmit;
  private Context context;
  /**
   * Holds the wheels. It must be looked up before initWheelTime runs, because every WheelTime is
   * built on it.
   */
  private View timepickerview = null;
  private OnTimeSelectListener timeSelectListener;
  private TextView tvTitle;
  /**
   * initWheelTime replaces this with a new instance each time it runs, so a mode toggle always
   * gets a fresh wheel.
   */
  WheelTime wheelTime;
  /**
   * True means day mode with start and end dates; false means month mode. The mode tab flips it.
   */
  private boolean isType;
  private TextView tv_pick_type;
  private TextView tv_pick_all;
  /**
   * When true, submit reports onTimeAll instead of any date, whichever mode is shown.
   */
  private boolean isAll = false;
  private TextView tv_pick_time;
  private TextView tv_pick_starttime;
  private TextView tv_pick_starttime_line;
  private TextView tv_pick_endtime;
  private TextView tv_pick_endtime_line;
  private LinearLayout line_pick_time;
  private LinearLayout line_pick_two;
  private LinearLayout line_pick_twoline;
  /**
   * Chooses which end of the day range the tabs highlight and the wheel writes to.
   */
  private boolean editingStart = true;
  /**
   * syear and smonth hold the month-mode result. Months in all these fields are treated as
   * 1-based: they are shown as is and passed to setPicker minus one.
   */
  private int syear;
  private int smonth;
  /**
   * ssyear, ssmonth and sday hold the day-mode start date, and eyear, emonth and eday hold the end
   * date. An eday of 0 means the caller gave no end date.
   */
  private int ssyear;
  private int ssmonth;
  private int sday;
  private int eyear;
  private int emonth;
  private int eday;
  /**
   * These hold the caller's initial year, month and day. Month mode reopens its wheel at ayearold
   * and amonthold.
   */
  private int ayearold;
  private int amonthold;
  private int aoldday;
  private int aendyear;
  
  /**
   * Builds the picker with tv_pick_all made invisible and isAll left false. When eday is 0, the
   * start and end labels keep their layout text instead of formatted dates.
   */
  public TimePickerNewView(Context context, boolean isType, int aendyear, int ayearold, int amonthold, int aoldaday, int eyear, int emonth, int eday) {
    super(context);
    this.context = context;
    this.isType = isType;
    View view = LayoutInflater.from(context).inflate(R.layout.pickerview_time_order, this.contentContainer);
    this.tv_pick_type = ((TextView)view.findViewById(R.id.tv_pick_type));
    this.tv_pick_all = ((TextView)view.findViewById(R.id.tv_pick_all));
    this.tv_pick_all.setVisibility(View.INVISIBLE);
    this.tv_pick_time = ((TextView)view.findViewById(R.id.tv_pick_time));
    this.tv_pick_starttime = ((TextView)view.findViewById(R.id.tv_pick_starttime));
    this.tv_pick_starttime_line = ((TextView)view.findViewById(R.id.tv_pick_starttime_line));
    this.tv_pick_endtime = ((TextView)view.findViewById(R.id.tv_pick_endtime));
    this.tv_pick_endtime_line = ((TextView)view.findViewById(R.id.tv_pick_endtime_line));
    this.line_pick_time = ((LinearLayout)view.findViewById(R.id.line_pick_time));
    this.line_pick_two = ((LinearLayout)view.findViewById(R.id.line_pick_two));
    this.line_pick_twoline = ((LinearLayout)view.findViewById(R.id.line_pick_twoline));
    
    // initTime sets the mode label and shows either the month row or the start/end rows. It needs
    // the views looked up just above, so it must run after them.
    initTime(this.isType);
    
    this.aendyear = aendyear;
    this.ayearold = ayearold;
    // Start and end both begin at the caller's initial date. Day mode then overwrites the end with
    // the given eyear, emonth and eday.
    this.ssyear = ayearold;
    this.eyear = ayearold;
    this.amonthold = amonthold;
    this.ssmonth = amonthold;
    this.emonth = amonthold;
    this.aoldday = aoldaday;
    this.sday = aoldaday;
    if (this.isType) {
      this.ssyear = ayearold;
      this.ssmonth = amonthold;
      this.sday = aoldaday;
      
      this.eyear = eyear;
      this.emonth = emonth;
      this.eday = eday;
      // Dates are written as year-MM-dd with zero padding. For example, month 3 and day 7 become
      // 03 and 07, while month 11 stays 11.
      if (this.eday != 0)
      {
        String m1 = "";String d1 = "";
        if (amonthold < 10) {
          m1 = "0" + this.ssmonth;
        } else
          m1 = this.ssmonth + "";
        if (this.sday < 10) {
          d1 = "0" + this.sday;
        } else {
          d1 = this.sday + "";
        }
        this.tv_pick_starttime.setText(this.ssyear + "-" + m1 + "-" + d1);
        String month = "";String day = "";
        if (this.emonth < 10) {
          month = "0" + this.emonth;
        } else
          month = this.emonth + "";
        if (this.eday < 10) {
          day = "0" + this.eday;
        } else {
          day = this.eday + "";
        }
        this.tv_pick_endtime.setText(this.eyear + "-" + month + "-" + day);
      }
    }
    // The month-mode fields and label are set in both modes, so switching to month mode later
    // starts from the initial year and month.
    this.syear = ayearold;
    this.smonth = amonthold;
    String month = "";
    if (amonthold < 10) {
      month = "0" + this.smonth;
    } else
      month = this.smonth + "";
    this.tv_pick_time.setText(this.syear + "-" + month);
    // editingStart starts true, so the start-date tab is highlighted first.
    this.initstatrEnd();
    
    // The start tab switches to editing the start and moves the wheel to the stored start date. It
    // converts the 1-based month to the 0-based one that setPicker takes.
    this.tv_pick_starttime.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TimePickerNewView.this.editingStart = true;
        TimePickerNewView.this.initstatrEnd();
        TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.ssyear, TimePickerNewView.this.ssmonth - 1, TimePickerNewView.this.sday, 0, 0);
        if ("开始时间".equals(TimePickerNewView.this.tv_pick_starttime.getText().toString().trim())) {}
      }
    });
    // The end tab switches to editing the end. With no end date yet (eday is 0), the wheel shows
    // the start date instead.
    this.tv_pick_endtime.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        TimePickerNewView.this.editingStart = false;
        TimePickerNewView.this.initstatrEnd();
        if ((TimePickerNewView.this.editingStart) || (TimePickerNewView.this.eday == 0)) {
          TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.ssyear, TimePickerNewView.this.ssmonth - 1, TimePickerNewView.this.sday, 0, 0);
        }
        else
        {
          TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.eyear, TimePickerNewView.this.emonth - 1, TimePickerNewView.this.eday, 0, 0);
        }
        // When the end label's text equals this fixed string, the end date is copied from the
        // wheel's current values and written to the label. An untouched end therefore takes the
        // date the wheel shows.
        if ("结束时间".equals(TimePickerNewView.this.tv_pick_endtime.getText().toString().trim())) {
          TimePickerNewView.this.eyear = TimePickerNewView.this.wheelTime.getNewYear();
          TimePickerNewView.this.emonth = TimePickerNewView.this.wheelTime.getNewMounth();
          TimePickerNewView.this.eday = TimePickerNewView.this.wheelTime.getNewDay();
          String month = "";String day = "";
          if (TimePickerNewView.this.emonth < 10) {
            month = "0" + TimePickerNewView.this.emonth;
          } else
            month = TimePickerNewView.this.emonth + "";
          if (TimePickerNewView.this.eday < 10) {
            day = "0" + TimePickerNewView.this.eday;
          } else {
            day = TimePickerNewView.this.eday + "";
          }
          TimePickerNewView.this.tv_pick_endtime.setText(TimePickerNewView.this.eyear + "-" + month + "-" + day);
        }
      }
    });
    // The dark color (333333) marks the active tab and the light one (999999) the inactive tab.
    this.tv_pick_type.setTextColor(Color.parseColor("#333333"));
    this.tv_pick_all.setTextColor(Color.parseColor("#999999"));
    // The mode tab clears the all choice, flips between day and month mode, relabels, and rebuilds
    // the wheel for the new mode.
    this.tv_pick_type.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        TimePickerNewView.this.tv_pick_type.setTextColor(Color.parseColor("#333333"));
        TimePickerNewView.this.tv_pick_all.setTextColor(Color.parseColor("#999999"));
        TimePickerNewView.this.isAll = false;
        TimePickerNewView.this.isType = !TimePickerNewView.this.isType;
        TimePickerNewView.this.initTime(TimePickerNewView.this.isType);
        TimePickerNewView.this.initWheelTime();
      }
    });
    // The all tab only sets isAll and swaps the colors. The wheel and dates stay as they are, and
    // submit then reports onTimeAll.
    this.tv_pick_all.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        TimePickerNewView.this.tv_pick_type.setTextColor(Color.parseColor("#999999"));
        TimePickerNewView.this.tv_pick_all.setTextColor(Color.parseColor("#333333"));
        TimePickerNewView.this.isAll = true;
      }
    });
    
    // Both buttons route to this class's onClick, which tells them apart by tag.
    this.btnSubmit = findViewById(R.id.btnSubmit);
    this.btnSubmit.setTag(TAG_SUBMIT);
    this.btnCancel = findViewById(R.id.btnCancel);
    this.btnCancel.setTag(TAG_CANCEL);
    this.btnSubmit.setOnClickListener(this);
    this.btnCancel.setOnClickListener(this);
    this.tvTitle = ((TextView)findViewById(R.id.tvTitle));
    
    // timepickerview must be found before initWheelTime, which builds the wheel on it.
    this.timepickerview = findViewById(R.id.timepicker);
    initWheelTime();
  }
  
 
  
  /**
   * Does the same setup as the other constructor, but keeps tv_pick_all visible and takes the
   * initial all choice from the caller. The tab colors then follow isAll.
   */
  public TimePickerNewView(Context context, boolean isTime, int aendyear, int ayearold, int amonthold, int aoldday, int eyear, int emonth, int eday, boolean isAll)
  {
    super(context);
    this.context = context;
    this.isType = isTime;
    this.isAll = isAll;
    View view = LayoutInflater.from(context).inflate(R.layout.pickerview_time_order, this.contentContainer);
    this.tv_pick_type = ((TextView)view.findViewById(R.id.tv_pick_type));
    this.tv_pick_all = ((TextView)view.findViewById(R.id.tv_pick_all));
    this.tv_pick_time = ((TextView)view.findViewById(R.id.tv_pick_time));
    this.tv_pick_starttime = ((TextView)view.findViewById(R.id.tv_pick_starttime));
    this.tv_pick_starttime_line = ((TextView)view.findViewById(R.id.tv_pick_starttime_line));
    this.tv_pick_endtime = ((TextView)view.findViewById(R.id.tv_pick_endtime));
    this.tv_pick_endtime_line = ((TextView)view.findViewById(R.id.tv_pick_endtime_line));
    this.line_pick_time = ((LinearLayout)view.findViewById(R.id.line_pick_time));
    this.line_pick_two = ((LinearLayout)view.findViewById(R.id.line_pick_two));
    this.line_pick_twoline = ((LinearLayout)view.findViewById(R.id.line_pick_twoline));
    
    initTime(this.isType);
    
    this.aendyear = aendyear;
    this.ayearold = ayearold;
    this.ssyear = ayearold;
    this.eyear = ayearold;
    this.amonthold = amonthold;
    this.ssmonth = amonthold;
    this.emonth = amonthold;
    this.aoldday = aoldday;
    this.sday = aoldday;
    if (this.isType) {
      this.ssyear = ayearold;
      this.ssmonth = amonthold;
      this.sday = aoldday;
      
      this.eyear = eyear;
      this.emonth = emonth;
      this.eday = eday;
      if (this.eday != 0)
      {
        String m1 = "";String d1 = "";
        if (amonthold < 10) {
          m1 = "0" + this.ssmonth;
        } else
          m1 = this.ssmonth + "";
        if (this.sday < 10) {
          d1 = "0" + this.sday;
        } else {
          d1 = this.sday + "";
        }
        this.tv_pick_starttime.setText(this.ssyear + "-" + m1 + "-" + d1);
        String month = "";String day = "";
        if (this.emonth < 10) {
          month = "0" + this.emonth;
        } else
          month = this.emonth + "";
        if (this.eday < 10) {
          day = "0" + this.eday;
        } else {
          day = this.eday + "";
        }
        this.tv_pick_endtime.setText(this.eyear + "-" + month + "-" + day);
      }
    }
    this.syear = ayearold;
    this.smonth = amonthold;
    String month = "";
    if (amonthold < 10) {
      month = "0" + this.smonth;
    } else
      month = this.smonth + "";
    this.tv_pick_time.setText(this.syear + "-" + month);
    // editingStart is still true here, so the start tab is highlighted first.
    this.initstatrEnd();
    
    this.tv_pick_starttime.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TimePickerNewView.this.editingStart = true;
        TimePickerNewView.this.initstatrEnd();
        TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.ssyear, TimePickerNewView.this.ssmonth - 1, TimePickerNewView.this.sday, 0, 0);
        if ("开始时间".equals(TimePickerNewView.this.tv_pick_starttime.getText().toString().trim())) {}
      }
    });
    this.tv_pick_endtime.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        TimePickerNewView.this.editingStart = false;
        TimePickerNewView.this.initstatrEnd();
        if ((TimePickerNewView.this.editingStart) || (TimePickerNewView.this.eday == 0)) {
          TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.ssyear, TimePickerNewView.this.ssmonth - 1, TimePickerNewView.this.sday, 0, 0);
        }
        else
        {
          TimePickerNewView.this.wheelTime.setPicker(TimePickerNewView.this.eyear, TimePickerNewView.this.emonth - 1, TimePickerNewView.this.eday, 0, 0);
        }
        if ("结束时间".equals(TimePickerNewView.this.tv_pick_endtime.getText().toString().trim())) {
          TimePickerNewView.this.eyear = TimePickerNewView.this.wheelTime.getNewYear();
          TimePickerNewView.this.emonth = TimePickerNewView.this.wheelTime.getNewMounth();
          TimePickerNewView.this.eday = TimePickerNewView.this.wheelTime.getNewDay();
          String month = "";String day = "";
          if (TimePickerNewView.this.emonth < 10) {
            month = "0" + TimePickerNewView.this.emonth;
          } else
            month = TimePickerNewView.this.emonth + "";
          if (TimePickerNewView.this.eday < 10) {
            day = "0" + TimePickerNewView.this.eday;
          } else {
            day = TimePickerNewView.this.eday + "";
          }
          TimePickerNewView.this.tv_pick_endtime.setText(TimePickerNewView.this.eyear + "-" + month + "-" + day);
        }
      }
    });
    if (this.isAll) {
      this.tv_pick_type.setTextColor(Color.parseColor("#999999"));
      this.tv_pick_all.setTextColor(Color.parseColor("#333333"));
    } else {
      this.tv_pick_type.setTextColor(Color.parseColor("#333333"));
      this.tv_pick_all.setTextColor(Color.parseColor("#999999"));
    }
    // With the all choice active, the first tap on the mode tab only clears it and restores the
    // colors, without changing mode. A tap when the all choice is off flips between day and month
    // mode and rebuilds the wheel.
    this.tv_pick_type.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        if (TimePickerNewView.this.isAll) {
          TimePickerNewView.this.isAll = false;
          TimePickerNewView.this.tv_pick_type.setTextColor(Color.parseColor("#333333"));
          TimePickerNewView.this.tv_pick_all.setTextColor(Color.parseColor("#999999"));
        }
        else
        {
          TimePickerNewView.this.isType = !TimePickerNewView.this.isType;
          TimePickerNewView.this.initTime(TimePickerNewView.this.isType);
          TimePickerNewView.this.initWheelTime();
        }
      }
    });
    this.tv_pick_all.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        TimePickerNewView.this.tv_pick_type.setTextColor(Color.parseColor("#999999"));
        TimePickerNewView.this.tv_pick_all.setTextColor(Color.parseColor("#333333"));
        TimePickerNewView.this.isAll = true;
      }
    });
    
    this.btnSubmit = findViewById(R.id.btnSubmit);
    this.btnSubmit.setTag(TAG_SUBMIT);
    this.btnCancel = findViewById(R.id.btnCancel);
    this.btnCancel.setTag(TAG_CANCEL);
    this.btnSubmit.setOnClickListener(this);
    this.btnCancel.setOnClickListener(this);
    this.tvTitle = ((TextView)findViewById(R.id.tvTitle));
    
    this.timepickerview = findViewById(R.id.timepicker);
    initWheelTime();
  }
  
  /**
   * Builds a fresh WheelTime on timepickerview for the current mode and registers the listener
   * that copies wheel changes into fields and labels. Settings given earlier through setRange,
   * setCyclic or setTextSize went to the previous instance and are not re-applied here.
   */
  private void initWheelTime() {
    if (this.isType) {
      this.wheelTime = new WheelTime(this.timepickerview, TimePickerView.Type.YEAR_MONTH_DAY);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      // The current hour is passed to setPicker even though this wheel type is year-month-day.
      // Minutes are passed as 0.
      int curHour = calendar.get(Calendar.HOUR_OF_DAY);
      // Positions the wheel on whichever end is being edited and refreshes only that end's label.
      if (this.editingStart) {
        this.wheelTime.setPicker(this.ssyear, this.ssmonth - 1, this.sday, curHour, 0);
        String m1 = "";String d1 = "";
        if (this.ssmonth < 10) {
          m1 = "0" + this.ssmonth;
        } else
          m1 = this.ssmonth + "";
        if (this.sday < 10) {
          d1 = "0" + this.sday;
        } else
          d1 = this.sday + "";
        this.tv_pick_starttime.setText(this.ssyear + "-" + m1 + "-" + d1);
      } else {
        this.wheelTime.setPicker(this.eyear, this.emonth - 1, this.eday, curHour, 0);
        String month = "";String day = "";
        if (this.emonth < 10) {
          month = "0" + this.emonth;
        } else
          month = this.emonth + "";
        if (this.eday < 10) {
          day = "0" + this.eday;
        } else
          day = this.eday + "";
        this.tv_pick_endtime.setText(this.eyear + "-" + month + "-" + day);
      }
      this.wheelTime.setOnTimeListener(new WheelTime.OnTimeListener()
      {
        // month and day are stored in the fields as they arrive and shown padded to two digits.
        // For example, month 9 and day 12 give the label text 09 and 12.
        public void onTimeSelect(int year, int month, int day)
        {
          String newm = "";
          if (month < 10) {
            newm = "0" + month;
          } else {
            newm = month + "";
          }
          String newd = "";
          if (day < 10) {
            newd = "0" + day;
          } else {
            newd = day + "";
          }
          if (TextUtils.isEmpty(newd)) {
            if (TimePickerNewView.this.sday < 10) {
              newd = "0" + TimePickerNewView.this.sday;
            } else
              newd = TimePickerNewView.this.sday + "";
          }
          // editingStart picks which end of the range the wheel edits: true writes the start fields
          // and label, false the end ones.
          if (TimePickerNewView.this.editingStart) {
            TimePickerNewView.this.ssyear = year;
            TimePickerNewView.this.ssmonth = month;
            TimePickerNewView.this.sday = day;
            TimePickerNewView.this.tv_pick_starttime.setText(year + "-" + newm + "-" + newd);
          } else {
            TimePickerNewView.this.eyear = year;
            TimePickerNewView.this.emonth = month;
            TimePickerNewView.this.eday = day;
            TimePickerNewView.this.tv_pick_endtime.setText(year + "-" + newm + "-" + newd);
          }
        }
      });
    }
    else {
      // Month mode builds a year-month wheel, and its listener only updates syear, smonth and the
      // month label.
      this.wheelTime = new WheelTime(this.timepickerview, TimePickerView.Type.YEAR_MONTH);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      int curDate = calendar.get(Calendar.DAY_OF_MONTH);
      int curHour = calendar.get(Calendar.HOUR_OF_DAY);
      
      // Reopens at the caller's initial year and month, not at the last picked syear and smonth.
      // Today's day of month fills the day argument.
      this.wheelTime.setPicker(this.ayearold, this.amonthold - 1, curDate, curHour, 0);
      this.wheelTime.setOnTimeListener(new WheelTime.OnTimeListener()
      {
        // Only year and month are kept; the day argument is ignored in month mode.
        public void onTimeSelect(int year, int month, int day) {
          TimePickerNewView.this.syear = year;
          TimePickerNewView.this.smonth = month;
          String month1 = "";
          if (month < 10) {
            month1 = "0" + month;
          } else
            month1 = month + "";
          TimePickerNewView.this.tv_pick_time.setText(year + "-" + month1);
        }
      });
    }
  }
  
 
  /**
   * Colors the active tab and its underline with pickerview_timebtn_nor and the other tab with
   * text66. A missing color resource is caught and printed, and any colors not yet set stay as
   * they were.
   */
  private void initstatrEnd()
  {
    try {
      if (this.editingStart) {
        this.tv_pick_starttime.setTextColor(this.context.getResources().getColor(R.color.pickerview_timebtn_nor));
        this.tv_pick_starttime_line.setBackgroundColor(this.context.getResources().getColor(R.color.pickerview_timebtn_nor));
        this.tv_pick_endtime.setTextColor(this.context.getResources().getColor(R.color.text66));
        this.tv_pick_endtime_line.setBackgroundColor(this.context.getResources().getColor(R.color.text66));
      } else {
        this.tv_pick_starttime.setTextColor(this.context.getResources().getColor(R.color.text66));
        this.tv_pick_starttime_line.setBackgroundColor(this.context.getResources().getColor(R.color.text66));
        this.tv_pick_endtime.setTextColor(this.context.getResources().getColor(R.color.pickerview_timebtn_nor));
        this.tv_pick_endtime_line.setBackgroundColor(this.context.getResources().getColor(R.color.pickerview_timebtn_nor));
      }
    }
    catch (Resources.NotFoundException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Day type shows the two start/end rows and hides the single month row; month type does the
   * reverse. Either way, the mode tab gets the matching fixed label.
   */
  private void initTime(boolean isDayType)
  {
    if (isDayType) {
      this.tv_pick_type.setText("按日选择");
      this.line_pick_time.setVisibility(View.GONE);
      this.line_pick_two.setVisibility(View.VISIBLE);
      this.line_pick_twoline.setVisibility(View.VISIBLE);
    } else {
      this.tv_pick_type.setText("按月选择");
      this.line_pick_time.setVisibility(View.VISIBLE);
      this.line_pick_two.setVisibility(View.GONE);
      this.line_pick_twoline.setVisibility(View.GONE);
    }
  }
  
  
  /**
   * Sets the wheel's year bounds and isAfter flag, and uses the current month (0-based from
   * Calendar), day, hour and minute as start bounds. It acts only on the current wheelTime.
   */
  public void setRange(int isAfter, int start, int end)
  {
    this.wheelTime.setStartYear(start);
    this.wheelTime.setEndYear(end);
    this.wheelTime.setIsAfter(isAfter);
    
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    int curMonth = calendar.get(Calendar.MONTH);
    int curDate = calendar.get(Calendar.DAY_OF_MONTH);
    int curHour = calendar.get(Calendar.HOUR_OF_DAY);
    int curMin = calendar.get(Calendar.MINUTE);
    
    this.wheelTime.setStartMonth(curMonth);
    this.wheelTime.setStartDay(curDate);
    this.wheelTime.setStartHour(curHour);
    this.wheelTime.setStarMin(curMin);
  }
  

  /**
   * Sets the year bounds, start month and isAfter flag. The day, hour and minute start bounds are
   * left as they were.
   */
  public void setRange(int isAfter, int start, int startMonth, int end)
  {
    this.wheelTime.setStartYear(start);
    this.wheelTime.setStartMonth(startMonth);
    this.wheelTime.setEndYear(end);
    this.wheelTime.setIsAfter(isAfter);
  }
  
 
  /**
   * Sets every start bound and the end year in one call. The end bound covers only the year; there
   * is no end month or day.
   */
  public void setRange(int isAfter, int startYear, int startMonth, int startDay, int endYear, int startHour, int starMin)
  {
    this.wheelTime.setStartYear(startYear);
    this.wheelTime.setStartMonth(startMonth);
    this.wheelTime.setStartDay(startDay);
    
    this.wheelTime.setEndYear(endYear);
    
    this.wheelTime.setStartHour(startHour);
    this.wheelTime.setStarMin(starMin);
    this.wheelTime.setIsAfter(isAfter);
  }
  
 
  /**
   * Moves the wheel to the given date, or to now when date is null. Calendar's month is 0-based,
   * which matches what setPicker takes. This method writes none of the view's own date fields.
   */
  public void setTime(Date date)
  {
    Calendar calendar = Calendar.getInstance();
    if (date == null) {
      calendar.setTimeInMillis(System.currentTimeMillis());
    } else
      calendar.setTime(date);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    this.wheelTime.setPicker(year, month, day, hour, minute);
  }
  
 
  /**
   * Passed straight to the current wheel. A later mode toggle builds a new wheel without this
   * setting.
   */
  public void setCyclic(boolean cyclic)
  {
    this.wheelTime.setCyclic(cyclic);
  }
  
 
  /**
   * Passed straight to the current wheel. A later mode toggle builds a new wheel without this
   * size.
   */
  public void setTextSize(float size)
  {
    this.wheelTime.setTextSize(size);
  }
  

  /**
   * Cancel dismisses without calling the listener. Submit reports the current choice to the
   * listener, if one is set, and then dismisses.
   */
  public void onClick(View v)
  {
    String tag = (String)v.getTag();
    if (tag.equals(TAG_CANCEL)) {
      dismiss();
      return;
    }
    if (this.timeSelectListener != null) {
      try {
        // isAll takes precedence over the mode. Day mode sends the start and end dates; month mode
        // sends year and month with zeros for the day and end values.
        if (this.isAll) {
          this.timeSelectListener.onTimeAll();
        } else if (this.isType) {
          this.timeSelectListener.onTimeSelect(this.isType, this.ssyear, this.ssmonth, this.sday, this.eyear, this.emonth, this.eday);
        } else {
          this.timeSelectListener.onTimeSelect(this.isType, this.syear, this.smonth, 0, 0, 0, 0);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      
    }
    dismiss();
  }
  
 
  /**
   * Replaces any earlier listener. With no listener set, submit just dismisses.
   */
  public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener)
  {
    this.timeSelectListener = timeSelectListener;
  }
  
  public void setTitle(String textview) {
    this.tvTitle.setText(textview);
  }
  
  /**
   * Receives submit results. onTimeSelect with dayMode true carries a start and an end date; with
   * false it carries only startYear and a 1-based startMonth, plus zeros. onTimeAll fires when the
   * all choice is active.
   */
  public static abstract interface OnTimeSelectListener
  {
    public abstract void onTimeSelect(boolean dayMode, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    
    public abstract void onTimeAll();
  }
}
