/*
 * Shows a list of KindergartenNeed items as RecyclerView rows in two layouts. getItemViewType
 * returns 2 for items that have an id and 1 for the rest. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills status or salary text, post, address, name and a rounded
 * picture loaded with Glide. Each row's line_recruit_bg click is passed to the listener together
 * with the row type. setTypeKindall controls whether type 1 rows mask the institution name.
 * setDataList only swaps the list, so the caller must notify the RecyclerView before rows change.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.bean.KindergartenRecruitment;
import com.quavovel.com.studentapp.utils.AddressResolutionUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.GlideRoundTwo;

import java.util.List;

public class RecruitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<KindergartenNeed> dataList;
    private Context mContext;
    /**
     * Starts as "" so names are not masked until setTypeKindall passes "0".
     */
    private String isAllEnterprises = "";
    private int kindall = 1;

    public RecruitAdapter(Context context, List<KindergartenNeed> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    //isAllEnterprises为"0"且kindall为1时隐藏机构名称
    public void setTypeKindall(String isAllEnterprises, int kindall) {
        // Affects only rows bound after this call; rows already on screen keep their text until
        // they are rebound.
        this.isAllEnterprises = isAllEnterprises;
        this.kindall = kindall;
    }

    /**
     * No notify call happens here, so the RecyclerView keeps showing old rows until the caller
     * notifies it.
     */
    public void setDataList(List<KindergartenNeed> dataList) {
        this.dataList = dataList;
    }

    /**
     * While this is null, clicks on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        /**
         * type is 1 or 2 and matches the layout of the row that was clicked, as set in
         * onBindViewHolder.
         */
        void onItemClick(View view, KindergartenNeed data, int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context so resources, colours and Glide requests use the
        // RecyclerView's context.
        mContext = parent.getContext();
        // getItemViewType only ever returns 1 or 2, so these two branches cover the values it
        // produces.
        if (viewType == 1) {
            View merchandiseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_recruitn_item, parent, false);
            return new RecyclerViewHolder(merchandiseView);
        } else if (viewType == 2) {
            View merchandiseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_recruitna_item, parent, false);
            return new ViewHolder(merchandiseView);
        }
        return null;
    }

    /**
     * Post text shown for projectType 1 and 2; projectType 3 takes its post from the recruitment
     * instead.
     */
    private String defaultPost = "保育员/配班/助教";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount is non-zero only when dataList is non-null, so the list exists at this
        // point.
        final KindergartenNeed kindergartenNeed = dataList.get(position);
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            final KindergartenDetail kindergartenDetail = kindergartenNeed.getKindergartenDetail();
            Integer id = kindergartenNeed.getId();
            // When id is set, this value is unboxed for the comparisons below, so a null
            // projectType would throw.
            Integer projectType = kindergartenNeed.getProjectType();  //类型
            // Without an id, the row shows "已投递" if the detail has a delivery record; otherwise it
            // shows the salary range exactly as given, without the "/月" suffix.
            if (id == null) {
                if (kindergartenDetail != null && kindergartenDetail.getStudentDeliveryCooper() != null) { //已投递
                    viewHolder.tvSalart.setText("已投递");
                    viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                } else {
                    viewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange());
                    viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                }
                viewHolder.tvPost.setText(kindergartenNeed.getPosition());
            } else {
                // Order of precedence is full, then delivered, then salary, so a filled post shows
                // "招聘已满" even if it was delivered.
                if (projectType == 1 || projectType == 2) {
                    if (kindergartenNeed.isFilled()) {
                        viewHolder.tvSalart.setText("招聘已满");
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    } else if (kindergartenNeed.getStudentuserKinderneed() != null) { //已投递
                        viewHolder.tvSalart.setText("已投递");
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    } else {
                        // getSalaryRange must be non-null here because equals is called on it;
                        // "3000-4000" becomes "3000-4000/月", while "面议" is shown with no suffix.
                        if (kindergartenNeed.getSalaryRange().equals("面议")) {
                            viewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange());
                        } else {
                            viewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange() + "/月");
                        }
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }
                    viewHolder.tvPost.setText(defaultPost);
                } else if (projectType == 3) {
                    KindergartenRecruitment recruitment = kindergartenNeed.getRecruitment();
                    if (kindergartenNeed.isFilled()) {
                        viewHolder.tvSalart.setText("招聘已满");
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    } else if (kindergartenNeed.getStudentuserKinderneed() != null) { //已投递
                        viewHolder.tvSalart.setText("已投递");
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    } else {
                        if (recruitment != null) {
                            if (recruitment.getSalary().equals("面议")) {
                                viewHolder.tvSalart.setText(recruitment.getSalary());
                            } else {
                                viewHolder.tvSalart.setText(recruitment.getSalary() + "/月");
                            }
                        }
                        viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }
                    if (recruitment != null) {
                        viewHolder.tvPost.setText(recruitment.getPosition());
                    }
                }
            }


            //热门推荐
            if (kindergartenNeed.isRecommend()) {
                // Recycled rows need both branches so an earlier item's badge does not stay
                // visible.
                viewHolder.ivRecommon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivRecommon.setVisibility(View.GONE);
            }

            //机构名称
            if (kindergartenDetail != null) {
                // Masked names keep at most three characters plus "***": "ABCDE" shows "ABC***",
                // "AB" shows "AB***", and an empty name shows just "***".
                if ("0".equals(isAllEnterprises) && kindall == 1) {// 只显示名称前3个字
                    if (!TextUtils.isEmpty(kindergartenDetail.getKindName())) {
                        String starName = kindergartenDetail.getKindName();
                        if (kindergartenDetail.getKindName().length() > 3) {
                            starName = kindergartenDetail.getKindName().substring(0, 3);
                        }
                        String name = starName + "***";
                        viewHolder.tvKindName.setText(name);
                    } else {
                        viewHolder.tvKindName.setText("***");
                    }
                } else {
                    viewHolder.tvKindName.setText(kindergartenDetail.getKindName());
                }

                //幼儿园地址
                String str = "";
                String kindAddress = kindergartenDetail.getKindAddress();
                // Here the address goes to addressResolution3 without the emptiness check the type
                // 2 branch applies.
                str = AddressResolutionUtils.addressResolution3(kindAddress);

                viewHolder.tvKindMeal.setText(str);

                //图片
                final String imgUrl = Constant.imagesHost + StringUtils.getString(kindergartenDetail.getEnvironment());
                //Glide 加载图片简单用法
                if (viewHolder.ivKindPicture.getTag(R.id.stud) == null ||
                        !imgUrl.equals(viewHolder.ivKindPicture.getTag(R.id.stud))) {
                    // The R.id.stud tag records the URL last requested for this ImageView, so
                    // rebinding the same item skips a new Glide load and the flicker it would
                    // cause.
                    viewHolder.ivKindPicture.setTag(R.id.stud, imgUrl);
                    // Applies a centre crop, rounded corners through GlideRoundTwo with 5,
                    // load_large as both placeholder and error image, disk caching of the source
                    // data, and no fade-in.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.load_large)
                            .error(R.mipmap.load_large)
                            .transform(new GlideRoundTwo(mContext, 5))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .dontAnimate();
                    Glide.with(mContext)
                            .load(imgUrl)
                            .apply(options)
                            .into(viewHolder.ivKindPicture);
                }
            } else {
                // Clearing the Glide request stops a pending load for an earlier item from landing
                // in this recycled view, and resetting the tag makes the next item with a detail
                // load its picture.
                viewHolder.tvKindName.setText("");
                viewHolder.tvKindMeal.setText("");
                Glide.with(mContext).clear(viewHolder.ivKindPicture);
                viewHolder.ivKindPicture.setTag(R.id.stud, null);
                viewHolder.ivKindPicture.setImageResource(R.mipmap.load_large);
            }
            // The listener is set again on every bind so it captures this item and position; 1
            // tells the caller this came from the type 1 layout.
            viewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, kindergartenNeed, position, 1);
                    }
                }
            });

            // The row's root view carries its bound position as a tag.
            holder.itemView.setTag(position);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // The status icon follows the same order as the type 1 text: full, then delivered,
            // then open.
            if (kindergartenNeed.isFilled()) {
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_two);
            } else if (kindergartenNeed.getStudentuserKinderneed() != null) {
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_three);
            } else {
                viewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_one);
            }


            // The text and colour are reset first, because a recycled holder may still show the
            // previous item's salary.
            viewHolder.tvSalart.setText("");
            viewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            // When formulateType is 1, an empty range shows nothing and "3000" shows "3000元/月".
            // Otherwise an empty range, "0" or "面议" shows "面议", and any other value gets "元/月".
            if (kindergartenNeed.getFormulateType() == 1) {
                if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange())) { //没有薪资范围
                    viewHolder.tvSalart.setText("");
                } else {
                    viewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange() + "元/月");
                }
            } else {
                if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange())
                        || "0".equals(kindergartenNeed.getSalaryRange())
                        || "面议".equals(kindergartenNeed.getSalaryRange())
                ) {
                    viewHolder.tvSalart.setText("面议");
                } else {
                    viewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange() + "元/月");
                }
            }
            viewHolder.tv_recr_job.setText(kindergartenNeed.getPost());
            // A studentNum of 5 shows "招聘人数:5人".
            viewHolder.tv_post_num.setText("招聘人数:" + kindergartenNeed.getStudentNum() + "人");
            final KindergartenDetail kindergartenDetail = kindergartenNeed.getKindergartenDetail();
            if (kindergartenDetail != null) {
                String str = "";
                String kindAddress = kindergartenDetail.getKindAddress();
                // The resolved address and the name are joined without a separator, and either
                // part is skipped when empty; an address part "X" and name "Y" show "XY".
                if (!TextUtils.isEmpty(kindAddress)) {
                    str = AddressResolutionUtils.addressResolution3(kindAddress);
                }
                if (!TextUtils.isEmpty(kindergartenDetail.getKindName())) {
                    str = str + kindergartenDetail.getKindName();
                }
                viewHolder.tvKindMeal.setText(str);

                //图片
                final String imgUrl = Constant.imagesHost + StringUtils.getString(kindergartenDetail.getEnvironment());
                //Glide 加载图片简单用法
                if (viewHolder.ivKindPicture.getTag(R.id.stud) == null ||
                        !imgUrl.equals(viewHolder.ivKindPicture.getTag(R.id.stud))) {
                    viewHolder.ivKindPicture.setTag(R.id.stud, imgUrl);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.load_large)
                            .error(R.mipmap.load_large)
                            .transform(new GlideRoundTwo(mContext, 5))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .dontAnimate();
                    Glide.with(mContext)
                            .load(imgUrl)
                            .apply(options)
                            .into(viewHolder.ivKindPicture);
                }
            } else {
                // Clears the picture and its tag so a recycled row neither keeps nor later
                // receives the previous item's image.
                viewHolder.tvKindMeal.setText("");
                Glide.with(mContext).clear(viewHolder.ivKindPicture);
                viewHolder.ivKindPicture.setTag(R.id.stud, null);
                viewHolder.ivKindPicture.setImageResource(R.mipmap.load_large);
            }

            // Reports type 2 so the caller can tell which layout the click came from.
            viewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, kindergartenNeed, position, 2);
                    }
                }
            });
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any failure, such as a null list or a position out of range, is caught and the row falls
        // back to type 1.
        try {
            KindergartenNeed kindergartenNeed = dataList.get(position);
            // Items with an id use the type 2 layout; items without one use type 1.
            if (kindergartenNeed.getId() != null) {
                return 2;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kindPicture)
        ImageView ivKindPicture;
        @BindView(R.id.iv_recommon)
        ImageView ivRecommon;   //热门推荐
        @BindView(R.id.tv_kindName)
        TextView tvKindName;    //名字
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
         * Shadows RecyclerView.ViewHolder.itemView; the constructor assigns it the same view.
         */
        View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the type 2 row; ButterKnife.bind fills them through
     * RecruitAdapter$ViewHolder_ViewBinding, and any id missing from adapter_recruitna_item makes
     * construction fail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_kindPicture)
        ImageView ivKindPicture;//幼儿园头像
        /**
         * Shadows RecyclerView.ViewHolder.itemView; the constructor sets it to the same view
         * passed to super.
         */
        View itemView;
        @BindView(R.id.tv_kindMeal)
        TextView tvKindMeal;//幼儿园地址和名称
        @BindView(R.id.tv_post_num)
        TextView tv_post_num;
        @BindView(R.id.tv_salart)  //薪资
                TextView tvSalart;

        @BindView(R.id.iv_recr_type)  //状态
                ImageView iv_recr_type;

        @BindView(R.id.line_recruit_bg)
        LinearLayout line_recruit_bg;

        @BindView(R.id.tv_recr_job)
        TextView tv_recr_job;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
