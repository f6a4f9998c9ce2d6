/*
 * Binds HonoraryCcertificateActivity's annotated fields to views found under a root view and wires
 * its click handler. The constructor looks up each id and assigns the typed view to the target
 * field. Five clickable views get a debouncing listener that forwards to onViewClicked, and those
 * views are kept here so unbind can detach them. unbind nulls every bound field and removes the
 * listeners; calling it twice throws.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class HonoraryCcertificateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HonoraryCcertificateActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View rlProtactView;
  private View rlTeacherView;
  private View tvAddCerificateView;
  private View backView;
  private View tvRecommendView;

  public HonoraryCcertificateActivity_ViewBinding(HonoraryCcertificateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HonoraryCcertificateActivity_ViewBinding(final HonoraryCcertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    target.tvProtact = Utils.findRequiredViewAsType(source, R.id.tv_protact, "field 'tvProtact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_protact, "field 'rlProtact' and method 'onViewClicked'");
    target.rlProtact = Utils.castView(view, R.id.rl_protact, "field 'rlProtact'", RelativeLayout.class);
    rlProtactView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the
    // tapped view, whose id selects the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher' and method 'onViewClicked'");
    target.rlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCerificate, "field 'tvAddCerificate' and method 'onViewClicked'");
    target.tvAddCerificate = Utils.castView(view, R.id.tv_addCerificate, "field 'tvAddCerificate'", TextView.class);
    tvAddCerificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // title, actionItem, tvProtact, tvTeacher and recyclerView are only bound; they get no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HonoraryCcertificateActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtact = null;
    target.rlProtact = null;
    target.tvTeacher = null;
    target.rlTeacher = null;
    target.tvAddCerificate = null;
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.recyclerView = null;

    // Removes each listener so the views no longer hold the anonymous classes that reference the
    // activity.
    rlProtactView.setOnClickListener(null);
    rlProtactView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    tvAddCerificateView.setOnClickListener(null);
    tvAddCerificateView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
  }
}
