/*
 * Looks up the fragment's views in a source view, stores them in the fragment's fields and sends
 * clicks on the month text, the kind-name text and the card_stud_cale layout to the fragment's
 * onViewClicked. The constructor does all the binding at once. unbind undoes it by nulling each
 * field and detaching the three click listeners, and it may run only once per binding object.
 */
package com.quavovel.com.studentapp.fragment.punchcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.EaseNImageView;
import com.quavovel.com.studentapp.view.schoolcalender.CalendarView;

public class PunchCalenderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PunchCalenderFragment target;

  /**
   * Kept only so unbind can detach the listener on the tv_month view; view2131231643 and
   * view2131230996 do the same for tv_kindName and card_stud_cale.
   */
  private View view2131231660;

  private View view2131231643;

  private View view2131230996;

  public PunchCalenderFragment_ViewBinding(final PunchCalenderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the
    // description string is what that error names; the next step casts the view to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view2131231660 = view;
    // A debouncing listener drops repeat clicks that follow too closely, so a fast double tap
    // reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the fragment must tell them apart
        // by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarview'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kindName, "field 'tvKindName' and method 'onViewClicked'");
    target.tvKindName = Utils.castView(view, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignTimes = Utils.findRequiredViewAsType(source, R.id.tv_signTimes, "field 'tvSignTimes'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", EaseNImageView.class);
    target.tvAttendanceGroupName = Utils.findRequiredViewAsType(source, R.id.tv_attendanceGroupName, "field 'tvAttendanceGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_stud_cale, "field 'card_stud_cale' and method 'onViewClicked'");
    target.card_stud_cale = Utils.castView(view, R.id.card_stud_cale, "field 'card_stud_cale'", LinearLayout.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_stud_cale = Utils.findRequiredViewAsType(source, R.id.tv_stud_cale, "field 'tv_stud_cale'", TextView.class);
    target.tv_stud_line = Utils.findRequiredViewAsType(source, R.id.tv_stud_line, "field 'tv_stud_line'", TextView.class);
    target.rela_stud_rest = Utils.findRequiredViewAsType(source, R.id.rela_stud_rest, "field 'rela_stud_rest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PunchCalenderFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.calendarview = null;
    target.recyclerView = null;
    target.tvStuName = null;
    target.tvKindName = null;
    target.tvSignTimes = null;
    target.llRoot = null;
    target.ivHead = null;
    target.tvAttendanceGroupName = null;
    target.card_stud_cale = null;
    target.tv_stud_cale = null;
    target.tv_stud_line = null;
    target.rela_stud_rest = null;

    // The anonymous listeners hold the fragment, so they are removed before the saved views are
    // dropped.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
