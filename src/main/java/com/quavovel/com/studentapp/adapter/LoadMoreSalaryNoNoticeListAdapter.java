/*
 * Shows salary-grant notices in a RecyclerView, one row per DiscoveryLeaveMessage in AllList.
 * addMoreList puts new messages in front and refreshes the whole list. onBindViewHolder clears
 * each row, then fills the salary month, grant date, update time and a normal or postponed title
 * from the message's KindergartenSalaryGrant. Every row uses the adapter itself as click listener,
 * and onClick reports the row position that onBindViewHolder stored in the view's tag.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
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
import com.quavovel.com.studentapp.bean.KindergartenSalaryGrant;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreSalaryNoNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Backing list, read by position in onBindViewHolder and sized by getItemCount; it is public,
     * so changes made from outside need a notify call before they show.
     */
    public List<DiscoveryLeaveMessage> AllList = new ArrayList<>();
    private Context mContext;

    /**
     * 事件回调监听
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the adapter position taken from its tag.
         */
        void onItemClick(View view , int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Each message is inserted at index 0, so the batch lands in front of the existing items in
     * reverse order: with AllList [X] and mallList [A, B], A gives [A, X] and B gives [B, A, X].
     * The whole list is then redrawn.
     */
    public void addMoreList(List<DiscoveryLeaveMessage> mallList){
        for (int i = 0; i <mallList.size(); i++) {
            AllList.add(0,mallList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored; the tag holds the Integer position set in
        // onBindViewHolder, and the cast unboxes it.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so all holders come from the one layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder vh;
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salarynosend_item,parent,false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        vh = new RecyclerViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder)holder;
        DiscoveryLeaveMessage discoverySalaryGrantMessage = AllList.get(position);
        KindergartenSalaryGrant kindergartenSalaryGrant = discoverySalaryGrantMessage.getKinderSalaryGrant();
        discoverySalaryGrantMessage.getStudentUser();
        String content = discoverySalaryGrantMessage.getContent();
        viewHolder.tvContent.setText(content);
        // Holders are recycled, so text and postpone rows left by a previous item are reset before
        // the grant data, if any, is applied.
        viewHolder.tvTitle.setText("");
        viewHolder.tvTime.setText("");
        viewHolder.tvSalaryMonth.setText("");
        viewHolder.tvSendSalaryTime.setText("");
        viewHolder.llPostponeReason.setVisibility(View.GONE);
        viewHolder.llPostponeSendDay.setVisibility(View.GONE);
        if (kindergartenSalaryGrant != null){
            viewHolder.tvSalaryMonth.setText(kindergartenSalaryGrant.getSalaryMonth());
            viewHolder.tvSendSalaryTime.setText(kindergartenSalaryGrant.getSalaryGrantDate());
            // whetherExtension is unboxed for the comparisons below, so it must not be null.
            // Values other than 0, 1 and 2 leave the title blank and the postpone rows hidden.
            Integer whetherExtension = kindergartenSalaryGrant.getWhetherExtension();
            //0和1显示为正常发放，2显示为延期发放
            if (whetherExtension==0 || whetherExtension ==1){
                viewHolder.tvTitle.setText("正常发放工资通知");
                viewHolder.llPostponeReason.setVisibility(View.GONE);
                viewHolder.llPostponeSendDay.setVisibility(View.GONE);
            }else if (whetherExtension==2){
                viewHolder.tvTitle.setText("延期发放工资通知");
                viewHolder.llPostponeReason.setVisibility(View.VISIBLE);
                viewHolder.llPostponeSendDay.setVisibility(View.VISIBLE);
                // The postponed date and reason are written only here; in the other cases their
                // rows are hidden, so stale text in them is not seen.
                viewHolder.tvPostponeSendDay.setText(kindergartenSalaryGrant.getExtensionGrantDate());
                viewHolder.tvPostponeReason.setText(kindergartenSalaryGrant.getExtensionReason());
            }
         }
        // When there is no grant record, tvTime and the salary fields stay blank.
        if (kindergartenSalaryGrant != null){
            viewHolder.tvTime.setText(kindergartenSalaryGrant.getUpdateTime());
        }
        // Rebinding refreshes the tag, so a recycled row reports its current position when
        // clicked.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }


    /**
     * Fields are filled by ButterKnife.bind through the generated ViewBinding class for this
     * holder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_operation_people_text)
        TextView tvOperationPeopleText;
        @BindView(R.id.tv_salaryMonth)
        TextView tvSalaryMonth;
        @BindView(R.id.tv_operation_time_text)
        TextView tvOperationTimeText;
        @BindView(R.id.tv_sendSalaryTime)
        TextView tvSendSalaryTime;
        @BindView(R.id.tv_postpone_sendDay)
        TextView tvPostponeSendDay;
        @BindView(R.id.ll_postpone_sendDay)
        LinearLayout llPostponeSendDay;
        @BindView(R.id.tv_postpone_reason)
        TextView tvPostponeReason;
        @BindView(R.id.ll_postpone_reason)
        LinearLayout llPostponeReason;

        /**
         * Own field that hides the inherited itemView; the constructor sets it to the same row
         * view.
         */
        View itemView;

        RecyclerViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
