/*
 * Binds a KindNeedFragment's nine view fields to views found by id under a source view, and clears
 * them again in unbind. The constructor throws at the first id that is missing or of the wrong
 * type, leaving the earlier fields set. unbind works once: it clears the stored target, then nulls
 * the same nine fields.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.FlowLayout;

public class KindNeedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private KindNeedFragment target;

  public KindNeedFragment_ViewBinding(KindNeedFragment target, View source) {
    this.target = target;

    target.tv_kindrecr_post = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_post, "field 'tv_kindrecr_post'", TextView.class);
    target.tv_kindrecr_money = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_money, "field 'tv_kindrecr_money'", TextView.class);
    target.tv_kindrecr_num = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_num, "field 'tv_kindrecr_num'", TextView.class);
    target.tv_kindrecr_educ = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_educ, "field 'tv_kindrecr_educ'", TextView.class);
    target.tv_kindrecr_major = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_major, "field 'tv_kindrecr_major'", TextView.class);
    target.tv_kind_jobdesc = Utils.findRequiredViewAsType(source, R.id.tv_kind_jobdesc, "field 'tv_kind_jobdesc'", TextView.class);
    target.recy_kind_post = Utils.findRequiredViewAsType(source, R.id.recy_kind_post, "field 'recy_kind_post'", RecyclerView.class);
    target.tv_kindrecr_kindnum = Utils.findRequiredViewAsType(source, R.id.tv_kindrecr_kindnum, "field 'tv_kindrecr_kindnum'", TextView.class);
    // flowlay_post must resolve to the app's FlowLayout, since KindNeedFragment sets its spacing
    // and adds tag views to it.
    target.flowlay_post = Utils.findRequiredViewAsType(source, R.id.flowlay_post, "field 'flowlay_post'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    KindNeedFragment target = this.target;
    // A second call throws IllegalStateException rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field; any field bound above but not cleared here would
    // keep its view referenced.
    target.tv_kindrecr_post = null;
    target.tv_kindrecr_money = null;
    target.tv_kindrecr_num = null;
    target.tv_kindrecr_educ = null;
    target.tv_kindrecr_major = null;
    target.tv_kind_jobdesc = null;
    target.recy_kind_post = null;
    target.tv_kindrecr_kindnum = null;
    target.flowlay_post = null;
  }
}
