/*
 * Connects an InternshipLogDetailActivity to its layout. The constructor looks up each required
 * view by id under the source view, casts it, and stores it in the matching activity field. Six of
 * these views (back, tv_recommend, btn_send, ll_root, tv_goLeft, tv_goRight) also get a click
 * listener that forwards to the activity's single onViewClicked. Those six views are kept in this
 * object's own fields as well, so unbind can detach their listeners later. unbind then nulls every
 * activity field and listener, and it may be called only once.
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

public class InternshipLogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private InternshipLogDetailActivity target;

  /**
   * Views that carry click listeners are kept separately from the activity fields, so unbind can
   * still reach them after those fields are nulled.
   */
  private View backView;

  private View tvRecommendView;

  private View btnSendView;

  private View llRootView;

  private View tvGoLeftView;

  private View tvGoRightView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's inflated content; call this only after the content view is set.
   */
  public InternshipLogDetailActivity_ViewBinding(InternshipLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternshipLogDetailActivity_ViewBinding(final InternshipLogDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying the given description when the id is absent,
    // so a layout missing any of these ids stops construction at that point; the cast after it
    // likewise fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the activity tells the six sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and cast in one call and are not kept here, since unbind
    // only needs to null the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'llBottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    // ll_root is bound as a NestedScrollView and is clickable, so taps on the scroll area also
    // arrive in onViewClicked.
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", NestedScrollView.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvModleName = Utils.findRequiredViewAsType(source, R.id.tv_modleName, "field 'tvModleName'", TextView.class);
    target.tvKindName = Utils.findRequiredViewAsType(source, R.id.tv_kindName, "field 'tvKindName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commitTime, "field 'tvCommitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goLeft, "field 'tvGoLeft' and method 'onViewClicked'");
    target.tvGoLeft = Utils.castView(view, R.id.tv_goLeft, "field 'tvGoLeft'", TextView.class);
    tvGoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goRight, "field 'tvGoRight' and method 'onViewClicked'");
    target.tvGoRight = Utils.castView(view, R.id.tv_goRight, "field 'tvGoRight'", TextView.class);
    tvGoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommotCount = Utils.findRequiredViewAsType(source, R.id.tv_commotCount, "field 'tvCommotCount'", TextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    // tv_major and tv_schoolTeachName must be TypefaceTextView instances in the layout, or the
    // typed lookup fails.
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TypefaceTextView.class);
    target.tvSchoolTeachName = Utils.findRequiredViewAsType(source, R.id.tv_schoolTeachName, "field 'tvSchoolTeachName'", TypefaceTextView.class);
  }

  @Override
  public void unbind() {
    InternshipLogDetailActivity target = this.target;
    // A second call throws here instead of dereferencing the listener views, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so nothing in the activity still points at the
    // old view tree.
    target.back = null;
    target.title = null;
    target.actionItem = null;
    target.tvRecommend = null;
    target.ivLogo = null;
    target.tvStuName = null;
    target.etContent = null;
    target.btnSend = null;
    target.llBottom2 = null;
    target.llRoot = null;
    target.tvModleName = null;
    target.tvKindName = null;
    target.tvProjectName = null;
    target.llLog = null;
    target.llComment = null;
    target.tvCommitTime = null;
    target.tvGoLeft = null;
    target.tvGoRight = null;
    target.tvCommotCount = null;
    target.layoutNineGrid = null;
    target.tvMajor = null;
    target.tvSchoolTeachName = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // activity, so leaving one on a view would keep the activity reachable from that view.
    backView.setOnClickListener(null);
    backView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
    tvGoLeftView.setOnClickListener(null);
    tvGoLeftView = null;
    tvGoRightView.setOnClickListener(null);
    tvGoRightView = null;
  }
}
