/*
 * Connects OtherCertificateListActivity's view fields and click handlers to the views in its
 * layout, and undoes that in unbind. The constructor finds each view by id under source, casts it
 * and stores it on the target. For the three clickable views it also attaches a debouncing
 * listener that calls the matching onViewClicked overload. Those three views are kept in this
 * object's own fields so that unbind can remove their listeners after clearing the target's
 * fields.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class OtherCertificateListActivity_ViewBinding implements Unbinder {
  private OtherCertificateListActivity target;

  private View view7f0804ac;

  private View view7f080059;

  private View view7f080605;

  public OtherCertificateListActivity_ViewBinding(OtherCertificateListActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherCertificateListActivity_ViewBinding(final OtherCertificateListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_addCerificate, "field 'tvAddCerificate' and method 'onViewClicked'");
    target.tvAddCerificate = Utils.castView(view, R.id.tv_addCerificate, "field 'tvAddCerificate'", TextView.class);
    view7f0804ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_addCerificate calls the no-argument overload. back and tv_recommend call the View
        // overload, which switches on the view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view7f080605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherCertificateListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddCerificate = null;
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.recyclerView = null;

    view7f0804ac.setOnClickListener(null);
    view7f0804ac = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080605.setOnClickListener(null);
    view7f080605 = null;
  }
}
