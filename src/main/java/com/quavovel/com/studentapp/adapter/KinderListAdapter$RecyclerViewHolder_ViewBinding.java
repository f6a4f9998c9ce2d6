/*
 * Connects the views of a KinderListAdapter.RecyclerViewHolder. The constructor finds each view by
 * id in the row view and assigns it to the matching holder field, and unbind sets every field back
 * to null. findRequiredViewAsType throws an IllegalStateException naming the field if an id is
 * missing or has the wrong view class, so the row layout must contain all eight ids with the
 * listed types. Unbinding can happen only once, because the holder reference is cleared on the
 * first call.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class KinderListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; null once unbind has run.
   */
  private KinderListAdapter.RecyclerViewHolder target;

  @UiThread
  public KinderListAdapter$RecyclerViewHolder_ViewBinding(KinderListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when this lookup fails.
    target.ivKindPicture = Utils.findRequiredViewAsType(source, R.id.iv_kindPicture, "field 'ivKindPicture'", ImageView.class);
    target.ivRecommon = Utils.findRequiredViewAsType(source, R.id.iv_recommon, "field 'ivRecommon'", ImageView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvKindMeal = Utils.findRequiredViewAsType(source, R.id.tv_kindMeal, "field 'tvKindMeal'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSalart = Utils.findRequiredViewAsType(source, R.id.tv_salart, "field 'tvSalart'", TextView.class);
    target.llPositionPalary = Utils.findRequiredViewAsType(source, R.id.ll_position_salary, "field 'llPositionPalary'", LinearLayout.class);
    target.line_recruit_bg = Utils.findRequiredViewAsType(source, R.id.line_recruit_bg, "field 'line_recruit_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KinderListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind reaches this check because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails fast instead of touching a detached
    // holder.
    this.target = null;

    target.ivKindPicture = null;
    target.ivRecommon = null;
    target.tvKindName = null;
    target.tvKindMeal = null;
    target.tvPost = null;
    target.tvSalart = null;
    target.llPositionPalary = null;
    target.line_recruit_bg = null;
  }
}
