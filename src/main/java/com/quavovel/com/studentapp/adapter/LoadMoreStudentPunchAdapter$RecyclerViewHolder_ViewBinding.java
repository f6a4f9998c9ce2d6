/*
 * Connects each view field of a punch-row holder to its view in the inflated row, in ButterKnife's
 * generated-binding style, and can later undo that link. The constructor looks up every field's
 * view by resource id in the given root. Utils is called with the field's name, so a view that is
 * missing or has the wrong type can be reported by name. unbind nulls the same fields once; its
 * target guard makes a second call throw.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleRelativeLayout;
import com.quavovel.com.studentapp.view.EaseNImageView;

/**
 * Holds its target only between construction and unbind, and the target's null state is what marks
 * the bindings as cleared.
 */
public class LoadMoreStudentPunchAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private LoadMoreStudentPunchAdapter.RecyclerViewHolder target;

  @UiThread
  public LoadMoreStudentPunchAdapter$RecyclerViewHolder_ViewBinding(LoadMoreStudentPunchAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.view_line_top = Utils.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_signTime, "field 'tvSignTime'", TextView.class);
    target.tvSignStatusText = Utils.findRequiredViewAsType(source, R.id.tv_signStatusText, "field 'tvSignStatusText'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_currentTime, "field 'tvCurrentTime'", Chronometer.class);
    target.crSign = Utils.findRequiredViewAsType(source, R.id.cr_sign, "field 'crSign'", CircleRelativeLayout.class);
    target.tvInSignRange = Utils.findRequiredViewAsType(source, R.id.tv_inSignRange, "field 'tvInSignRange'", TextView.class);
    target.ivInSignRange = Utils.findRequiredViewAsType(source, R.id.iv_inSignRange, "field 'ivInSignRange'", ImageView.class);
    target.tvKindDetailAdress = Utils.findRequiredViewAsType(source, R.id.tv_kindDetailAdress, "field 'tvKindDetailAdress'", TextView.class);
    target.tvPunchStatus = Utils.findRequiredViewAsType(source, R.id.tv_punchStatus, "field 'tvPunchStatus'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", EaseNImageView.class);
    target.tvPunchCheck = Utils.findRequiredViewAsType(source, R.id.tv_punchCheck, "field 'tvPunchCheck'", TextView.class);
    target.tvSignOkTime = Utils.findRequiredViewAsType(source, R.id.tv_signOkTime, "field 'tvSignOkTime'", TextView.class);
    target.tvUpdatePunch = Utils.findRequiredViewAsType(source, R.id.tv_updatePunch, "field 'tvUpdatePunch'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing, so the holder's views are
    // released. A repeat call then hits the null check and throws instead of silently passing.
    LoadMoreStudentPunchAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.view_line_top = null;
    target.tvSignTime = null;
    target.tvSignStatusText = null;
    target.tvCurrentTime = null;
    target.crSign = null;
    target.tvInSignRange = null;
    target.ivInSignRange = null;
    target.tvKindDetailAdress = null;
    target.tvPunchStatus = null;
    target.ivPicture = null;
    target.tvPunchCheck = null;
    target.tvSignOkTime = null;
    target.tvUpdatePunch = null;
  }
}
