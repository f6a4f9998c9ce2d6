/*
 * Binds CretSaveUpDataActivity's layout views to the activity's fields and routes nine clickable
 * views (back, iv_cret_imgone to imgthree, iv_cret_deleone to delethree, and the two apply views)
 * to the activity's one onViewClicked(View) handler. The constructor finds each id under a root
 * view, casts it to the field type and assigns it, also keeping each clickable view in a private
 * field here. unbind nulls the activity's fields, then uses those private fields to remove the
 * listeners, and it works once per instance.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class CretSaveUpDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard that stops a second release.
   */
  private CretSaveUpDataActivity target;

  /**
   * Each view field below mirrors a clickable widget also stored on the activity. It is held here
   * so unbind can detach its listener without relying on the activity's fields, which unbind
   * clears first.
   */
  private View viewBack;

  private View viewIvCretImgone;

  private View viewIvCretImgtwo;

  private View viewIvCretImgthree;

  private View viewIvCretDeleone;

  private View viewIvCretDeletwo;

  private View viewIvCretDelethree;

  private View viewTvCertApplyone;

  private View viewTvCertApplytwo;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this
   * binding is created.
   */
  public CretSaveUpDataActivity_ViewBinding(CretSaveUpDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id, or a widget of a different class from the field,
   * throws IllegalStateException, and the description string names the field in the message.
   */
  public CretSaveUpDataActivity_ViewBinding(final CretSaveUpDataActivity target, View source) {
    this.target = target;

    View view;
    // rl_title, title, tv_cert_oldmoney and the three edit fields get no listeners, so unbind only
    // needs to null their activity fields.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_cert_oldmoney = Utils.findRequiredViewAsType(source, R.id.tv_cert_oldmoney, "field 'tv_cert_oldmoney'", TextView.class);
    target.edit_cert_name = Utils.findRequiredViewAsType(source, R.id.edit_cert_name, "field 'edit_cert_name'", EditText.class);
    target.edit_cert_phone = Utils.findRequiredViewAsType(source, R.id.edit_cert_phone, "field 'edit_cert_phone'", EditText.class);
    target.edit_cert_idcard = Utils.findRequiredViewAsType(source, R.id.edit_cert_idcard, "field 'edit_cert_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cret_imgone, "field 'iv_cret_imgone' and method 'onViewClicked'");
    target.iv_cret_imgone = Utils.castView(view, R.id.iv_cret_imgone, "field 'iv_cret_imgone'", ImageView.class);
    viewIvCretImgone = view;
    // All nine listeners call the same target.onViewClicked with the clicked view, so the activity
    // branches on its id. The debouncing listener ignores a repeat click that arrives before the
    // main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cret_imgtwo, "field 'iv_cret_imgtwo' and method 'onViewClicked'");
    target.iv_cret_imgtwo = Utils.castView(view, R.id.iv_cret_imgtwo, "field 'iv_cret_imgtwo'", ImageView.class);
    viewIvCretImgtwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cret_imgthree, "field 'iv_cret_imgthree' and method 'onViewClicked'");
    target.iv_cret_imgthree = Utils.castView(view, R.id.iv_cret_imgthree, "field 'iv_cret_imgthree'", ImageView.class);
    viewIvCretImgthree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cret_deleone, "field 'iv_cret_deleone' and method 'onViewClicked'");
    target.iv_cret_deleone = Utils.castView(view, R.id.iv_cret_deleone, "field 'iv_cret_deleone'", ImageView.class);
    viewIvCretDeleone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cret_deletwo, "field 'iv_cret_deletwo' and method 'onViewClicked'");
    target.iv_cret_deletwo = Utils.castView(view, R.id.iv_cret_deletwo, "field 'iv_cret_deletwo'", ImageView.class);
    viewIvCretDeletwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cret_delethree, "field 'iv_cret_delethree' and method 'onViewClicked'");
    target.iv_cret_delethree = Utils.castView(view, R.id.iv_cret_delethree, "field 'iv_cret_delethree'", ImageView.class);
    viewIvCretDelethree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two apply views are cast to TextView, unlike the ImageView views above; each cast is
    // checked against its own class.
    view = Utils.findRequiredView(source, R.id.tv_cert_applyone, "field 'tv_cert_applyone' and method 'onViewClicked'");
    target.tv_cert_applyone = Utils.castView(view, R.id.tv_cert_applyone, "field 'tv_cert_applyone'", TextView.class);
    viewTvCertApplyone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_applytwo, "field 'tv_cert_applytwo' and method 'onViewClicked'");
    target.tv_cert_applytwo = Utils.castView(view, R.id.tv_cert_applytwo, "field 'tv_cert_applytwo'", TextView.class);
    viewTvCertApplytwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before clean-up makes any later unbind call throw at the
    // null check.
    CretSaveUpDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first does not hurt the listener removal below, because that
    // step uses this object's own view fields.
    target.rl_title = null;
    target.back = null;
    target.title = null;
    target.tv_cert_oldmoney = null;
    target.edit_cert_name = null;
    target.edit_cert_phone = null;
    target.edit_cert_idcard = null;
    target.iv_cret_imgone = null;
    target.iv_cret_imgtwo = null;
    target.iv_cret_imgthree = null;
    target.iv_cret_deleone = null;
    target.iv_cret_deletwo = null;
    target.iv_cret_delethree = null;
    target.tv_cert_applyone = null;
    target.tv_cert_applytwo = null;

    // Setting each listener to null drops the anonymous class and its captured reference to the
    // activity, so the views no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvCretImgone.setOnClickListener(null);
    viewIvCretImgone = null;
    viewIvCretImgtwo.setOnClickListener(null);
    viewIvCretImgtwo = null;
    viewIvCretImgthree.setOnClickListener(null);
    viewIvCretImgthree = null;
    viewIvCretDeleone.setOnClickListener(null);
    viewIvCretDeleone = null;
    viewIvCretDeletwo.setOnClickListener(null);
    viewIvCretDeletwo = null;
    viewIvCretDelethree.setOnClickListener(null);
    viewIvCretDelethree = null;
    viewTvCertApplyone.setOnClickListener(null);
    viewTvCertApplyone = null;
    viewTvCertApplytwo.setOnClickListener(null);
    viewTvCertApplytwo = null;
  }
}
