/*
 * Binds the five annotated view fields of a ProjectAdapter.RecyclerViewHolder to the views in its
 * row layout, and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class by the holder's binary name plus "_ViewBinding".
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.FlowLayout;

public class ProjectAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.RecyclerViewHolder target;

  public ProjectAdapter$RecyclerViewHolder_ViewBinding(ProjectAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from source or the view is not of the given
    // type. The quoted field text names the field in that error.
    target.tv_pro_add = Utils.findRequiredViewAsType(source, R.id.tv_pro_add, "field 'tv_pro_add'", TextView.class);
    target.contact_title = Utils.findRequiredViewAsType(source, R.id.contact_title, "field 'contact_title'", TextView.class);
    target.flowLayouttag = Utils.findRequiredViewAsType(source, R.id.flowLayouttag, "field 'flowLayouttag'", FlowLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", RadioButton.class);
    target.line_project_item = Utils.findRequiredViewAsType(source, R.id.line_project_item, "field 'line_project_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectAdapter.RecyclerViewHolder target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pro_add = null;
    target.contact_title = null;
    target.flowLayouttag = null;
    target.cb_check = null;
    target.line_project_item = null;
  }
}
