/*
 * Shows requests to cancel an assigned resume delivery in a RecyclerView, one StudDeliRetuBean per
 * card. onBindViewHolder first hides every optional row. The audit status then picks the status
 * label, the message text, the time shown at the top, and which reviewer, reason and update-time
 * rows appear. Callers add beans through addMoreList. They may also register an
 * OnItemClickListener, which receives the bean when its title row is tapped.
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

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.StudDeliRetuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :  -- 投递与返回通知(学生端)
 */
public class StudDeliRetuNotiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Indexed by position in onBindViewHolder. It is public, so it can also be changed outside
     * addMoreList.
     */
    public List<StudDeliRetuBean> AllList =new ArrayList<>();
    private Context mContext;
    private StudDeliRetuNotiAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * Prepends the batch one item at a time, which reverses it: AllList [x] plus [a, b] becomes
     * [b, a, x]. A null moreList throws inside the try and is only printed, leaving AllList
     * unchanged. No notify call is made.
     */
    public void addMoreList(List<StudDeliRetuBean> moreList) {
        try {
            for (int i = 0; i < moreList.size(); i++) {
                AllList.add(0,moreList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setOnItemClickListener(StudDeliRetuNotiAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        // Every row inflates this one layout, matching the single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_studdeliretu_item, parent, false);
        return new StudDeliRetuNotiAdapter.RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        RecyclerViewHolder holder = (RecyclerViewHolder) holder1;
        try {
            // The title is the same for every status, so it is set before the bean is read.
            holder.tvTitle.setText("取消投递申请");
            StudDeliRetuBean userKindStudBean = AllList.get(position);
            // For a null bean, only the fixed title is set and no new click listener is attached.
            if(null != userKindStudBean){
                holder.tv_studdeli_creationtime.setText(userKindStudBean.getCreateTime());
                // The four optional parts are hidden first, so a reused holder always starts from
                // the same state; each status branch then shows only what it needs.
                holder.line_studdeli_reviewer.setVisibility(View.GONE);
                holder.line_studdeli_reasontwo.setVisibility(View.GONE);
                holder.line_studdeli_updatetime.setVisibility(View.GONE);
                holder.iv_studdeli.setVisibility(View.GONE);
                // Prefixing an empty string turns the status into text whatever its type. A null
                // status becomes "null", which matches no branch.
                String auditStatus = "" + userKindStudBean.getAuditStatus();
                // Status 1 is pending: the top time is the creation time and no optional row is
                // shown.
                if ("1".equals(auditStatus)) {
                    holder.tvTime.setText(userKindStudBean.getCreateTime());
                    holder.tv_studdeli_type.setText("待审核");
                    holder.tv_studdelicontent.setText("撤销已分配简历申请已发送，等待学校老师审核。");
                } else if ("2".equals(auditStatus)) {
                    holder.tvTime.setText(userKindStudBean.getUpdateTime());
                    holder.line_studdeli_reviewer.setVisibility(View.VISIBLE);
                    holder.line_studdeli_updatetime.setVisibility(View.VISIBLE);
                    holder.tv_studdeli_type.setText("已通过");
                    holder.tv_studdelicontent.setText("您申请撤销已分配简历，审核已通过！可重新投递简历！");
                } else if ("3".equals(auditStatus)) {
                    holder.tvTime.setText(userKindStudBean.getUpdateTime());
                    holder.tv_studdelicontent.setText("您申请撤销已分配简历，审核未通过！");
                    holder.tv_studdeli_type.setText("未通过");
                    holder.line_studdeli_reviewer.setVisibility(View.VISIBLE);
                    holder.line_studdeli_reasontwo.setVisibility(View.VISIBLE);
                    holder.line_studdeli_updatetime.setVisibility(View.VISIBLE);
                }
                // Cleared before the conditional set, so a reused holder does not keep an earlier
                // row's enterprise name when getCancelDeliveryDto returns null.
                holder.tv_studdeli_kindname.setText("");
                if(null != userKindStudBean.getCancelDeliveryDto()){
                    holder.tv_studdeli_kindname.setText(userKindStudBean.getCancelDeliveryDto().getEnterpriseName());
                }
                // The same clear-then-set pattern: an apply reason that is null or empty leaves
                // the field blank.
                holder.tv_studdeli_reasonone.setText("");
                if(!TextUtils.isEmpty(userKindStudBean.getApplyResons())){
                    holder.tv_studdeli_reasonone.setText(userKindStudBean.getApplyResons());
                }
                holder.tv_studdeli_reasontwo.setText("");
                if(!TextUtils.isEmpty(userKindStudBean.getRejectResons())){
                    holder.tv_studdeli_reasontwo.setText(userKindStudBean.getRejectResons());
                }
                // Written for every status; only the row visibility set above decides whether the
                // reviewer and update time are seen.
                holder.tv_studdeli_updatetime.setText(userKindStudBean.getUpdateTime());
                holder.tv_studdeli_reviewer.setText(userKindStudBean.getAuditorName());
                // Only the title row is clickable. The listener captures this bean, so a tap
                // reports the item bound to the holder most recently.
                holder.line_studdeli_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mOnItemClickListener) {
                            mOnItemClickListener.onItemClick(userKindStudBean);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A failure from a getter or view is only printed; the rest of the bind is skipped.
            e.printStackTrace();
        }
        // Set outside the try, so each bound holder carries its position even after a failure.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so any holder can be reused for any row.
        return 1;
    }

    /**
     * Holds the views of one adapter_studdeliretu_item. The binding class assigns these fields
     * directly, so their names and types must stay in step with it.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_studdelicontent)
        TextView tv_studdelicontent;
        @BindView(R.id.tv_studdeli_type)
        TextView tv_studdeli_type;
        @BindView(R.id.tv_studdeli_kindname)
        TextView tv_studdeli_kindname;
        @BindView(R.id.tv_studdeli_reasonone)
        TextView tv_studdeli_reasonone;
        @BindView(R.id.tv_studdeli_creationtime)
        TextView tv_studdeli_creationtime;
        @BindView(R.id.tv_studdeli_reasontwo)
        TextView tv_studdeli_reasontwo;
        @BindView(R.id.line_studdeli_reviewer)
        LinearLayout line_studdeli_reviewer;
        @BindView(R.id.line_studdeli_reasontwo)
        LinearLayout line_studdeli_reasontwo;
        @BindView(R.id.line_studdeli_updatetime)
        LinearLayout line_studdeli_updatetime;
        @BindView(R.id.tv_studdeli_reviewer)
        TextView tv_studdeli_reviewer;
        @BindView(R.id.tv_studdeli_updatetime)
        TextView tv_studdeli_updatetime;
        @BindView(R.id.iv_studdeli)
        ImageView iv_studdeli;
        @BindView(R.id.line_studdeli_title)
        LinearLayout line_studdeli_title;
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same view; it is assigned before
         * ButterKnife.bind runs.
         */
        View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bean whose title row was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(StudDeliRetuBean message);
    }
}
