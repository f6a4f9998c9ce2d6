/*
 * Shows notice messages in a RecyclerView, one row per DiscoveryLeaveMessage, with a title taken
 * from the status of the linked certificate application. Messages live in AllList, which callers
 * can extend through addMoreList or change directly because it is public; getItemCount and
 * onBindViewHolder read it as is. onCreateViewHolder records the parent's context, which the phone
 * dialog created during binding needs. Row taps go to the OnItemClickListener with the position
 * stored in the row's tag. A confirmed phone dialog hands the phone view's text to the
 * OnPhoneItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

import android.app.Dialog;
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
import com.quavovel.com.studentapp.bean.NurseApplication;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */

public class SalaryNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    public List<DiscoveryLeaveMessage> AllList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Each item is inserted at index 0, so the batch ends up at the head in reverse order: adding
     * [a, b, c] to [x] gives [c, b, a, x].
     */
    public void addMoreList(List<DiscoveryLeaveMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0,list.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set. The tag is the position stored at the end of
        // onBindViewHolder.
        if (mOnItemClickListener != null) {
            int position = (Integer) v.getTag();
            mOnItemClickListener.onItemClick(v,position);
        }
    }

    private OnPhoneItemClickListener onPhoneItemClickListener;
    public void setOnPhoneItemClickListener(OnPhoneItemClickListener phoneItemClickListener) {
        this.onPhoneItemClickListener = phoneItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The dialog built in onBindViewHolder uses this context, and it is set here before any
        // holder exists to be bound.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salarynotice_item, parent, false);
        itemView.setOnClickListener(this);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        final RecyclerViewHolder holder = (RecyclerViewHolder) viewholder;
        DiscoveryLeaveMessage data = AllList.get(position);
        //设置基本数据
        holder.tvTime.setText(data.getCreateTime());
        // The result and detail views are hidden, and the check time is shown, on every bind, so
        // nothing from a recycled row carries over.
        holder.tvDealResult.setVisibility(View.GONE);
        holder.tvDealDetail.setVisibility(View.GONE);
        holder.tvCheckTime.setVisibility(View.VISIBLE);//审核时间
        holder.tvContent.setText(data.getContent()+"如有疑问,请拨打服务热线:");
        holder.viewLine.setVisibility(View.GONE);

        // Title and check time start empty, so a message with no nurse application, or with a
        // status other than 0, 1 or 2, shows neither of them.
        holder.tvTitle.setText("");
        holder.tvCheckTime.setText("");
        NurseApplication nurse = data.getNurse();
        if (nurse!=null){
            Integer status = nurse.getStatus();
            // Status 0 labels the time as a submission time; statuses 1 and 2 label it as a review
            // time.
            if (status == 0){
                holder.tvTitle.setText("证书申请已提交");
                holder.tvCheckTime.setText("提交时间:"+data.getCreateTime());
            }else if (status == 1){
                holder.tvTitle.setText("证书申请已通过");
                holder.tvCheckTime.setText("审核时间:"+data.getCreateTime());
            }
            if (status == 2){
                holder.tvTitle.setText("证书申请未通过");
                holder.tvCheckTime.setText("审核时间:"+data.getCreateTime());
            }
        }


        // A new listener is attached on each bind. It captures this holder, so the number it reads
        // is whatever tvCallPhone shows at the time of the tap.
        holder.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CommomDialog(mContext, R.style.dialog, "您确定拨打电话么？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        // Only a confirm forwards the number and dismisses the dialog here.
                        if (confirm) {
                            if (onPhoneItemClickListener != null) {
                                onPhoneItemClickListener.onItemClick(holder.tvCallPhone.getText().toString());
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(true)
                        .setTitle("提示").show();

            }
        });

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public interface OnPhoneItemClickListener {
        void onItemClick(String phone);
    }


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
        @BindView(R.id.tv_callPhone)
        TextView tvCallPhone;
        @BindView(R.id.tv_checkTime)
        TextView tvCheckTime;
        @BindView(R.id.view_line)
        View viewLine;
        View itemView;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @BindView(R.id.iv_head)
    ImageView ivHead;

}
