/*
 * Shows a list of leave requests in a RecyclerView, one row per LeaveExpansion in the list passed
 * to the constructor. onCreateViewHolder inflates a row, wraps it in a ModelHolder whose views
 * ButterKnife binds, and makes the adapter itself the row's click listener. onBindViewHolder fills
 * the row's texts, status colour and avatar, and stores the position as the row view's tag.
 * onClick reads that tag back and forwards the view and position to the listener registered
 * through setOnItemClickListener, so a row must be bound before a click on it can be passed on.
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
import com.quavovel.com.studentapp.bean.leave.Leave;
import com.quavovel.com.studentapp.bean.leave.LeaveExpansion;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.List;

/**
 * 请假列表Adapter
 */
public class LeaveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept as is, not copied; getItemCount treats a null list as empty.
     */
    private List<LeaveExpansion> mList;
    private Context mContext;


    public LeaveListAdapter(Context context, List<LeaveExpansion> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Does nothing while no listener is set; otherwise the cast unboxes the Integer position that
     * onBindViewHolder put in the tag.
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
     * Null until setOnItemClickListener is called, which onClick checks before forwarding.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself, while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_leave_item, parent, false);
        RecyclerView.ViewHolder holder = new ModelHolder(view);
        // One listener serves all rows; the clicked row is told apart by its tag rather than by a
        // listener per row.
        view.setOnClickListener(this);
        return holder;
    }

    public class ModelHolder extends RecyclerView.ViewHolder {

        View itemView;

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_stuName)
        TextView tvStuName;
        @BindView(R.id.tv_leaveType)
        TextView tvLeaveType;
        @BindView(R.id.tv_duringDay)
        TextView tvDuringDay;
        @BindView(R.id.tv_startTime)
        TextView tvStartTime;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;


        public ModelHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ModelHolder modelHolder=(ModelHolder)holder;
        // Any exception thrown while filling the row is printed and dropped; fields set before it
        // keep their new values, and the position tag below is still set.
        try {
            LeaveExpansion leaveEx = mList.get(position);
            Integer leaveType = leaveEx.getLeaveType();
            // Types 1, 2 and 3 map to personal, sick and other leave; any other value leaves the
            // text as it was.
            if(leaveType==1){
                modelHolder.tvLeaveType.setText("请假类型: 事假");
            }else if(leaveType==2){
                modelHolder.tvLeaveType.setText("请假类型: 病假");
            }else if(leaveType==3){
                modelHolder.tvLeaveType.setText("请假类型: 其他");
            }

            Integer pattern = leaveEx.getPattern();
            // Pattern 0 counts the duration in days and shows the ...TimeStr getters, and any
            // other pattern counts hours and shows getStartTime and getEndTime. For example,
            // pattern 0 with duration 2 shows "请假时长: 2天".
            if(pattern==0){
                modelHolder.tvDuringDay.setText("请假时长: "+leaveEx.getDuration()+"天");
                modelHolder.tvStartTime.setText("开始时间: "+leaveEx.getStartDate()+" "+leaveEx.getStartTimeStr());
                modelHolder.tvEndTime.setText("结束时间: "+leaveEx.getEndDate()+" "+leaveEx.getEndTimeStr());
            }else{
                modelHolder.tvDuringDay.setText("请假时长: "+leaveEx.getDuration()+"小时");
                modelHolder.tvStartTime.setText("开始时间: "+leaveEx.getStartDate()+" "+leaveEx.getStartTime());
                modelHolder.tvEndTime.setText("结束时间: "+leaveEx.getEndDate()+" "+leaveEx.getEndTime());

            }

            modelHolder.tvUpdateTime.setText(leaveEx.getCreateTime());


            //leaveStatus  0:待审批   1:未通过   2已通过   3:撤销
            Integer leaveStatus = leaveEx.getLeaveStatus();
            // Only the pending status 0 uses the theme colour; rejected, approved and withdrawn
            // (1, 2 and 3) share the grey app_textColor_99.
            if(leaveStatus==0){
                modelHolder.tvStatus.setText("待审批");
                modelHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }else if(leaveStatus==1){
                modelHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                modelHolder.tvStatus.setText("未通过");
            }else if(leaveStatus==2){
                modelHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                modelHolder.tvStatus.setText("已通过");

            }else if(leaveStatus==3){
                modelHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_99));
                modelHolder.tvStatus.setText("撤销");
            }


            // A null or empty avatar path falls back to the load_small image; otherwise the path
            // is appended to Constant.ossHost to form the image address.
            Leave.StudentUserData studentUserData = leaveEx.getStudentUserData();
            String studentHeadPic = studentUserData.getStudentHeadPic();
            if(TextUtils.isEmpty(studentHeadPic)){
                modelHolder.ivHead.setImageResource(R.mipmap.load_small);
            }else{
                ImageLoaderUtil.displayImage(mContext,modelHolder.ivHead, Constant.ossHost+studentHeadPic, ImageLoaderUtil.getPhotoImageOption());
            }

            modelHolder.tvStuName.setText(studentUserData.getStudentName());


        }catch(Exception e){
            e.printStackTrace();
        }
        // Placed after the try block so every bound row carries its current position for onClick,
        // even when filling it failed.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, and onCreateViewHolder never reads the view type.
        return 1;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }
}
