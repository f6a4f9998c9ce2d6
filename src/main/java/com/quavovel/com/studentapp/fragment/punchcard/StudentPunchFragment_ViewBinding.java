/*
 * Looks up the student punch fragment's views in a source view, fills six fields and sends clicks
 * on tv_currentData and tv_studentpunch to the fragment's onViewClicked. unbind clears the fields
 * and both listeners, and it throws if called again.
 */
package com.quavovel.com.studentapp.fragment.punchcard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.EaseNImageView;

public class StudentPunchFragment_ViewBinding implements Unbinder {
  private StudentPunchFragment target;

  /**
   * Held so unbind can detach the tv_currentData listener; view2131231669 holds the
   * tv_studentpunch view the same way.
   */
  private View view2131231646;

  private View view2131231669;

  public StudentPunchFragment_ViewBinding(final StudentPunchFragment target, View source) {
    this.target = target;

    View view;
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_currentData, "field 'tvCurrentData' and method 'onViewClicked'");
    target.tvCurrentData = Utils.castView(view, R.id.tv_currentData, "field 'tvCurrentData'", TextView.class);
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'ivHeadImage'", EaseNImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAttendanceGroupName = Utils.findRequiredViewAsType(source, R.id.tv_attendanceGroupName, "field 'tvAttendanceGroupName'", TextView.class);
    // tv_studentpunch gets no field, only a click listener, so the saved view is the only
    // reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_studentpunch, "method 'onViewClicked'");
    view2131231669 = view;
    // Both clickable views reach the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentPunchFragment target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKinderName = null;
    target.tvCurrentData = null;
    target.ivHeadImage = null;
    target.tvStuName = null;
    target.recyclerView = null;
    target.tvAttendanceGroupName = null;

    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
  }
}
