/*
 * Lists leave-approval notices from AllList, newest batch first, in a RecyclerView. addMoreList
 * prepends items and refreshes the whole list. Each bind writes the time, a fixed title, the
 * content and a result text mapped from the leave status, and tags the row with its position.
 * onClick forwards that tagged position to the optional OnItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.DiscoveryLeaveMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假审批通知的adapter
 */
public class LoadMoreSupPunchNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    private Context mContext;
    /**
     * Index in this list equals adapter position; getItemCount reads its size.
     */
    public List<DiscoveryLeaveMessage> AllList = new ArrayList<DiscoveryLeaveMessage>();

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    private LoadMoreSupPunchNoticeListAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(LoadMoreSupPunchNoticeListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Prepends item by item, so the batch order is reversed: [A, B] added to [X] gives [B, A, X].
     * notifyDataSetChanged then rebinds every visible row, which also refreshes the position tags.
     */
    public void addMoreList(List<DiscoveryLeaveMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0, list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is dropped; the tag cast needs the Integer set during
        // binding.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated row shares this adapter as its click listener.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_suppunchnotice_item, parent, false);
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reads getLeave() of the message, so each message here is expected to carry a
        // leave record.
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

        DiscoveryLeaveMessage discoveryLeaveMessage = AllList.get(position);
        recyclerViewHolder.tvTime.setText(discoveryLeaveMessage.getCreateTime());
        recyclerViewHolder.tvTitle.setText("请假审批通知");
        recyclerViewHolder.tvContent.setText(discoveryLeaveMessage.getContent());
        // A null leave status throws NullPointerException when unboxed for the comparisons below.
        Integer leaveStatus = discoveryLeaveMessage.getLeave().getLeaveStatus();
        // Status codes map 0 to pending, 1 to not approved, 2 to approved and 3 to withdrawn. Any
        // other value leaves tvDealResult with the text from the holder's previous bind.
        if(leaveStatus==0){
            recyclerViewHolder.tvDealResult.setText("请假结果:待审批");
        }else if(leaveStatus==1){
            recyclerViewHolder.tvDealResult.setText("请假结果:未通过");
        }else if(leaveStatus==2){
            recyclerViewHolder.tvDealResult.setText("请假结果:已通过");
        }else if(leaveStatus==3){
            recyclerViewHolder.tvDealResult.setText("请假结果:已撤销");
        }

        // The position tag is what onClick reports to the listener.
        recyclerViewHolder.itemView.setTag(position);

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; tvDealDetail is bound but not
     * written in onBindViewHolder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_dealDetail)
        TextView tvDealDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dealResult)
        TextView tvDealResult;
        View itemView;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    /**
     * A single constant view type lets every holder be reused at any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Size of AllList, so rows appear only after the list changes and the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return AllList.size();
    }


}
