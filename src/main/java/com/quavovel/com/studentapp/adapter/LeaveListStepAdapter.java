/*
 * Shows the approval steps of one leave request as a vertical timeline in a RecyclerView, one row
 * per Approval in the list passed to the constructor. onCreateViewHolder inflates a row, binds its
 * views through ButterKnife into a ModelHolder and registers the adapter as the click listener.
 * onBindViewHolder draws the connecting lines, the approver's name, status, comment, time and
 * avatar, then stores the position as the row's tag. onClick hands that tag to the listener from
 * setOnItemClickListener, so a row must be bound before its click reaches the listener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.leave.Approval;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.AlignTextView;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.List;

/**
 * 请假审批步骤Adapter
 */
public class LeaveListStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept as is. getItemCount treats null as empty, so onBindViewHolder is
     * only reached for positions below the list's size.
     */
    private List<Approval> mList;
    private Context mContext;

    public LeaveListStepAdapter(Context context, List<Approval> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Skips the call while no listener is set; otherwise it unboxes the Integer position that
     * onBindViewHolder left in the tag.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, which onClick checks before forwarding.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView adds the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_leave_duringitem, parent, false);
        RecyclerView.ViewHolder holder = new ModelHolder(view);
        // The adapter is the single click listener for all rows; each row is told apart by its
        // tag.
        view.setOnClickListener(this);
        return holder;
    }

    public class ModelHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.view_downline)
        View viewDownline;
        @BindView(R.id.view_upLine)
        View viewUpLine;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_Status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_Content)
        AlignTextView tvContent;


        public ModelHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ModelHolder modelHolder = (ModelHolder) holder;

        // Both lines are made visible first, because a recycled holder may carry the hidden state
        // of another position. The first row then hides its upper line and the last row its lower
        // one. With three steps, row 0 shows only the lower line, row 1 shows both and row 2 shows
        // only the upper; a single step hides both.
        modelHolder.viewUpLine.setVisibility(View.VISIBLE);
        modelHolder.viewDownline.setVisibility(View.VISIBLE);
        if (position == 0) {
            modelHolder.viewUpLine.setVisibility(View.INVISIBLE);
        }
        if (position == mList.size() - 1) {
            modelHolder.viewDownline.setVisibility(View.INVISIBLE);
        }
        Approval approval = mList.get(position);
        Integer approvalStatus = approval.getApprovalStatus();
        Integer approverType = approval.getApproverType();
        // Content is hidden and the time cleared up front, so a reused row shows neither unless
        // this approval supplies them.
        modelHolder.tvContent.setVisibility(View.GONE);
        modelHolder.tvTime.setText("");
        // For types 1, 2 and 3, the name gets a fixed prefix, status 0 to 3 maps to pending,
        // rejected, approved and not reviewed, and an empty head picture falls back to that type's
        // own default image. For approver types outside every branch, only the lines, the hidden
        // content and the blank time are updated.
        if (approverType == 1) {
            modelHolder.tvName.setText("星河:" + approval.getApproverName());
            if (!TextUtils.isEmpty(approval.getHeadPic())) {
                // In this branch the head picture goes to the image loader unchanged, while types
                // 2 and 3 prepend Constant.ossHost to it.
                ImageLoaderUtil.displayImage(mContext, modelHolder.ivHead, approval.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            } else {
                modelHolder.ivHead.setImageResource(R.mipmap.red_yj);
            }

            if (approvalStatus == 0) {
                modelHolder.tvStatus.setText("待审批");
            } else if (approvalStatus == 1) {
                modelHolder.tvStatus.setText("已拒绝");
            } else if (approvalStatus == 2) {
                modelHolder.tvStatus.setText("已同意");
            } else if (approvalStatus == 3) {
                modelHolder.tvStatus.setText("未审批");
            }

            String approvalContent = approval.getApprovalContent();
            // The comment becomes visible only when there is text, since it was set GONE above.
            if (!TextUtils.isEmpty(approvalContent)) {
                modelHolder.tvContent.setVisibility(View.VISIBLE);
                modelHolder.tvContent.setText(approvalContent);
            }

            String updateTime = approval.getUpdateTime();
            // An empty update time leaves the text cleared above.
            if (!TextUtils.isEmpty(updateTime)) {
                modelHolder.tvTime.setText(updateTime);
            }
        } else if (approverType == 2) {
            modelHolder.tvName.setText("企业:" + approval.getApproverName());
            if (!TextUtils.isEmpty(approval.getHeadPic())) {
                // The stored head picture is a path appended to Constant.ossHost to form the image
                // address.
                ImageLoaderUtil.displayImage(mContext, modelHolder.ivHead, Constant.ossHost+approval.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            } else {
                modelHolder.ivHead.setImageResource(R.mipmap.red_company);
            }

            if (approvalStatus == 0) {
                modelHolder.tvStatus.setText("待审批");
            } else if (approvalStatus == 1) {
                modelHolder.tvStatus.setText("已拒绝");
            } else if (approvalStatus == 2) {
                modelHolder.tvStatus.setText("已同意");
            } else if (approvalStatus == 3) {
                modelHolder.tvStatus.setText("未审批");
            }

            String approvalContent = approval.getApprovalContent();
            if (!TextUtils.isEmpty(approvalContent)) {
                modelHolder.tvContent.setVisibility(View.VISIBLE);
                modelHolder.tvContent.setText(approvalContent);
            }

            String updateTime = approval.getUpdateTime();
            if (!TextUtils.isEmpty(updateTime)) {
                modelHolder.tvTime.setText(updateTime);
            }


        } else if (approverType == 3) {
            modelHolder.tvName.setText("学校:" + approval.getApproverName());
            if (!TextUtils.isEmpty(approval.getHeadPic())) {
                ImageLoaderUtil.displayImage(mContext, modelHolder.ivHead, Constant.ossHost+approval.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
            } else {
                modelHolder.ivHead.setImageResource(R.mipmap.red_school);
            }

            if (approvalStatus == 0) {
                modelHolder.tvStatus.setText("待审批");
            } else if (approvalStatus == 1) {
                modelHolder.tvStatus.setText("已拒绝");
            } else if (approvalStatus == 2) {
                modelHolder.tvStatus.setText("已同意");
            } else if (approvalStatus == 3) {
                modelHolder.tvStatus.setText("未审批");
            }

            String approvalContent = approval.getApprovalContent();
            if (!TextUtils.isEmpty(approvalContent)) {
                modelHolder.tvContent.setVisibility(View.VISIBLE);
                modelHolder.tvContent.setText(approvalContent);
            }

            String updateTime = approval.getUpdateTime();
            if (!TextUtils.isEmpty(updateTime)) {
                modelHolder.tvTime.setText(updateTime);
            }

        } else if (approverType == 100 ||approverType == 101 ||approverType == 102||approverType == 103) {
            modelHolder.tvName.setText(approval.getApproverName());

            String updateTime = approval.getUpdateTime();
            if (!TextUtils.isEmpty(updateTime)) {
                modelHolder.tvTime.setText(updateTime);
            }

            if(approverType ==100){
                modelHolder.tvStatus.setText("发起申请");
            }else if(approverType ==103){
                modelHolder.tvStatus.setText("(已撤销)");
            }else {
                modelHolder.tvStatus.setText("");
            }

            // 没有头像时使用approvalContent作为头像路径
            String headPic = approval.getHeadPic();
            // Both candidate paths are prefixed with Constant.ossHost, and load_small is used only
            // when the head picture and the content are both empty.
            if(!TextUtils.isEmpty(headPic)){
                ImageLoaderUtil.displayImage(mContext,modelHolder.ivHead,Constant.ossHost+headPic,ImageLoaderUtil.getPhotoImageOption());
            }else{
                String approvalContent = approval.getApprovalContent();
                if (!TextUtils.isEmpty(approvalContent)) {
                    ImageLoaderUtil.displayImage(mContext,modelHolder.ivHead,Constant.ossHost+approvalContent,ImageLoaderUtil.getPhotoImageOption());
                }else{
                    modelHolder.ivHead.setImageResource(R.mipmap.load_small);
                }
            }
        }


        // Set on every bind, so the tag follows the holder's current position when it is reused.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row layout exists, and onCreateViewHolder does not read the view type.
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder's use of mList.size()
        // from being reached without a list.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }
}
