/*
 * Connects a SchoolContactListActivity to its layout. The constructor finds each required view
 * under the source view and stores back, title, tv_recommend, recycler_view and ll_root in the
 * activity. Clicks on back and tv_recommend go to onViewClicked, and changes of the cb_selectAll
 * checkbox go to the activity's OnCheckedChangeListener method. unbind nulls those fields and
 * detaches all three listeners, and a second call throws.
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovel.com.studentapp.R;

public class SchoolContactListActivity_ViewBinding implements Unbinder {
  private SchoolContactListActivity target;

  private View backView;

  private View tvRecommendView;

  /**
   * The select-all box has no activity field, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View cbSelectAllView;

  public SchoolContactListActivity_ViewBinding(SchoolContactListActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolContactListActivity_ViewBinding(final SchoolContactListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // cb_selectAll must be a CompoundButton such as a CheckBox, since it is cast directly to
    // attach the check listener; the listener passes both the button and its new state through.
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "method 'OnCheckedChangeListener'");
    cbSelectAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolContactListActivity target = this.target;
    // target doubles as the bound flag; once it is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvRecommend = null;
    target.recyclerView = null;
    target.llRoot = null;

    // Each listener captures the activity, so all three are removed before their view references
    // are dropped.
    backView.setOnClickListener(null);
    backView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    ((CompoundButton) cbSelectAllView).setOnCheckedChangeListener(null);
    cbSelectAllView = null;
  }
}
