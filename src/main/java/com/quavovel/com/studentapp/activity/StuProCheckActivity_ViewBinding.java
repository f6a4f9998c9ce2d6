/*
 * Connects StuProCheckActivity's annotated fields and click handler to the layout, as
 * ButterKnife.bind expects. The constructor looks up 20 views by id under a root view, type-checks
 * each, and stores it in the activity's field. Five of those views also get a debouncing click
 * listener that forwards to onViewClicked. unbind undoes all of this once: it nulls the activity's
 * fields and removes the five listeners, and a second call throws.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;

public class StuProCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StuProCheckActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View backView;

  private View tvCellphoneView;

  private View idCard1View;

  private View idCard2View;

  private View etcHeadView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public StuProCheckActivity_ViewBinding(StuProCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuProCheckActivity_ViewBinding(final StuProCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // passes the clicked view to onViewClicked so that method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, a lookup and type check in one step, and
    // keep no separate View reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'ivSee'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cellphone, "field 'tvCellphone' and method 'onViewClicked'");
    target.tvCellphone = Utils.castView(view, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    tvCellphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idCard1, "field 'ivIdCard1' and method 'onViewClicked'");
    target.ivIdCard1 = Utils.castView(view, R.id.iv_idCard1, "field 'ivIdCard1'", ImageView.class);
    idCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idCard2, "field 'ivIdCard2' and method 'onViewClicked'");
    target.ivIdCard2 = Utils.castView(view, R.id.iv_idCard2, "field 'ivIdCard2'", ImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_etcHead, "field 'ivEtcHead' and method 'onViewClicked'");
    target.ivEtcHead = Utils.castView(view, R.id.iv_etcHead, "field 'ivEtcHead'", ImageView.class);
    etcHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_CheckName, "field 'tvCheckName'", TextView.class);
    target.tvCheckCellphone = Utils.findRequiredViewAsType(source, R.id.tv_CheckCellphone, "field 'tvCheckCellphone'", TextView.class);
    target.llStuDetail = Utils.findRequiredViewAsType(source, R.id.ll_stuDetail, "field 'llStuDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StuProCheckActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field is null; StuProCheckActivity's network callback checks
    // tvStatus and tvCheckName for null to detect this state.
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.ivSee = null;
    target.tvRecommend = null;
    target.ivLogo = null;
    target.tvStuName = null;
    target.tvCellphone = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.tvSchoolName = null;
    target.tvMajor = null;
    target.tvProjectName = null;
    target.tvKindName = null;
    target.ivIdCard1 = null;
    target.ivIdCard2 = null;
    target.ivEtcHead = null;
    target.tvCheckName = null;
    target.tvCheckCellphone = null;
    target.llStuDetail = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target, then
    // the stored views are released.
    backView.setOnClickListener(null);
    backView = null;
    tvCellphoneView.setOnClickListener(null);
    tvCellphoneView = null;
    idCard1View.setOnClickListener(null);
    idCard1View = null;
    idCard2View.setOnClickListener(null);
    idCard2View = null;
    etcHeadView.setOnClickListener(null);
    etcHeadView = null;
  }
}
