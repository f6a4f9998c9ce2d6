/*
 * Binds the views of one certificate-notice row to the fields of a
 * CertNoticeListAdapter.RecyclerViewHolder, and clears those fields again on unbind. The
 * constructor looks up each view by resource id inside the row's root view and stores it in the
 * matching holder field. unbind() may run only once: it drops the holder reference first and then
 * nulls every field that the constructor set.
 */
package com.quavovel.com.studentapp.activity.cert.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CertNoticeListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays non-null until unbind() runs, and null then means the
   * bindings are already cleared.
   */
  private CertNoticeListAdapter.RecyclerViewHolder target;

  /**
   * Fills every field straight away, so the holder's views can be used as soon as the constructor
   * returns. The source is the row's inflated root view.
   */
  public CertNoticeListAdapter$RecyclerViewHolder_ViewBinding(CertNoticeListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // with the quoted field name in the message, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_cert_status = Utils.findRequiredViewAsType(source, R.id.tv_cert_status, "field 'tv_cert_status'", TextView.class);
    target.tv_cert_name = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tv_cert_name'", TextView.class);
    target.tv_cert_updatetime = Utils.findRequiredViewAsType(source, R.id.tv_cert_updatetime, "field 'tv_cert_updatetime'", TextView.class);
    // The line_ fields are the LinearLayout rows that the adapter shows or hides as a whole. The
    // tv_ field that follows each one is the TextView for its value.
    target.line_cert_reviewer = Utils.findRequiredViewAsType(source, R.id.line_cert_reviewer, "field 'line_cert_reviewer'", LinearLayout.class);
    target.tv_cert_reviewer = Utils.findRequiredViewAsType(source, R.id.tv_cert_reviewer, "field 'tv_cert_reviewer'", TextView.class);
    target.line_cert_reason = Utils.findRequiredViewAsType(source, R.id.line_cert_reason, "field 'line_cert_reason'", LinearLayout.class);
    target.tv_cert_reason = Utils.findRequiredViewAsType(source, R.id.tv_cert_reason, "field 'tv_cert_reason'", TextView.class);
    target.line_cert_reviewertime = Utils.findRequiredViewAsType(source, R.id.line_cert_reviewertime, "field 'line_cert_reviewertime'", LinearLayout.class);
    target.tv_cert_reviewertime = Utils.findRequiredViewAsType(source, R.id.tv_cert_reviewertime, "field 'tv_cert_reviewertime'", TextView.class);
    target.line_cert_ordermoney = Utils.findRequiredViewAsType(source, R.id.line_cert_ordermoney, "field 'line_cert_ordermoney'", LinearLayout.class);
    target.tv_cert_ordermoney = Utils.findRequiredViewAsType(source, R.id.tv_cert_ordermoney, "field 'tv_cert_ordermoney'", TextView.class);
    target.line_cert_paytime = Utils.findRequiredViewAsType(source, R.id.line_cert_paytime, "field 'line_cert_paytime'", LinearLayout.class);
    target.tv_cert_paytime = Utils.findRequiredViewAsType(source, R.id.tv_cert_paytime, "field 'tv_cert_paytime'", TextView.class);
    target.line_cert_evidencetime = Utils.findRequiredViewAsType(source, R.id.line_cert_evidencetime, "field 'line_cert_evidencetime'", LinearLayout.class);
    target.tv_cert_evidencetime = Utils.findRequiredViewAsType(source, R.id.tv_cert_evidencetime, "field 'tv_cert_evidencetime'", TextView.class);
    target.tv_cert_ordertitle = Utils.findRequiredViewAsType(source, R.id.tv_cert_ordertitle, "field 'tv_cert_ordertitle'", TextView.class);
    target.tv_cernoti_changetime = Utils.findRequiredViewAsType(source, R.id.tv_cernoti_changetime, "field 'tv_cernoti_changetime'", TextView.class);
  }

  @Override
  public void unbind() {
    CertNoticeListAdapter.RecyclerViewHolder target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder after
    // this call.
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views alive.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tv_cert_status = null;
    target.tv_cert_name = null;
    target.tv_cert_updatetime = null;
    target.line_cert_reviewer = null;
    target.tv_cert_reviewer = null;
    target.line_cert_reason = null;
    target.tv_cert_reason = null;
    target.line_cert_reviewertime = null;
    target.tv_cert_reviewertime = null;
    target.line_cert_ordermoney = null;
    target.tv_cert_ordermoney = null;
    target.line_cert_paytime = null;
    target.tv_cert_paytime = null;
    target.line_cert_evidencetime = null;
    target.tv_cert_evidencetime = null;
    target.tv_cert_ordertitle = null;
    target.tv_cernoti_changetime = null;
  }
}
