/*
 * Wires the views of one student problem row into the StudentHolder fields, and clears them again
 * later. The constructor finds each view in the inflated row by its id and casts it to the field's
 * type. unbind sets those same fields to null, so the holder no longer refers to the row's views.
 * Each instance can be unbound only once, because the first call drops its reference to the
 * holder.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.NineGridTestLayout;

public class QuestListAdapter$StudentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null marks the bindings as already
   * cleared.
   */
  private QuestListAdapter.StudentHolder target;

  public QuestListAdapter$StudentHolder_ViewBinding(QuestListAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type. So the student row layout must contain all sixteen ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is still required, even though the adapter hides it on every bind.
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvShipKindName = Utils.findRequiredViewAsType(source, R.id.tv_shipKindName, "field 'tvShipKindName'", TextView.class);
    target.tvRepleyContent = Utils.findRequiredViewAsType(source, R.id.tv_repley_content, "field 'tvRepleyContent'", TextView.class);
    target.tvQuestType = Utils.findRequiredViewAsType(source, R.id.tv_questType, "field 'tvQuestType'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.llIsVis = Utils.findRequiredViewAsType(source, R.id.ll_isVis, "field 'llIsVis'", LinearLayout.class);
    target.tvQuestResult = Utils.findRequiredViewAsType(source, R.id.tv_questResult, "field 'tvQuestResult'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestListAdapter.StudentHolder target = this.target;
    // The holder is copied to a local and the field cleared first. A repeated call then throws
    // IllegalStateException instead of nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same sixteen fields, in the same order the constructor set them.
    target.ivHead = null;
    target.tvStuName = null;
    target.tvPost = null;
    target.tvStatus = null;
    target.tvMajor = null;
    target.tvSchoolName = null;
    target.tvProjectName = null;
    target.tvShipKindName = null;
    target.tvRepleyContent = null;
    target.tvQuestType = null;
    target.tvUpdateTime = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.layoutNineGrid = null;
    target.llIsVis = null;
    target.tvQuestResult = null;
  }
}
