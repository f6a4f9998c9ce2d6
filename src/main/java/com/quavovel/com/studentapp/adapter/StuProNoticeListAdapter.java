/*
 * Lists certificate review notices in a RecyclerView, one DiscoveryLeaveMessage per card. Each
 * card's title and check-time label depend on the status of the message's NurseApplication.
 * Callers fill AllList through addMoreList and register two optional callbacks. Tapping the card
 * hands the message to the OnItemClickListener. Tapping the phone text opens a confirmation
 * CommomDialog, and a confirm passes that text to the OnPhoneItemClickListener. The dialog uses
 * mContext, which onCreateViewHolder captures.
 */
package com.quavovel.com.studentapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
 * 医护证审核通知
 */
public class StuProNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount. It is public, so it can also
     * be changed outside addMoreList.
     */
    public List<DiscoveryLeaveMessage> AllList =new ArrayList<>();
    private Context mContext;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Inserts each new message at index 0, so the batch lands ahead of the existing items in
     * reversed order. For example, AllList [x] plus moreList [a, b] becomes [b, a, x]. The method
     * makes no notify call of its own.
     */
    public void addMoreList(List<DiscoveryLeaveMessage> moreList) {
        for (int i = 0; i < moreList.size(); i++) {
            AllList.add(0,moreList.get(i));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so that the phone dialog, built later inside a click handler, has a Context.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_leavenotice_item, parent, false);
        return new RecyclerViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        RecyclerViewHolder holder = (RecyclerViewHolder) holder1;
        try {
            DiscoveryLeaveMessage message = AllList.get(position);
            holder.tvTime.setText(message.getCreateTime());
            // Holders are reused, so visibility is set on every bind: the deal-result text is
            // always hidden and the check-time text is always shown.
            holder.tvDealResult.setVisibility(View.GONE);
            holder.tvCheckTime.setVisibility(View.VISIBLE);
            // The fixed suffix ends the content with a hotline prompt; the number itself is the
            // text of tvCallPhone.
            holder.tvContent.setText(message.getContent() + "如有疑问,请拨打服务热线:");
            NurseApplication nurse = message.getNurse();
            if(null != nurse){
                Integer status = nurse.getStatus();
                // Status picks the title and the time label. 0 (pending) shows the submit time; 1
                // (approved) and 2 (rejected) show the review time. Any other value sets neither
                // text.
                if(status == 0){//待审核
                    holder.tvTitle.setText("证书申请已提交");
                    holder.tvCheckTime.setText("提交时间:"+message.getCreateTime());
                }else if(status == 1){//同意
                    holder.tvTitle.setText("证书申请已通过");
                    holder.tvCheckTime.setText("审核时间:"+message.getCreateTime());
                }
                // A separate if rather than else-if; a status cannot be both 1 and 2, so the
                // outcome is the same.
                if(status == 2){//拒绝
                    holder.tvTitle.setText("证书申请未通过");
                    holder.tvCheckTime.setText("审核时间:"+message.getCreateTime());
                }
            }
            //拨打电话
            holder.tvCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setNegativeButtonInV and setTitle return the dialog, which is why they can
                    // chain before the result is stored and shown.
                    CommomDialog dialog = new CommomDialog(mContext,R.style.dialog,
                            "您确定拨打电话么？", new CommomDialog.
                            OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            // Only a confirmed choice triggers the callback and dismisses the
                            // dialog.
                            if(confirm){
                                if (null != onPhoneItemClickListener) {
                                    // The number is read from the view's text at confirm time, not
                                    // taken from the message.
                                    onPhoneItemClickListener.onItemClick(holder.tvCallPhone.getText().toString());
                                }
                                dialog.dismiss();
                            }
                        }
                        @Override
                        public void onContentClick() {
                        }
                    }).setNegativeButtonInV(true).setTitle("提示");
                    dialog.show();
                }
            });
            // A new listener is set on each bind, replacing the one from the holder's previous
            // row. It captures this row's message, so a tap reports the item bound last.
            holder.card_stupro_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(message);
                    }
                }
            });
        } catch (Exception e) {
            // A failure anywhere in the bind is only printed, and the rest of the try block is
            // skipped.
            e.printStackTrace();
        }
        // Set outside the try, so the position tag is written even when binding failed.
        holder.itemView.setTag(position);
    }

    /**
     * Holds the views of one adapter_leavenotice_item. The binding class assigns these fields
     * directly, so their names and types must stay in step with it.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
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
        @BindView(R.id.card_stupro_item)
        CardView card_stupro_item;
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the same view and is assigned after the
         * bind.
         */
        View itemView;
        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
    @Override
    public int getItemCount() {
        return AllList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A single constant type, so any holder can be reused for any row; onCreateViewHolder
        // ignores viewType.
        return 1;
    }

    /**
     * Optional; while it is null, confirming the phone dialog only dismisses it.
     */
    private StuProNoticeListAdapter.OnPhoneItemClickListener onPhoneItemClickListener;

    public interface OnPhoneItemClickListener {
        void onItemClick(String phone);
    }

    public void setOnPhoneItemClickListener(StuProNoticeListAdapter.OnPhoneItemClickListener onPhoneItemClickListener) {
        this.onPhoneItemClickListener = onPhoneItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(DiscoveryLeaveMessage message);
    }
}
