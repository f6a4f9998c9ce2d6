/*
 * Shows a flat list of kindergartens, one row per KindergartenDetail, inflating a layout chosen by
 * the caller. Each bind fills the picture, a name prefixed by part of the address, the type, a
 * head count, a meal line and a star rating, then stores the position as the view tag. Taps go
 * through onClick, which reads that tag and passes it to the registered listener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.MyRatingBar;

import java.util.List;

public class LoadMoreNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

  private List<KindergartenDetail> dataList;
  private OnItemClickListener mOnItemClickListener = null;
  /**
   * Layout resource inflated for every row; it must contain every view the holder binds.
   */
  private final int res;
  private Context mContext;

  public LoadMoreNewAdapter(List<KindergartenDetail> dataList, int res) {
    this.dataList = dataList;
    this.res = res;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }



  @Override
  public void onClick(View view) {
    if (mOnItemClickListener != null) {
      mOnItemClickListener.onItemClick(view, (int) view.getTag());
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    mContext = parent.getContext();
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(res, parent,false);
    view.setOnClickListener(this);
    return new RecyclerViewHolder(view);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
    KindergartenDetail kindergartenDetail = dataList.get(position);

    if(TextUtils.isEmpty(kindergartenDetail.getHeadPic())){
      if(!TextUtils.isEmpty(kindergartenDetail.getEnvironment())){
        String environment = kindergartenDetail.getEnvironment();
        // Only the first of the semicolon-separated environment paths is shown, e.g. "a.jpg;b.jpg"
        // loads a.jpg.
        String[] splits = environment.split(";");
        ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost+splits[0],
            recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
      } else {
        recyclerViewHolder.ivHead.setImageResource(R.mipmap.logo);
      }
    }else{
      ImageLoaderUtil.getImageLoader(mContext).displayImage(Constant.filesHost + kindergartenDetail.getHeadPic(),
          recyclerViewHolder.ivHead, ImageLoaderUtil.getPhotoImageOption());
    }
    String kindAddress = kindergartenDetail.getKindAddress();
    if(!TextUtils.isEmpty(kindAddress)){
      // Addresses longer than 6 characters drop their first 6. An empty address shows the name
      // alone.
      if(kindAddress.length()>6){
        recyclerViewHolder.tvKindName.setText("【" + kindergartenDetail.getKindAddress().substring(6,kindergartenDetail.getKindAddress().length()) + "】"+ kindergartenDetail.getKindName());
      } else {
        recyclerViewHolder.tvKindName.setText("【" + kindergartenDetail.getKindAddress() + "】"+ kindergartenDetail.getKindName());
      }
    } else {
      recyclerViewHolder.tvKindName.setText(kindergartenDetail.getKindName());
    }
    int i = kindergartenDetail.getAuditStatus();
    String kindType = kindergartenDetail.getKindType();
    // An empty type hides both the label and its divider; the other branch shows them again
    // because rows are recycled.
    if(TextUtils.isEmpty(kindType)){
      recyclerViewHolder.tvType.setVisibility(View.GONE);
      recyclerViewHolder.viewLine.setVisibility(View.GONE);
    } else {
      recyclerViewHolder.tvType.setVisibility(View.VISIBLE);
      recyclerViewHolder.viewLine.setVisibility(View.VISIBLE);
      recyclerViewHolder.tvType.setText(kindType);
    }

    // Missing counts are taken as zero, e.g. 30 children and no teacher count give a total of 30.
    int child = kindergartenDetail.getChildrenNum() == null ? 0 : kindergartenDetail.getChildrenNum();
    int teacher = kindergartenDetail.getTeacherNum() == null ? 0 : kindergartenDetail.getTeacherNum();
    int total = child + teacher;
    recyclerViewHolder.tvNumber.setText(total+"人");
    // Without a subsidy the line is the meal text alone; otherwise the subsidy follows with a
    // per-person, per-month suffix.
    if(TextUtils.isEmpty(kindergartenDetail.getSubsidy())){
      recyclerViewHolder.tvMeals.setText(kindergartenDetail.getEat());
    } else {
      recyclerViewHolder.tvMeals.setText(kindergartenDetail.getEat()+" "+kindergartenDetail.getSubsidy()+"/人/月");
    }
    String starRating = kindergartenDetail.getWholeEvaluate();//等级评定

    if(starRating != null && !starRating.equals("")){
      recyclerViewHolder.mrbStar.setStar(Math.round(Float.parseFloat(starRating)));
    }
    // A null or empty rating resets the bar to zero, so a recycled row keeps no old stars; a value
    // such as "3.4" rounds to 3.
    if (!TextUtils.isEmpty(kindergartenDetail.getWholeEvaluate())) {
      recyclerViewHolder.mrbStar.setStar(Math.round(Float.parseFloat(starRating)));
    }else {
      recyclerViewHolder.mrbStar.setStar(0f);
    }

    // Every bind ends by storing the position, which onClick casts back to int.
    recyclerViewHolder.itemView.setTag(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row has the same type, so one holder kind serves all positions.
    return 1;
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
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_kindName)
    TextView tvKindName;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_meals)
    TextView tvMeals;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.mrb_star)
    MyRatingBar mrbStar;

  }


  public interface OnItemClickListener {

    void onItemClick(View view, int pos);


  }

}
