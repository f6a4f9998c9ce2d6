/*
 * Wires the eight views of one list row into a LoadMoreSchoolNewAdapter.RecyclerViewHolder and
 * later releases them. The constructor looks up each view id under the row's root and stores it in
 * the holder, and unbind nulls those same fields; each binding can be unbound only once.
 */
package com.quavovel.com.studentapp.fragment.quavovel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class LoadMoreSchoolNewAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private LoadMoreSchoolNewAdapter.RecyclerViewHolder target;

  public LoadMoreSchoolNewAdapter$RecyclerViewHolder_ViewBinding(
      LoadMoreSchoolNewAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout inflated for a row must contain all eight ids.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvRequstNum = Utils.findRequiredViewAsType(source, R.id.tv_requstNum, "field 'tvRequstNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_data_status = Utils.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tv_data_status'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.iv_recommon = Utils.findRequiredViewAsType(source, R.id.iv_recommon, "field 'iv_recommon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadMoreSchoolNewAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.tvKindName = null;
    target.tvData = null;
    target.tvRequstNum = null;
    target.tvMoney = null;
    target.tv_data_status = null;
    target.ivHead = null;
    target.iv_recommon = null;
  }
}
