/*
 * Connects the views of a KinderListAdapter.ViewHolder, the row style used for entries that have a
 * need id. The constructor looks up seven views by id in the row view and assigns each to the
 * holder field of the same purpose. unbind nulls them again and may run only once. A missing id,
 * or a view of another class, makes findRequiredViewAsType throw an IllegalStateException that
 * names the field.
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

public class KinderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private KinderListAdapter.ViewHolder target;

  @UiThread
  public KinderListAdapter$ViewHolder_ViewBinding(KinderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivKindPicture = Utils.findRequiredViewAsType(source, R.id.iv_kindPicture, "field 'ivKindPicture'", ImageView.class);
    // The status icon view exists only in this row style, not in the RecyclerViewHolder binding.
    target.iv_recr_type = Utils.findRequiredViewAsType(source, R.id.iv_recr_type, "field 'iv_recr_type'", ImageView.class);
    target.tv_recr_job = Utils.findRequiredViewAsType(source, R.id.tv_recr_job, "field 'tv_recr_job'", TextView.class);
    target.tvKindMeal = Utils.findRequiredViewAsType(source, R.id.tv_kindMeal, "field 'tvKindMeal'", TextView.class);
    target.tv_post_num = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'tv_post_num'", TextView.class);
    target.tvSalart = Utils.findRequiredViewAsType(source, R.id.tv_salart, "field 'tvSalart'", TextView.class);
    target.line_recruit_bg = Utils.findRequiredViewAsType(source, R.id.line_recruit_bg, "field 'line_recruit_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KinderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before nulling the fields so that a second call hits the check above.
    this.target = null;

    target.ivKindPicture = null;
    target.iv_recr_type = null;
    target.tv_recr_job = null;
    target.tvKindMeal = null;
    target.tv_post_num = null;
    target.tvSalart = null;
    target.line_recruit_bg = null;
  }
}
