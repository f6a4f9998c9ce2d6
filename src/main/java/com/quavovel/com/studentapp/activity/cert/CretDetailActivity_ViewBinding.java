/*
 * Binds the views of CretDetailActivity's layout to the activity's fields and wires seven
 * clickable views to the activity's single onViewClicked(View) handler. unbind later reverses both
 * steps. The constructor looks up each id under a root view, casts it to the field's declared
 * widget type and stores it on the target. For clickable ids it also keeps the view in a private
 * field here. Those private view fields are the state shared between binding and unbind, since
 * unbind reads them to remove the listeners; unbind can succeed only once per instance.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

/**
 * Each instance serves one activity object and holds it until unbind clears it, after which the
 * binding cannot be used again.
 */
public class CretDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private CretDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in
   * target.back.
   */
  private View viewBack;

  private View viewTvRecommend;

  private View viewTvCertStudphone;

  private View viewTvCretOrdercancel;

  private View viewTvCretOrderpay;

  /**
   * The tv_cret_orderok view held here has no matching field on the activity, so this is the only
   * reference unbind has for detaching its listener. viewTvCopy below is in the same position.
   */
  private View viewTvCretOrderok;

  private View viewTvCopy;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public CretDetailActivity_ViewBinding(CretDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The lookups are required, so a missing id throws
   * IllegalStateException naming the field or method from the description string. A view of the
   * wrong class also fails, in castView, with an IllegalStateException. The description text is
   * used only in those error messages.
   */
  public CretDetailActivity_ViewBinding(final CretDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: it holds the looked-up view long enough to cast it, save it
    // for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // Every listener forwards to the same target.onViewClicked and passes the clicked view, so the
    // activity tells clicks apart by the view's id. DebouncingOnClickListener ignores further
    // clicks until a task posted to the main thread re-enables it, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous class, so the
        // listener keeps the activity reachable until unbind sets the listener to null.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.iv_cret_img = Utils.findRequiredViewAsType(source, R.id.iv_cret_img, "field 'iv_cret_img'", ImageView.class);
    target.tv_cret_name = Utils.findRequiredViewAsType(source, R.id.tv_cret_name, "field 'tv_cret_name'", TextView.class);
    target.tv_cret_status = Utils.findRequiredViewAsType(source, R.id.tv_cret_status, "field 'tv_cret_status'", TextView.class);
    target.tv_cert_studname = Utils.findRequiredViewAsType(source, R.id.tv_cert_studname, "field 'tv_cert_studname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cert_studphone, "field 'tv_cert_studphone' and method 'onViewClicked'");
    target.tv_cert_studphone = Utils.castView(view, R.id.tv_cert_studphone, "field 'tv_cert_studphone'", TextView.class);
    viewTvCertStudphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tv_cert_studidcard is bound to the id tv_cert_idcardnum, not to an id of the same
    // name; renaming either side must keep this pairing.
    target.tv_cert_studidcard = Utils.findRequiredViewAsType(source, R.id.tv_cert_idcardnum, "field 'tv_cert_studidcard'", TextView.class);
    target.line_cert_registerscho = Utils.findRequiredViewAsType(source, R.id.line_cert_registerscho, "field 'line_cert_registerscho'", LinearLayout.class);
    target.line_cert_registermajor = Utils.findRequiredViewAsType(source, R.id.line_cert_registermajor, "field 'line_cert_registermajor'", LinearLayout.class);
    target.line_cert_registereduc = Utils.findRequiredViewAsType(source, R.id.line_cert_registereduc, "field 'line_cert_registereduc'", LinearLayout.class);
    target.tv_cert_registerscho = Utils.findRequiredViewAsType(source, R.id.tv_cert_registerscho, "field 'tv_cert_registerscho'", TextView.class);
    target.tv_cert_registermajor = Utils.findRequiredViewAsType(source, R.id.tv_cert_registermajor, "field 'tv_cert_registermajor'", TextView.class);
    target.tv_cert_registereduc = Utils.findRequiredViewAsType(source, R.id.tv_cert_registereduc, "field 'tv_cert_registereduc'", TextView.class);
    target.line_cert_money = Utils.findRequiredViewAsType(source, R.id.line_cert_money, "field 'line_cert_money'", LinearLayout.class);
    target.tv_cert_money = Utils.findRequiredViewAsType(source, R.id.tv_cert_money, "field 'tv_cert_money'", TextView.class);
    target.line_cret_order = Utils.findRequiredViewAsType(source, R.id.line_cret_order, "field 'line_cret_order'", LinearLayout.class);
    target.line_cert_orderchange = Utils.findRequiredViewAsType(source, R.id.line_cert_orderchange, "field 'line_cert_orderchange'", LinearLayout.class);
    target.edit_cert_orderchange = Utils.findRequiredViewAsType(source, R.id.edit_cert_orderchange, "field 'edit_cert_orderchange'", EditText.class);
    target.tv_cert_allmoney = Utils.findRequiredViewAsType(source, R.id.tv_cert_allmoney, "field 'tv_cert_allmoney'", TextView.class);
    target.tv_cret_cretmoney = Utils.findRequiredViewAsType(source, R.id.tv_cret_cretmoney, "field 'tv_cret_cretmoney'", TextView.class);
    target.iv_cret_imgone = Utils.findRequiredViewAsType(source, R.id.iv_cret_imgone, "field 'iv_cret_imgone'", ImageView.class);
    target.iv_cret_imgtwo = Utils.findRequiredViewAsType(source, R.id.iv_cret_imgtwo, "field 'iv_cret_imgtwo'", ImageView.class);
    target.iv_cret_imgthree = Utils.findRequiredViewAsType(source, R.id.iv_cret_imgthree, "field 'iv_cret_imgthree'", ImageView.class);
    target.line_cret_orderinfo = Utils.findRequiredViewAsType(source, R.id.line_cret_orderinfo, "field 'line_cret_orderinfo'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.line_cert_paytype = Utils.findRequiredViewAsType(source, R.id.line_cert_paytype, "field 'line_cert_paytype'", LinearLayout.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.line_cert_paytime = Utils.findRequiredViewAsType(source, R.id.line_cert_paytime, "field 'line_cert_paytime'", LinearLayout.class);
    target.tv_paytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tv_paytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cret_ordercancel, "field 'tv_cret_ordercancel' and method 'onViewClicked'");
    target.tv_cret_ordercancel = Utils.castView(view, R.id.tv_cret_ordercancel, "field 'tv_cret_ordercancel'", TextView.class);
    viewTvCretOrdercancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cret_orderpay, "field 'tv_cret_orderpay' and method 'onViewClicked'");
    target.tv_cret_orderpay = Utils.castView(view, R.id.tv_cret_orderpay, "field 'tv_cret_orderpay'", TextView.class);
    viewTvCretOrderpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_cret_certok = Utils.findRequiredViewAsType(source, R.id.tv_cret_certok, "field 'tv_cret_certok'", TextView.class);
    target.line_certotherimgs = Utils.findRequiredViewAsType(source, R.id.line_certotherimgs, "field 'line_certotherimgs'", LinearLayout.class);
    target.recy_certotherimgs = Utils.findRequiredViewAsType(source, R.id.recy_certotherimgs, "field 'recy_certotherimgs'", RecyclerView.class);
    target.line_cert_evidencetime = Utils.findRequiredViewAsType(source, R.id.line_cert_evidencetime, "field 'line_cert_evidencetime'", LinearLayout.class);
    target.tv_cert_evidencetime = Utils.findRequiredViewAsType(source, R.id.tv_cert_evidencetime, "field 'tv_cert_evidencetime'", TextView.class);
    target.iv_assistapply = Utils.findRequiredViewAsType(source, R.id.iv_assistapply, "field 'iv_assistapply'", ImageView.class);
    // Only a click handler is bound here. The description names no field and nothing is assigned
    // on target, so the activity reaches this view only through the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cret_orderok, "method 'onViewClicked'");
    viewTvCretOrderok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as tv_cret_orderok: handler only, no activity field, and viewTvCopy is the sole stored
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any clean-up. A second
    // unbind call therefore fails fast at the null check instead of running the clean-up twice.
    CretDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view tree be released even if the activity object lives
    // on. Any activity code that touches these fields after unbind gets a NullPointerException.
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.llRoot = null;
    target.iv_cret_img = null;
    target.tv_cret_name = null;
    target.tv_cret_status = null;
    target.tv_cert_studname = null;
    target.tv_cert_studphone = null;
    target.tv_cert_studidcard = null;
    target.line_cert_registerscho = null;
    target.line_cert_registermajor = null;
    target.line_cert_registereduc = null;
    target.tv_cert_registerscho = null;
    target.tv_cert_registermajor = null;
    target.tv_cert_registereduc = null;
    target.line_cert_money = null;
    target.tv_cert_money = null;
    target.line_cret_order = null;
    target.line_cert_orderchange = null;
    target.edit_cert_orderchange = null;
    target.tv_cert_allmoney = null;
    target.tv_cret_cretmoney = null;
    target.iv_cret_imgone = null;
    target.iv_cret_imgtwo = null;
    target.iv_cret_imgthree = null;
    target.line_cret_orderinfo = null;
    target.orderNumber = null;
    target.tv_createTime = null;
    target.line_cert_paytype = null;
    target.tv_paytype = null;
    target.line_cert_paytime = null;
    target.tv_paytime = null;
    target.tv_cret_ordercancel = null;
    target.tv_cret_orderpay = null;
    target.tv_cret_certok = null;
    target.line_certotherimgs = null;
    target.recy_certotherimgs = null;
    target.line_cert_evidencetime = null;
    target.tv_cert_evidencetime = null;
    target.iv_assistapply = null;

    // Removing each listener drops the anonymous listener and, with it, the captured reference to
    // the activity. These fields are non-null here because the constructor either set all of them
    // or threw before returning.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewTvCertStudphone.setOnClickListener(null);
    viewTvCertStudphone = null;
    viewTvCretOrdercancel.setOnClickListener(null);
    viewTvCretOrdercancel = null;
    viewTvCretOrderpay.setOnClickListener(null);
    viewTvCretOrderpay = null;
    viewTvCretOrderok.setOnClickListener(null);
    viewTvCretOrderok = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
