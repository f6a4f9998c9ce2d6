/*
 * Lists kindergarten recruitment entries in two row styles and reports taps along with the row
 * style. getItemViewType picks the style for each entry: a non-null need id gives 2, otherwise 1.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder branches on the
 * holder's class. Style 1 rows show the name, location and picture, and for project types 1 and 2
 * a fixed post label and a full-recruitment notice. Style 2 rows show job, headcount, salary and a
 * status icon. The caller's list is used directly, so after changing it the caller must call the
 * adapter's notify methods.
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

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.KinderNeedBean;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;

import java.util.List;

public class KinderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Fixed post label shown only on style 1 rows whose project type is 1 or 2.
     */
    private String postText = "保育员/配班/助教";
    /**
     * The caller's list, not a copy; a null list gives zero rows.
     */
    private List<KinderNeedBean.KinderNeedListBean> dataList;
    /**
     * Read once from the preference key "id" (empty by default) when the adapter is built.
     */
    private String userId;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public KinderListAdapter(Context context, List<KinderNeedBean.KinderNeedListBean> list) {
        mContext = context;
        dataList = list;
        userId = (String) SharedPreferencesUtils.getParam(context, "id", "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; binding uses this one for
        // resources and image loading.
        mContext = parent.getContext();
        // The values come from getItemViewType: 1 for entries without a need id, 2 for entries
        // with one.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recruit_item, parent, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
            return recyclerViewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recruita_item, parent, false);
            return new ViewHolder(view);
        }
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        // For example, needId 7 gives 2 and a null needId gives 1; a position outside the list
        // throws, is printed, and falls through to 1.
        try {
            KinderNeedBean.KinderNeedListBean kindergartenNeed = dataList.get(position);
            Integer trueId = kindergartenNeed.getNeedId();
            if (trueId != null) {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The entry is read before the branch; the holder's class then decides which fields are
        // filled.
        final KinderNeedBean.KinderNeedListBean kindergartenNeed = dataList.get(position);
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            Integer trueId = kindergartenNeed.getNeedId();
            Integer kindergartenType = kindergartenNeed.getProjectType();

            // Reset first because holders are recycled; otherwise a row without the notice would
            // keep a previous row's text and grey colour.
            recyclerViewHolder.tvPost.setText("");
            recyclerViewHolder.tvSalart.setText("");
            recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_33));
            // For example, projectType 2 with filled 1 shows the post label and the full notice in
            // grey, while projectType 2 with filled 0 shows the label and an empty salary field.
            if (trueId == null && kindergartenType != null) {

                if (kindergartenType == 1 || kindergartenType == 2) {
                    if (kindergartenNeed.getFilled() != null && kindergartenNeed.getFilled() == 1) {

                        recyclerViewHolder.tvSalart.setText("招聘已满");
                        recyclerViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                    }
                    recyclerViewHolder.tvPost.setText(postText);

                }
            }


            if (kindergartenNeed != null) {
                recyclerViewHolder.tvKindName.setText(kindergartenNeed.getKindName());
                // City and region are joined with no separator, and string concatenation writes a
                // null part as "null".
                recyclerViewHolder.tvKindMeal.setText(kindergartenNeed.getCity() + kindergartenNeed.getRegion());
                // The picture URL is the image host followed by the entry's environment path.
                String drawableURL = Constant.imagesHost + StringUtils.getString(kindergartenNeed.getEnvironment());
                ImageLoaderUtil.displayImage(mContext, recyclerViewHolder.ivKindPicture, drawableURL, ImageLoaderUtil.getPhotoImageOption());

            }

            // The listener is read at click time and receives 1, marking this row style.
            recyclerViewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {

                        mOnItemClickListener.onItemClick(v, kindergartenNeed, position, 1);
                    }
                }
            });
            recyclerViewHolder.itemView.setTag(position);
        } else if (holder instanceof ViewHolder) {
            ViewHolder realViewHolder = (ViewHolder) holder;
            // A filled value of 1 shows the full icon whatever the delivery status. Otherwise a
            // status of 0 or 1 shows the third icon, and null or any other status shows the first;
            // for example, filled 0 with status 1 gives ic_stu_recruit_three.
            if (kindergartenNeed.getFilled() == 1) {
                realViewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_two);
            } else {
                Integer type = kindergartenNeed.getDeliveryStatus();
                if (type == null) {
                    realViewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_one);
                } else {
                    if (type == 1 || type == 0) {
                        realViewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_three);
                    } else {
                        realViewHolder.iv_recr_type.setImageResource(R.mipmap.ic_stu_recruit_one);
                    }
                }
            }
            // Reset the text and set the theme colour on every bind, because a recycled holder
            // keeps its old salary text.
            realViewHolder.tvSalart.setText("");
            realViewHolder.tvSalart.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            // Formulate type 1 shows the range with 元/月 appended, or nothing if the range is
            // empty. Other types show 面议 when the range is empty, "0" or already 面议; for example,
            // "3000-4000" becomes "3000-4000元/月".
            if (kindergartenNeed.getFormulateType() == 1) {
                if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange())) {
                    realViewHolder.tvSalart.setText("");
                } else {
                    realViewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange() + "元/月");
                }

            } else {
                if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange()) || "0".equals(kindergartenNeed.getSalaryRange()) || "面议".equals(kindergartenNeed.getSalaryRange())) {
                    realViewHolder.tvSalart.setText("面议");
                } else {
                    realViewHolder.tvSalart.setText(kindergartenNeed.getSalaryRange() + "元/月");
                }
            }
            realViewHolder.tv_recr_job.setText(kindergartenNeed.getPost());
            // The headcount is placed inside the fixed label text.
            realViewHolder.tv_post_num.setText("招聘人数:" + kindergartenNeed.getStudentNum() + "人");
            if (kindergartenNeed != null) {
                // Location followed by kindergarten name, each added only when non-empty;
                // cityRegion is empty only when both city and region are empty strings.
                String dataAdd = "";
                String cityRegion = kindergartenNeed.getCity() + kindergartenNeed.getRegion();
                if (!TextUtils.isEmpty(cityRegion)) {
                    dataAdd += cityRegion;
                }
                String xuequ = kindergartenNeed.getKindName();
                if (!TextUtils.isEmpty(xuequ)) {
                    dataAdd += xuequ;
                }
                realViewHolder.tvKindMeal.setText(dataAdd);
                String drawableURL = Constant.imagesHost + StringUtils.getString(kindergartenNeed.getEnvironment());
                ImageLoaderUtil.displayImage(mContext, realViewHolder.ivKindPicture, drawableURL, ImageLoaderUtil.getPhotoImageOption());

            }
            // The listener is read at click time and receives 2, marking this row style.
            realViewHolder.line_recruit_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, kindergartenNeed, position, 2);
                    }
                }
            });
            realViewHolder.itemView.setTag(position);

        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Holder for style 1 rows; ButterKnife.bind fills the annotated fields from the row view.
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
         * Shadows the inherited itemView and is set to the same view.
         */
        View itemView;

        public RecyclerViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for style 2 rows, where the entry has a need id.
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

        public ViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * type is 1 or 2, matching the style of the tapped row; position is the one captured at bind
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, KinderNeedBean.KinderNeedListBean kindergartenNeed, int position, int type);
    }

}
