/*
 * Wires the views of one kindergarten problem row into the KinderHolder fields, and clears them
 * again later. The constructor finds each view in the inflated row by its id and casts it to the
 * field's type. unbind sets those same fields to null, so the holder no longer refers to the row's
 * views. Each instance can be unbound only once.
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

public class QuestListAdapter$KinderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private QuestListAdapter.KinderHolder target;

  public QuestListAdapter$KinderHolder_ViewBinding(QuestListAdapter.KinderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type. So the kindergarten row layout must contain all thirteen ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvKindContact = Utils.findRequiredViewAsType(source, R.id.tv_kindContact, "field 'tvKindContact'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvRepleyContent = Utils.findRequiredViewAsType(source, R.id.tv_repley_content, "field 'tvRepleyContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    QuestListAdapter.KinderHolder target = this.target;
    // The holder is copied to a local and the field cleared before any view is released. A
    // repeated call then hits this check and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared. The views themselves stay attached to the row.
    target.ivHead = null;
    target.tvKindName = null;
    target.tvKindContact = null;
    target.tvPost = null;
    target.tvRepleyContent = null;
    target.tvStatus = null;
    target.tvQuestType = null;
    target.tvUpdateTime = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.layoutNineGrid = null;
    target.llIsVis = null;
    target.tvQuestResult = null;
  }
}
