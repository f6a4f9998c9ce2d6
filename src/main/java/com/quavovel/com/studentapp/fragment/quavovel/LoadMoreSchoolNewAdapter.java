/*
 * Shows a selectable list of StudentFootBean records, one row per entry, with a kindergarten name,
 * an image, a summary line, a status badge, a salary and a formatted browse time. Each bind reads
 * one bean and fills a holder whose views come from the generated binding class. The row checkbox
 * toggles the bean's isType flag in place, and selectAll and cancleAll set that flag across the
 * whole list. The list reference is held rather than copied, so the list's owner sees these flags,
 * and the optional listener receives the row position read back from view tags.
 */
package com.quavovel.com.studentapp.fragment.quavovel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudentFootBean;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class LoadMoreSchoolNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StudentFootBean> dataList;
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading in onBindViewHolder,
     * so it is set before any row is bound.
     */
    private Context mContext;
    /**
     * Layout resource inflated for every row, set by the constructor.
     */
    private int res = 0;

    public LoadMoreSchoolNewAdapter(List<StudentFootBean> dataList, int res, int with) {
        this.dataList = dataList;
        this.res = res;
    }

    /**
     * Replaces the list reference and redraws every row. Null is accepted and gives zero items.
     */
    public void setDataList(List<StudentFootBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    private OnItemClickListener mOnItemClickListener = null;


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    /**
     * Only sets the flags and does not notify the RecyclerView, so checkboxes show the change when
     * rows are next bound, for example after setDataList.
     */
    public void selectAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isType = true;
            }
        }
    }

    /**
     * Counterpart of selectAll: clears every flag, and the same redraw rule applies.
     */
    public void cancleAll() {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).isType = false;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        final StudentFootBean kindergartenNeed = dataList.get(position);
        if (kindergartenNeed != null) {
            // Any exception is printed, and the rest of this row's text binding is skipped; the
            // checkbox is still bound.
            try {
                if (kindergartenNeed.getKindDetail() != null) {
                    StudentFootBean.KindDetailBean kindDetailBean = kindergartenNeed.getKindDetail();
                    viewHolder.tvKindName.setText(( kindergartenNeed.getKindDetail().getKindName()));
                    if (!TextUtils.isEmpty(kindergartenNeed.getKindDetail().getEnvironment())) {
                        ImageLoaderUtil.displayImage(mContext,viewHolder.ivHead,Constant.ossHost+ StringUtils.getString(kindergartenNeed.getKindDetail().getEnvironment()),ImageLoaderUtil.getPhotoImageOption());
                    } else {
                        viewHolder.ivHead.setImageResource(R.mipmap.load_small);
                    }
                    // Joins kind type, region and eat with '|'. 'A', 'B', 'C' gives 'A|B|C'. An
                    // empty eat leaves a trailing separator, as in 'A|B|', and if all three are
                    // empty the line is blank.
                    String titl = "";
                    if (!TextUtils.isEmpty(kindDetailBean.getKindType())) {
                        titl = kindDetailBean.getKindType() + "|";
                    }
                    if (!TextUtils.isEmpty(kindDetailBean.getRegion())) {
                        titl += kindDetailBean.getRegion() + "|";
                    }
                    if (!TextUtils.isEmpty(kindDetailBean.getEat())) {
                        titl += kindDetailBean.getEat();
                    }
                    viewHolder.tvRequstNum.setText(titl);
                } else {
                    viewHolder.ivHead.setImageResource(R.mipmap.load_small);
                    viewHolder.tvKindName.setText("");
                    viewHolder.tvRequstNum.setText("");
                }

                StudentFootBean.StudentuserKinderneed studentuserKinderneed = kindergartenNeed.getStudentuserKinderneed();
                StudentFootBean.Demand demand = kindergartenNeed.getDemand();

                // A positive recruitmentId shows the badge only when a StudentuserKinderneed
                // exists. Without one, either that record or a non-null getDeliveryCooper shows
                // it. A shown badge always hides the salary view.
                if (kindergartenNeed.getRecruitmentId() != null && kindergartenNeed.getRecruitmentId() > 0) {
                    if (kindergartenNeed.getStudentuserKinderneed() != null) {
                        viewHolder.tv_data_status.setVisibility(View.VISIBLE);
                        viewHolder.tv_data_status.setText("已投递");
                        if (demand != null) {
                            if (demand.isFilled()) {
                                viewHolder.tv_data_status.setText("招聘已满");
                            }
                        }
                        viewHolder.tvMoney.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_data_status.setVisibility(View.GONE);
                        viewHolder.tvMoney.setVisibility(View.VISIBLE);
                    }
                } else if (studentuserKinderneed != null || kindergartenNeed.getDeliveryCooper() != null) {
                    viewHolder.tv_data_status.setText("已投递");
                    if (demand != null) {
                        if (demand.isFilled()) {
                            viewHolder.tv_data_status.setText("招聘已满");
                        }
                    }
                    viewHolder.tv_data_status.setVisibility(View.VISIBLE);
                    viewHolder.tvMoney.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_data_status.setVisibility(View.GONE);
                    viewHolder.tvMoney.setVisibility(View.VISIBLE);
                }

                // Runs after every branch above, so a filled demand always ends with the full
                // label visible and the salary hidden.
                if (demand != null) {
                    if (demand.isFilled()) {
                        viewHolder.tv_data_status.setText("招聘已满");
                        viewHolder.tv_data_status.setVisibility(View.VISIBLE);
                        viewHolder.tvMoney.setVisibility(View.GONE);
                    }
                }

                // The salary defaults to the negotiable literal. Any other non-empty range gets
                // the monthly suffix and the icon, so '3000-5000' shows '3000-5000/月' with
                // iv_recommon visible.
                viewHolder.tvMoney.setText("面议");
                viewHolder.iv_recommon.setVisibility(View.GONE);
                if (demand != null && !TextUtils.isEmpty(demand.getSalaryRange())) {
                    if (!"面议".equals(demand.getSalaryRange())) {
                        viewHolder.tvMoney.setText(demand.getSalaryRange() + "/月");
                        viewHolder.iv_recommon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvMoney.setText(demand.getSalaryRange());
                    }
                }

                // Slashes become dashes before TimeUtils.strToDateLong parses the text. A null
                // time clears the view so that a recycled row shows no stale date.
                String str = kindergartenNeed.getBrowseTime();
                if (str != null) {
                    str = str.replaceAll("/", "-");
                    Date startDate = TimeUtils.strToDateLong(str);
                    viewHolder.tvData.setText(TimeUtils.MessageDateformatTime(startDate));
                } else {
                    viewHolder.tvData.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

                //切换条目的选中状态
                viewHolder.cbCheck.setTag(position);
                // The click handler captures this bean, so a toggle changes the same object that
                // selectAll and cancleAll change. It then reports the tag position and rebinds all
                // rows.
                viewHolder.cbCheck.setChecked(kindergartenNeed.isType);
                viewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kindergartenNeed.isType = !kindergartenNeed.isType;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, (int) v.getTag());
                        }
                        notifyDataSetChanged();
                    }
                });

        }


        // Set even when the bean is null. The tag is assigned just below, before any click can
        // happen.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        // 将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(position);
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which assigns them
     * directly, so they cannot be private.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        @BindView(R.id.tv_kindName)
        TextView tvKindName;

        @BindView(R.id.tv_data)
        TextView tvData;

        @BindView(R.id.tv_requstNum)
        TextView tvRequstNum;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.tv_data_status)
        TextView tv_data_status;

        @BindView(R.id.iv_head)
        ImageView ivHead;

        @BindView(R.id.iv_recommon)
        ImageView iv_recommon;

        /**
         * Holds the same root view that is passed to super. It carries the row click listener and
         * the position tag.
         */
        View itemView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is one constant type, so all rows share a single pool of holders inflated from
        // res.
        return 1;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
