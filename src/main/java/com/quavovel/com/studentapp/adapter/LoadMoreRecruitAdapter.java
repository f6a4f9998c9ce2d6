/*
 * Lists kindergarten needs in two row layouts. getItemViewType maps a need with a null id to type
 * 1 and any other to type 2; onCreateViewHolder inflates adapter_recruit_item or
 * adapter_recruita_item for them, and onBindViewHolder chooses its branch by holder class. Each
 * branch turns the need's fill state, application state and salary into one status text or icon,
 * then fills in the kindergarten name, address and picture. A per-bind click listener on
 * line_recruit_bg reports the need, its position and the row type (1 or 2) to OnItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.KindergartenRecruitment;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;

import java.util.List;

/**
 * 人才招募
 */
public class LoadMoreRecruitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as the constructor's context and is replaced by the parent's context in
     * onCreateViewHolder; binds use it for colour resources and image loading.
     */
    private Context mContext;
    /**
     * Kept by reference from the constructor; a null list makes getItemCount return 0.
     */
    private List<KindergartenNeed> dataList;

    /**
     * 点击事件的监听器
     */
    private OnItemClickListener mOnItemClickListener = null;
    private String userId;


    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * itemViewType is 1 for adapter_recruit_item rows and 2 for adapter_recruita_item rows,
         * matching getItemViewType.
         */
        void onItemClick(View view, KindergartenNeed data, int position, int itemViewType);
    }

    /**
     * Reads the stored user id under the key "id", with an empty string if none is saved.
     */
    public LoadMoreRecruitAdapter(Context mContext, List<KindergartenNeed> list) {
        this.mContext = mContext;
        dataList = list;
        //获取当前用户ID
        userId = (String) SharedPreferencesUtils.getParam(mContext, "id", "");
    }

    /**
     * Post text shown on type 1 rows whose projectType is 1 or 2, in place of the need's own
     * position.
     */
    private String defaultPostName = "保育员/配班/助教";

    /* 设置点击事件 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // viewType comes from getItemViewType, which only returns 1 or 2.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recruit_item,
                    parent, false);
            LoadMoreRecruitAdapter.RecyclerViewHolder recyclerViewHolder = new LoadMoreRecruitAdapter.RecyclerViewHolder(view);
            return recyclerViewHolder;
        }else if(viewType == 2){
            //岗位布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recruita_item,
                    parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
        // Any other view type has no layout here and gives null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    //如果ClientId为空，则为招聘需求；已提交简历（studentDeliveryCooper）则显示已投递，否则显示薪资

        KindergartenNeed data = dataList.get(position);

        // Rows are told apart by holder class, so the branch matches the layout inflated for the
        // row's view type.
        if(holder instanceof RecyclerViewHolder){
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            KindergartenDetail kindergartenDetail = data.getKindergartenDetail();
            Integer ClientId = data.getId();
            Integer projectType = data.getProjectType();
            // A null id marks a plain demand: status is 已投递 in grey when the kindergarten detail
            // carries a delivery record, else the salary range in the theme colour, with no /月
            // suffix.
            if(ClientId == null){
                //招聘需求
                if(kindergartenDetail != null && kindergartenDetail.getStudentDeliveryCooper() != null){
                    recyclerViewHolder.tvSalart.setText("已投递");
                    recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                }else{
                    recyclerViewHolder.tvSalart.setText(data.getSalaryRange());
                    recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                }
                recyclerViewHolder.tvPost.setText(data.getPosition());
            }else{
                // Status priority is filled, then already applied, then salary, so a full need
                // shows 招聘已满 even if the student applied. A salary of 面议 is shown as is and any
                // other gets /月, so 3000-4000 becomes 3000-4000/月.
                if(projectType==1||projectType==2){
                    //判断是否招满
                    if(data.isFilled()){
                        recyclerViewHolder.tvSalart.setText("招聘已满");
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    }else if(data.getStudentuserKinderneed() != null){
                        recyclerViewHolder.tvSalart.setText("已投递");
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    }else {
                        if(data.getSalaryRange().equals("面议")){
                            recyclerViewHolder.tvSalart.setText(data.getSalaryRange());
                        }else {
                            recyclerViewHolder.tvSalart.setText(data.getSalaryRange() + "/月");
                        }
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }
                    recyclerViewHolder.tvPost.setText(defaultPostName);
                }else if(projectType==3){
                    // For projectType 3, salary and post come from the recruitment record; when it
                    // is null, neither the tvSalart text nor tvPost is set, only the colour.
                    KindergartenRecruitment recruitment = data.getRecruitment();
                    //判断是否招满
                    if(data.isFilled()){
                        recyclerViewHolder.tvSalart.setText("招聘已满");
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    }else if(data.getStudentuserKinderneed() != null){
                        recyclerViewHolder.tvSalart.setText("已投递");
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    }else {
                        if(recruitment != null){
                            if(recruitment.getSalary().equals("面议")){
                                recyclerViewHolder.tvSalart.setText(recruitment.getSalary());
                            }else {
                                recyclerViewHolder.tvSalart.setText(recruitment.getSalary() + "/月");
                            }
                        }
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }

                    if(recruitment != null){
                        recyclerViewHolder.tvPost.setText(recruitment.getPosition());
                    }
                }

            }
            //推荐图标
            if(data.isRecommend()){
                // Visibility is set on both branches because holders are reused; setting it only
                // when recommended would leave the icon on later rows.
                recyclerViewHolder.ivRecommon.setVisibility(View.VISIBLE);
            }else{
                recyclerViewHolder.ivRecommon.setVisibility(View.GONE);
            }

            if (kindergartenDetail != null){
                recyclerViewHolder.tvKindName.setText(kindergartenDetail.getKindName());
                String addressDetail = kindergartenDetail.getKindAddress();

                recyclerViewHolder.tvKindMeal.setText(AddressResolutionUtils.addressResolution3(addressDetail));
                // The image URL is the fixed media prefix followed by the first path of getEnvironment().
                ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivKindPicture,Constant.mediaHost+StringUtils.getString(kindergartenDetail.getEnvironment()),ImageLoaderUtil.getPhotoImageOption());
            }else{
                // With no detail, every field is emptied and any pending image load on this view
                // is cancelled, so a load started for an earlier row cannot land here later.
                recyclerViewHolder.tvKindName.setText("");
                recyclerViewHolder.tvKindMeal.setText("");
                ImageLoaderUtil.getImageLoader(mContext).cancelDisplayTask(recyclerViewHolder.ivKindPicture);
                recyclerViewHolder.ivKindPicture.setImageDrawable(null);
            }
            //item的点击事件
            recyclerViewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // data and position are those captured at this bind, so a click reports
                        // the row as it was last bound; the trailing 1 marks the type 1 layout.
                        mOnItemClickListener.onItemClick(v, data, position,1);
                    }
                }
            });
            holder.itemView.setTag(position);//保存位置
        }else if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            // Status icon priority matches the text rows: filled first, then applied, then open.
            if(data.isFilled()){
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_two);
            }else if(data.getStudentuserKinderneed() != null){
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_three);
            }else{
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_one);
            }

            // Text and colour are reset before the salary rules below, since a reused holder may
            // carry the previous row's values.
            viewHolder.tvSalart.setText("");
            viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            // formulateType 1 shows the range with 元/月, or blank if it is empty. Any other type
            // shows 面议 for an empty range, for 0 or for 面议 itself, so 0 becomes 面议 and 5000
            // becomes 5000元/月.
            if(data.getFormulateType() == 1){
                if(TextUtils.isEmpty(data.getSalaryRange())){
                    viewHolder.tvSalart.setText("");
                }else {
                    viewHolder.tvSalart.setText(data.getSalaryRange() + "元/月");
                }
            }else {
                if(!TextUtils.isEmpty(data.getSalaryRange()) && !"0".equals(data.getSalaryRange()) && !"面议".equals(data.getSalaryRange())){
                    viewHolder.tvSalart.setText(data.getSalaryRange() + "元/月");
                }else {
                    viewHolder.tvSalart.setText("面议");
                }
            }
            //岗位
            viewHolder.tv_recr_job.setText(data.getPost());
            //人数
            viewHolder.tv_post_num.setText("招聘人数:" + data.getStudentNum() + "人");

            KindergartenDetail kindergartenDetail = data.getKindergartenDetail();
            if (kindergartenDetail != null){
                // area stays empty when the address is empty, so addressResolution3 is only called
                // with text.
                String area = "";
                String kindAddress = kindergartenDetail.getKindAddress();
                if (!TextUtils.isEmpty(kindAddress)){
                    area = AddressResolutionUtils.addressResolution3(kindAddress);
                }

                // The kindergarten name is appended straight after the area with no separator; an
                // empty name leaves just the area.
                String areaStr = TextUtils.isEmpty(kindergartenDetail.getKindName())?area:area + kindergartenDetail.getKindName();
                viewHolder.tvKindMeal.setText(areaStr);

                ImageLoaderUtil.displayImage(mContext,viewHolder.ivKindPicture,Constant.mediaHost+StringUtils.getString(kindergartenDetail.getEnvironment()),ImageLoaderUtil.getPhotoImageOption());
            }else{
                // As in the other branch, the address is cleared and the pending image load
                // cancelled so a reused view does not show an earlier picture.
                viewHolder.tvKindMeal.setText("");
                ImageLoaderUtil.getImageLoader(mContext).cancelDisplayTask(viewHolder.ivKindPicture);
                viewHolder.ivKindPicture.setImageDrawable(null);
            }
            //item的点击事件
            viewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports 2 as the row type, letting the listener tell job posts from
                        // plain demands.
                        mOnItemClickListener.onItemClick(v, data, position, 2);
                    }
                }
            });
            viewHolder.itemView.setTag(position);//保存位置
        }
    }


    @Override
    public int getItemViewType(int position) {
        //没有id的为招聘需求(类型1)，有id的为岗位(类型2)
        try {
            // A need with a null id is a demand (type 1) and any other is a job post (type 2); if
            // reading the item throws, the trace is printed and the row falls back to type 1.
            if(dataList.get(position).getId() == null)
                return 1;
            else
                return 2;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Holder for the type 1 layout; its fields are filled by ButterKnife.bind through
     * LoadMoreRecruitAdapter$RecyclerViewHolder_ViewBinding.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_kindPicture)
        ImageView ivKindPicture;
        @BindView(R.id.iv_recommon)
        ImageView ivRecommon;
        @BindView(R.id.tv_kindName)
        TextView tvKindName;
        @BindView(R.id.tv_kindMeal)
        TextView tvKindMeal;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_salart)
        TextView tvSalart;
        @BindView(R.id.ll_position_salary)
        LinearLayout llPositionPalary;
        @BindView(R.id.line_recruit_bg)
        LinearLayout line_recruit_bg;

        /**
         * Shadows the inherited itemView with the same view, so reads through either type give the
         * same row.
         */
        View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the type 2 job-post layout, filled by ButterKnife.bind through
     * LoadMoreRecruitAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kindPicture)
        ImageView ivKindPicture;
        @BindView(R.id.iv_recr_type)
        ImageView iv_recr_type;
        @BindView(R.id.tv_recr_job)
        TextView tv_recr_job;
        @BindView(R.id.tv_kindMeal)
        TextView tvKindMeal;
        @BindView(R.id.tv_post_num)
        TextView tv_post_num;
        @BindView(R.id.tv_salart)
        TextView tvSalart;
        @BindView(R.id.line_recruit_bg)
        LinearLayout line_recruit_bg;


        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            //绑定View
            ButterKnife.bind(this, itemView);
        }
    }
}
