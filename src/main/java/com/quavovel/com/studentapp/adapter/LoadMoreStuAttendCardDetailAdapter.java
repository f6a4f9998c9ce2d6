/*
 * Lists patch-card requests, adding each loaded page to the end through addMoreList. Each row
 * shows the update time, shift, reason, punch time, a fixed title, and a status label and message
 * chosen by patchCardStatus. It also shows the auditor name, plus a reason box when
 * rejectDescription has text. Every holder registers the adapter as the click listener on its row
 * view. onClick passes the position stored in the row's tag to an optional OnItemClickListener.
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
import com.quavovel.com.studentapp.bean.AttendancePatchCardDetail;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreStuAttendCardDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Rows appear in the order they arrived. The list is public, so outside changes need a notify
     * call before they show.
     */
    public List<AttendancePatchCardDetail> AllList = new ArrayList<>();
    private Context mContext;

    public LoadMoreStuAttendCardDetailAdapter() {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(LoadMoreStuAttendCardDetailAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private LoadMoreStuAttendCardDetailAdapter.OnItemClickListener mOnItemClickListener = null;

    public void addMoreList(List<AttendancePatchCardDetail> more) {
        try {
            // A null page makes addAll throw NullPointerException. It is caught and printed, and
            // the list is left unchanged.
            AllList.addAll(more);
            // Redraws every row, not just the added range.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Read before the listener check, so a row must have been bound, which sets its tag,
        // before it is clicked. Both switch branches make the same call.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.recycler_view:
                    mOnItemClickListener.onItemClick(v, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, position);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attentcarddetail_item, parent, false);
        LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder viewHolder = new LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder recyclerViewHolder = (LoadMoreStuAttendCardDetailAdapter.RecyclerViewHolder) holder;
        AttendancePatchCardDetail details=AllList.get(position);
        // Unboxed in the comparisons below, so a null status throws NullPointerException out of
        // the bind.
        Integer patchCardStatus=details.getPatchCardStatus();
        String updateTime=details.getUpdateTime();
        String  patchCardTime=details.getPatchCardTime();
        String name=details.getStudentName();
        recyclerViewHolder.tvTime.setText(updateTime);
        recyclerViewHolder.tvAttentCardClass.setText (details.getPatchCardShift());
        recyclerViewHolder.tvReason.setText (details.getPatchCardDescription());
        recyclerViewHolder.tvPunchTime.setText (patchCardTime);
        recyclerViewHolder.tvTitle.setText("补卡申请通知");
        String rejectDescription=details.getRejectDescription();

        // Status 0 hides both auditor boxes. Status 1 and 2 show the auditor box, and the
        // rejection box only when rejectDescription has text. Any other value changes none of the
        // status views, so a recycled row keeps the previous row's label, message and box
        // visibility.
        if(patchCardStatus==0)
        {
            recyclerViewHolder.llChecktPeo.setVisibility(View.GONE);
            recyclerViewHolder.ll_checkPeo_no.setVisibility(View.GONE);
            recyclerViewHolder.tvCheckStatus.setText("待审核");
            recyclerViewHolder.tvContent.setText("您成功提交了补卡申请,待审批!");
        }else if(patchCardStatus==1){
            recyclerViewHolder.tvCheckStatus.setText("已同意");
            recyclerViewHolder.llChecktPeo.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvContent.setText("您成功提交了补卡申请,审批已同意!");

            if(!TextUtils.isEmpty(rejectDescription)){
                recyclerViewHolder.ll_checkPeo_no.setVisibility(View.VISIBLE);
                recyclerViewHolder.tv_checkPeo_no.setText(rejectDescription);
            }else{
                recyclerViewHolder.ll_checkPeo_no.setVisibility(View.GONE);
            }
        }else if(patchCardStatus==2){
            recyclerViewHolder.tvCheckStatus.setText("已拒绝");
            recyclerViewHolder.llChecktPeo.setVisibility(View.VISIBLE);
            recyclerViewHolder.tvContent.setText("您成功提交了补卡申请,审批已拒绝!");

            if(!TextUtils.isEmpty(rejectDescription)){
                recyclerViewHolder.ll_checkPeo_no.setVisibility(View.VISIBLE);
                recyclerViewHolder.tv_checkPeo_no.setText(rejectDescription);
            }else{
                recyclerViewHolder.ll_checkPeo_no.setVisibility(View.GONE);
            }
        }

        // Set for every status, even 0, where its box is hidden.
        recyclerViewHolder.tvCheckPeo.setText (details.getAuditorName());

        // Read back by onClick as the clicked row's position.
        recyclerViewHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type, and onCreateViewHolder always inflates the same layout.
        return 1;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView with a field that holds the same view, assigned after
         * binding.
         */
        View itemView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id._tv_checkStatus)
        TextView tvCheckStatus;
        @BindView(R.id.tv_punchTime)
        TextView tvPunchTime;
        @BindView(R.id.tv_attentCardClass)
        TextView tvAttentCardClass;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_checkPeo)
        TextView tvCheckPeo;
        @BindView(R.id.ll_checktPeo)
        LinearLayout llChecktPeo;
        @BindView(R.id.ll_checkPeo_no)
        LinearLayout ll_checkPeo_no;
        @BindView(R.id.tv_checkPeo_no)
        TextView tv_checkPeo_no;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // Set once per holder rather than on each bind, since the listener is the same adapter
            // for every row.
            this.itemView.setOnClickListener(LoadMoreStuAttendCardDetailAdapter.this);
        }
    }


}
