/*
 * Shows a list of kindergarten review groups, one row per inner list. Each row has a header built
 * from the group's first entry and a nested vertical list of all its entries. The outer list
 * passed to the constructor is read directly, so changes to it appear once the caller notifies the
 * adapter. onCreateViewHolder inflates the row and makes the adapter its click listener.
 * onBindViewHolder fills the header and stores the row position as the view tag, which onClick
 * reads back to tell the listener which row was tapped.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.MyRatingBar;

import java.util.List;

public class LoadMoreMe2KendAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

  /**
   * Rows by position; a null element marks a row that is inflated but left unfilled.
   */
  private List<List<KindergartenDetail>> dataList;
  private OnItemClickListener mOnItemClickListener = null;
  /**
   * Captured in onCreateViewHolder and reused during binding for the nested list's layout manager,
   * its adapter and image loading.
   */
  private Context mContext;
  /**
   * Inner adapter of the most recently bound row; each bind replaces it with a new one.
   */
  private NineGridAccessAdapter mAdapter;
  public LoadMoreMe2KendAdapter2(List<List<KindergartenDetail>> dataList) {
    this.dataList = dataList;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }


  @Override
  public void onClick(View view) {
    if (mOnItemClickListener != null) {
      // The tag is the position set at the end of both bind paths, so the int cast relies on
      // onBindViewHolder having run for this view.
      mOnItemClickListener.onItemClick(view, (int) view.getTag());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 marks a filled group and 0 a null one; onCreateViewHolder inflates the same layout
    // for both.
    if (dataList.get(position) != null) {
      return 1;
    }
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    mContext = parent.getContext();
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_kend2me2_item, null, false);
    // One listener serves the whole adapter: every row view reports to onClick, which tells rows
    // apart by their tag.
    view.setOnClickListener(this);
    return new RecyclerViewHolder(view);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
    List<KindergartenDetail> data = dataList.get(position);
    // A null group (type 0) keeps the row as inflated; a tap still reports its position.
    if (data == null) {
      recyclerViewHolder.itemView.setTag(position);
      return;
    }
    // Turns off nested scrolling so the inner list moves with the outer one instead of scrolling
    // by itself.
    recyclerViewHolder.recyclerLoadingItem.setNestedScrollingEnabled(false);
    recyclerViewHolder.recyclerLoadingItem.setFocusableInTouchMode(false);
    recyclerViewHolder.recyclerLoadingItem.requestFocus();
    //给recyclerView设置对应的布局管理器,同时重新加载
    LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
    recyclerViewHolder.recyclerLoadingItem.setLayoutManager(layoutManager);
    // A fresh inner adapter on each bind holds every entry of the group, so a recycled row never
    // shows the previous group's entries.
    mAdapter=new NineGridAccessAdapter(mContext);
    // Lets the nested list return its child views to the pool when it is detached as the outer row
    // is recycled.
    layoutManager.setRecycleChildrenOnDetach(true);
    mAdapter.setList(data);
    recyclerViewHolder.recyclerLoadingItem.setAdapter(mAdapter);
    // The header uses only the first entry, so a non-null group must have at least one element or
    // get(0) throws.
    KindergartenDetail kindergartenDetail=data.get(0);
    // These four scores are parsed without a check, so each must be a numeric string or parseFloat
    // throws. Math.round gives the star count, e.g. "3.6" becomes 4 and "2.4" becomes 2. The
    // crowding, hygiene and start-end bars read the personal hygiene, ability-to-work and
    // learning-attitude scores, in that order.
    recyclerViewHolder.rbCrowdingDegree
        .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getPersonalHygiene())));
    recyclerViewHolder.rbHygieneStatus
        .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getAbilityToWork())));
    recyclerViewHolder.rbStartEndWork
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getLearningAttitude())));
    recyclerViewHolder.rbTotal
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getTotalEvaluate())));
    // Optional scores are set only when present. When one is empty, the bar shows no stars.
    if(!TextUtils.isEmpty(kindergartenDetail.getKindergartenEvaluate().getLanguageExpression())){
      recyclerViewHolder.rbLanguageExpression
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getLanguageExpression())));
    } else {
      recyclerViewHolder.rbLanguageExpression.setStar(0);
    }
    if(!TextUtils.isEmpty(kindergartenDetail.getKindergartenEvaluate().getInterpersonalCommunication())){
      recyclerViewHolder.rbInterpersonalCommunication
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getInterpersonalCommunication())));
    } else {
      recyclerViewHolder.rbInterpersonalCommunication.setStar(0);
    }
    if(!TextUtils.isEmpty(kindergartenDetail.getKindergartenEvaluate().getJobResponsibility())){
      recyclerViewHolder.rbJobResponsibility
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getJobResponsibility())));
    } else {
      recyclerViewHolder.rbJobResponsibility.setStar(0);
    }
    if(!TextUtils.isEmpty(kindergartenDetail.getKindergartenEvaluate().getEducationalLevel())){
      recyclerViewHolder.rbEducationalLevel
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getEducationalLevel())));
    } else {
      recyclerViewHolder.rbEducationalLevel.setStar(0);
    }
    if(!TextUtils.isEmpty(kindergartenDetail.getKindergartenEvaluate().getHealthCareSkills())){
      recyclerViewHolder.rbHealthCareSkills
          .setStar(Math.round(Float.parseFloat(kindergartenDetail.getKindergartenEvaluate().getHealthCareSkills())));
    } else {
      recyclerViewHolder.rbHealthCareSkills.setStar(0);
    }
    String kindAddress = kindergartenDetail.getKindAddress();
    if(kindAddress!=null){
      // Addresses longer than 6 characters drop their first 6, so a 10-character address shows its
      // last 4 in the brackets. A null address shows the name alone.
      if(kindAddress.length()>6){
        recyclerViewHolder.tvKinderName.setText("【" + kindAddress.substring(6,kindAddress.length()) + "】" + kindergartenDetail.getKindName());
      } else {
        recyclerViewHolder.tvKinderName.setText("【" + kindAddress + "】" + kindergartenDetail.getKindName());
      }
    } else {
      recyclerViewHolder.tvKinderName.setText(kindergartenDetail.getKindName());
    }
    recyclerViewHolder.tvAdress.setText(kindergartenDetail.getKindDetailAddress());
    //加载头像
    if(kindergartenDetail.getHeadPic() == null){
      if(kindergartenDetail.getEnvironment() != null){
        String environment = kindergartenDetail.getEnvironment();
        ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost+ StringUtils.getString(environment),
            recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
      } else {
        recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
      }
    }else{
      ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost + kindergartenDetail.getHeadPic(),
          recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
    }



    // Stores the bind-time position that onClick passes to the listener.
    recyclerViewHolder.itemView.setTag(position);

  }


  @Override
  public int getItemCount() {
    return dataList.size();
  }


  public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    RecyclerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    @BindView(R.id.adapter_recyclerView)
    RecyclerView recyclerLoadingItem;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.tvAdress)
    TextView tvAdress;

    @BindView(R.id.rb_total)
    MyRatingBar rbTotal;
    @BindView(R.id.rb_crowdingDegree)
    MyRatingBar rbCrowdingDegree;
    @BindView(R.id.rb_hygieneStatus)
    MyRatingBar rbHygieneStatus;
    @BindView(R.id.rb_startEndWork)
    MyRatingBar rbStartEndWork;
    @BindView(R.id.rb_languageExpression)
    MyRatingBar rbLanguageExpression;
    @BindView(R.id.rb_interpersonalCommunication)
    MyRatingBar rbInterpersonalCommunication;
    @BindView(R.id.rb_jobResponsibility)
    MyRatingBar rbJobResponsibility;
    @BindView(R.id.rb_educationalLevel)
    MyRatingBar rbEducationalLevel;
    @BindView(R.id.rb_healthCareSkills)
    MyRatingBar rbHealthCareSkills;
  }


  public interface OnItemClickListener {

    /**
     * Receives the tapped row view and the position stored in its tag.
     */
    void onItemClick(View view, int pos);


  }
}
