/*
 * Fills the view fields of a LoadMoreMe2KendAdapter2 row holder from its inflated layout and
 * clears them again. The constructor looks up each of the thirteen views by resource id inside
 * source and assigns it to the matching holder field, so the holder must come from a layout that
 * contains all of them. unbind reverses this once, dropping every view reference so the holder no
 * longer keeps the row's views.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;

public class LoadMoreMe2KendAdapter2$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private LoadMoreMe2KendAdapter2.RecyclerViewHolder target;

  public LoadMoreMe2KendAdapter2$RecyclerViewHolder_ViewBinding(
    LoadMoreMe2KendAdapter2.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the given class; the quoted text names the
    // field in the error raised when it does not.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvKinderName = Utils.findRequiredViewAsType(source, R.id.tv_kinderName, "field 'tvKinderName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.rbTotal = Utils.findRequiredViewAsType(source, R.id.rb_total, "field 'rbTotal'", MyRatingBar.class);
    target.rbCrowdingDegree = Utils.findRequiredViewAsType(source, R.id.rb_crowdingDegree, "field 'rbCrowdingDegree'", MyRatingBar.class);
    target.rbHygieneStatus = Utils.findRequiredViewAsType(source, R.id.rb_hygieneStatus, "field 'rbHygieneStatus'", MyRatingBar.class);
    target.rbStartEndWork = Utils.findRequiredViewAsType(source, R.id.rb_startEndWork, "field 'rbStartEndWork'", MyRatingBar.class);
    target.rbLanguageExpression = Utils.findRequiredViewAsType(source, R.id.rb_languageExpression, "field 'rbLanguageExpression'", MyRatingBar.class);
    target.rbInterpersonalCommunication = Utils.findRequiredViewAsType(source, R.id.rb_interpersonalCommunication, "field 'rbInterpersonalCommunication'", MyRatingBar.class);
    target.rbJobResponsibility = Utils.findRequiredViewAsType(source, R.id.rb_jobResponsibility, "field 'rbJobResponsibility'", MyRatingBar.class);
    target.rbEducationalLevel = Utils.findRequiredViewAsType(source, R.id.rb_educationalLevel, "field 'rbEducationalLevel'", MyRatingBar.class);
    target.rbHealthCareSkills = Utils.findRequiredViewAsType(source, R.id.rb_healthCareSkills, "field 'rbHealthCareSkills'", MyRatingBar.class);
    // The nested list is found under the id adapter_recyclerView, not an id that matches the field
    // name.
    target.recyclerLoadingItem = Utils.findRequiredViewAsType(source, R.id.adapter_recyclerView, "field 'recyclerLoadingItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoadMoreMe2KendAdapter2.RecyclerViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvKinderName = null;
    target.tvAdress = null;
    target.rbTotal = null;
    target.rbCrowdingDegree = null;
    target.rbHygieneStatus = null;
    target.rbStartEndWork = null;
    target.rbLanguageExpression = null;
    target.rbInterpersonalCommunication = null;
    target.rbJobResponsibility = null;
    target.rbEducationalLevel = null;
    target.rbHealthCareSkills = null;
    target.recyclerLoadingItem = null;
  }
}
