/*
 * Assigns ThreeFragment's view fields from views found by id in the inflated layout. It also
 * routes clicks on btn_two to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once.
 */
package com.quavovel.com.studentapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  private View btnTwoView;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has the wrong
    // type.
    target.etStudentnum = Utils.findRequiredViewAsType(source, R.id.et_studentnum, "field 'etStudentnum'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    // The button is kept so that unbind can detach its click listener.
    btnTwoView = view;
    // The debouncing listener drops repeated rapid clicks, which keeps duplicate registration
    // requests from being sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_studentName, "field 'etStudentName'", EditText.class);
    target.llStunumber = Utils.findRequiredViewAsType(source, R.id.ll_stunumber, "field 'llStunumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind call hits the exception above.
    this.target = null;

    target.etStudentnum = null;
    target.viewLine = null;
    target.btnTwo = null;
    target.etStudentName = null;
    target.llStunumber = null;

    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
  }
}
