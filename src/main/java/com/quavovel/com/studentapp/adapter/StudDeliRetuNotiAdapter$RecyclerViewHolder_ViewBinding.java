/*
 * Fills the sixteen view fields of a StudDeliRetuNotiAdapter.RecyclerViewHolder from one inflated
 * adapter_studdeliretu_item and clears them again on unbind. The constructor does every lookup
 * against the given source view at once. The holder's constructor reaches it through
 * ButterKnife.bind after storing itemView. unbind may run only once, and afterwards all sixteen
 * fields are null.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class StudDeliRetuNotiAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private StudDeliRetuNotiAdapter.RecyclerViewHolder target;

  /**
   * Each lookup throws if its id is missing or if the view is not the requested TextView,
   * LinearLayout or ImageView. The quoted description names the failing field in that error.
   */
  public StudDeliRetuNotiAdapter$RecyclerViewHolder_ViewBinding(
      StudDeliRetuNotiAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewLine is a plain View, so it is looked up without a class check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tv_studdelicontent = Utils.findRequiredViewAsType(source, R.id.tv_studdelicontent, "field 'tv_studdelicontent'", TextView.class);
    target.tv_studdeli_type = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_type, "field 'tv_studdeli_type'", TextView.class);
    target.tv_studdeli_kindname = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_kindname, "field 'tv_studdeli_kindname'", TextView.class);
    target.tv_studdeli_reasonone = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_reasonone, "field 'tv_studdeli_reasonone'", TextView.class);
    target.tv_studdeli_creationtime = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_creationtime, "field 'tv_studdeli_creationtime'", TextView.class);
    target.tv_studdeli_reasontwo = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_reasontwo, "field 'tv_studdeli_reasontwo'", TextView.class);
    // These three LinearLayout rows are the ones the adapter hides or shows according to the audit
    // status.
    target.line_studdeli_reviewer = Utils.findRequiredViewAsType(source, R.id.line_studdeli_reviewer, "field 'line_studdeli_reviewer'", LinearLayout.class);
    target.line_studdeli_reasontwo = Utils.findRequiredViewAsType(source, R.id.line_studdeli_reasontwo, "field 'line_studdeli_reasontwo'", LinearLayout.class);
    target.line_studdeli_updatetime = Utils.findRequiredViewAsType(source, R.id.line_studdeli_updatetime, "field 'line_studdeli_updatetime'", LinearLayout.class);
    target.tv_studdeli_reviewer = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_reviewer, "field 'tv_studdeli_reviewer'", TextView.class);
    target.tv_studdeli_updatetime = Utils.findRequiredViewAsType(source, R.id.tv_studdeli_updatetime, "field 'tv_studdeli_updatetime'", TextView.class);
    target.iv_studdeli = Utils.findRequiredViewAsType(source, R.id.iv_studdeli, "field 'iv_studdeli'", ImageView.class);
    // line_studdeli_title is the view that the adapter gives its click listener.
    target.line_studdeli_title = Utils.findRequiredViewAsType(source, R.id.line_studdeli_title, "field 'line_studdeli_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudDeliRetuNotiAdapter.RecyclerViewHolder target = this.target;
    // The guard makes unbind one-shot: the target is cleared right after, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbind.
    target.tvTime = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.tv_studdelicontent = null;
    target.tv_studdeli_type = null;
    target.tv_studdeli_kindname = null;
    target.tv_studdeli_reasonone = null;
    target.tv_studdeli_creationtime = null;
    target.tv_studdeli_reasontwo = null;
    target.line_studdeli_reviewer = null;
    target.line_studdeli_reasontwo = null;
    target.line_studdeli_updatetime = null;
    target.tv_studdeli_reviewer = null;
    target.tv_studdeli_updatetime = null;
    target.iv_studdeli = null;
    target.line_studdeli_title = null;
  }
}
