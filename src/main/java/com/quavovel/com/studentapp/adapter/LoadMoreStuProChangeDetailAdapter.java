/*
 * Fills a RecyclerView with student venue-change request messages, one row per
 * DiscoveryLeaveMessage in AllList. addMoreList puts new items at the front of the list.
 * onCreateViewHolder inflates a row and registers the adapter as its click listener.
 * onBindViewHolder shows or hides the school, major and review sections from the message's
 * StudentSchoolProjectChange, and stores the row position as the view tag. onClick reads that tag
 * back and passes it to the registered OnItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.DiscoveryLeaveMessage;
import com.quavovel.com.studentapp.bean.StudentSchoolProjectChange;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生会场变更详情的adapter
 */
public class LoadMoreStuProChangeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Backing list indexed by adapter position; it is public, so outside code can change it
     * directly and must notify the adapter itself.
     */
    public List<DiscoveryLeaveMessage> AllList = new ArrayList<DiscoveryLeaveMessage>();

    /**
     * Callback that receives the clicked row view and the position stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Null until setOnItemClickListener runs; clicks are ignored while it is null.
     */
    private LoadMoreStuProChangeDetailAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(LoadMoreStuProChangeDetailAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each element is inserted at index 0, so the batch ends up reversed in front of the old
     * items: adding [A, B, C] to [X] gives [C, B, A, X]. Nothing here notifies the RecyclerView,
     * so the new rows appear only after the caller triggers a refresh. A null list throws
     * NullPointerException.
     */
    public void addMoreList(List<DiscoveryLeaveMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0, list.get(i));
        }
    }

    /**
     * The tag is the Integer set in onBindViewHolder, unboxed by the cast; it is the position at
     * the row's last bind.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The row is inflated with attachToRoot false, so RecyclerView adds it itself. This single
     * adapter instance handles clicks for every row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_prochange_item, parent, false);
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    /**
     * Holders are reused, so every section whose visibility depends on the data is reset or set on
     * each bind. A null status makes the status == comparisons below throw NullPointerException
     * when the Integer is unboxed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

        DiscoveryLeaveMessage discoveryLeaveMessage = AllList.get(position);

        StudentSchoolProjectChange change = discoveryLeaveMessage.getProjectChange();

        Integer status = change.getStatus();

        String operatorName = change.getOperatorName();

        String refusalReason = change.getRefusalReason();

        recyclerViewHolder.tvTime.setText(discoveryLeaveMessage.getCreateTime());
        recyclerViewHolder.tvTitle.setText("学生所在会场变更申请");
        recyclerViewHolder.tvContent.setText(discoveryLeaveMessage.getContent());

        // Hide all four change sections first so a recycled row does not keep sections left
        // visible by a previous item.
        recyclerViewHolder.llSchChangeBefore.setVisibility(View.GONE);
        recyclerViewHolder.llSchChangeAfter.setVisibility(View.GONE);
        recyclerViewHolder.ll_majorChangeBefore.setVisibility(View.GONE);
        recyclerViewHolder.ll_majorChangeAfter.setVisibility(View.GONE);


        // This counts as a school change when changeSchoolName is non-empty and differs from
        // schoolName. For example, "A" to "B" shows the school rows and the major rows, while an
        // empty changeSchoolName or "A" to "A" falls through to the major check.
        if(!TextUtils.isEmpty(change.getChangeSchoolName()) && !change.getChangeSchoolName().equals(change.getSchoolName())){

            recyclerViewHolder.ll_majorChangeBefore.setVisibility(View.VISIBLE);
            recyclerViewHolder.ll_majorChangeAfter.setVisibility(View.VISIBLE);

            // 跨校变更
            recyclerViewHolder.llSchChangeBefore.setVisibility(View.VISIBLE);
            recyclerViewHolder.llSchChangeAfter.setVisibility(View.VISIBLE);

            recyclerViewHolder.tvSchChangeBefore.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvSchChangeAfter.setVisibility(View.VISIBLE);

            recyclerViewHolder.tvSchChangeBefore.setText(change.getSchoolName());
            recyclerViewHolder.tvSchChangeAfter.setText(change.getChangeSchoolName());

        }else {
            //跨校变更不存在，判断是否存在同校变更
            if(!TextUtils.equals(change.getMajor(), change.getChangeMajor())){
                // Reached only when getMajor() differs from getChangeMajor().
                recyclerViewHolder.ll_majorChangeBefore.setVisibility(View.VISIBLE);
                // TextUtils.equals treats two nulls as equal, so a change with no major on either
                // side keeps the major rows hidden.
                recyclerViewHolder.ll_majorChangeAfter.setVisibility(View.VISIBLE);
            }
        }

        // Major and project texts are written whatever the visibility, so hidden rows still hold
        // this item's values.
        recyclerViewHolder.tv_majorchangebefore.setText(change.getMajor());
        recyclerViewHolder.tv_majorchange.setText(change.getChangeMajor());

        recyclerViewHolder.tvProChangeBefore.setText(change.getProjectName());
        recyclerViewHolder.tvProChangeAfter.setText(change.getChangeProjectName());

        //待审批
        if (status == 0) {
            // Status 0 (awaiting review) hides the reviewer and remark rows and shows the submit
            // time from getCreateTime().
            recyclerViewHolder.llCheckPop.setVisibility(View.GONE);
            recyclerViewHolder.llRemark.setVisibility(View.GONE);
            recyclerViewHolder.tvTimeText.setText("提交时间:");
            recyclerViewHolder.tvCommitTime.setText(change.getCreateTime());
        } else if (status == 2) {
            //审批未通过
            recyclerViewHolder.tvCheckPop.setText(operatorName);
            // Status 2 (rejected) shows the reviewer and remark rows with the review time from
            // getUpdateTime().
            recyclerViewHolder.tvTimeText.setText("审核时间:");
            recyclerViewHolder.llRemark.setVisibility(View.VISIBLE);
            recyclerViewHolder.llCheckPop.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvCommitTime.setText(change.getUpdateTime());
        } else if (status == 1) {
            //审核通过
            recyclerViewHolder.tvCheckPop.setText(operatorName);
            // Status 1 (approved) shows the reviewer but hides the remark row.
            recyclerViewHolder.tvTimeText.setText("审核时间:");
            recyclerViewHolder.llRemark.setVisibility(View.GONE);
            recyclerViewHolder.llCheckPop.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvCommitTime.setText(change.getUpdateTime());
        } else {
            // Any other status sets only the time text. The label and the reviewer and remark
            // visibility keep whatever this recycled holder last held.
            recyclerViewHolder.tvCommitTime.setText(change.getCreateTime());
        }

        // Null or empty refusal reasons show the placeholder text 暂无 instead.
        if (TextUtils.isEmpty(refusalReason)) {
            recyclerViewHolder.tvResult.setText("暂无");
        } else {
            recyclerViewHolder.tvResult.setText(refusalReason);
        }

        // Stores the bind position for onClick to read back later.
        recyclerViewHolder.itemView.setTag(position);

    }

    /**
     * Holds the row's child views; ButterKnife fills the annotated fields in the constructor.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_schChangeBefore)
        TextView tvSchChangeBefore;
        @BindView(R.id.ll_schChangeBefore)
        LinearLayout llSchChangeBefore;
        @BindView(R.id.tv_checkStatus)
        TextView tvCheckStatus;
        @BindView(R.id.tv_proChangeBefore)
        TextView tvProChangeBefore;
        @BindView(R.id.tv_schChangeAfter)
        TextView tvSchChangeAfter;
        @BindView(R.id.ll_schChangeAfter)
        LinearLayout llSchChangeAfter;
        @BindView(R.id.tv_contactPeople_text)
        TextView tvContactPeopleText;
        @BindView(R.id.tv_proChangeAfter)
        TextView tvProChangeAfter;
        @BindView(R.id.ll_contactPeople)
        LinearLayout llContactPeople;
        @BindView(R.id.tv_checkPop)
        TextView tvCheckPop;
        @BindView(R.id.ll_checkPop)
        LinearLayout llCheckPop;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.ll_remark)
        LinearLayout llRemark;
        @BindView(R.id.tv_time_text)
        TextView tvTimeText;
        @BindView(R.id.tv_commitTime)
        TextView tvCommitTime;
        @BindView(R.id.tv_majorchangebefore)
        TextView tv_majorchangebefore;
        @BindView(R.id.tv_majorchange)
        TextView tv_majorchange;

        /**
         * Declares its own itemView, which hides RecyclerView.ViewHolder.itemView; the constructor
         * points it at the same root view.
         */
        View itemView;

        @BindView(R.id.ll_majorChangeBefore)
        LinearLayout ll_majorChangeBefore;

        @BindView(R.id.ll_majorChangeAfter)
        LinearLayout ll_majorChangeAfter;



        /**
         * ButterKnife.bind must run before any field is used; it throws if a bound id is missing
         * from the layout.
         */
        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    /**
     * Every row reports the same view type, so any holder can be recycled for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Row count follows AllList directly, so the list and the notifications sent to RecyclerView
     * have to stay in step.
     */
    @Override
    public int getItemCount() {
        return AllList.size();
    }


}
