/*
 * Shows a list of approval steps as RecyclerView rows. onCreateViewHolder inflates one row layout
 * and makes the adapter itself the row's click listener. onBindViewHolder fills in the name,
 * avatar, status label, time and opinion from the bean at that position, chosen by its approver
 * type, and then stores the position in the row's tag. onClick reads that tag back and passes the
 * view and position to the listener given to setOnItemClickListener, so a click reports the
 * position from the row's last bind. The constructor's list is held by reference and read on every
 * bind.
 */
package com.quavovel.com.studentapp.activity.quit.adapter;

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
import com.quavovel.com.studentapp.activity.quit.bean.QuitApprovalBean;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.CircleImageView;

import java.util.List;

public class QuitListStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder is never asked to bind
     * one.
     */
    private List<QuitApprovalBean> mList;
    private Context mContext;


    // 点击监听接口
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Receives the clicked row view and the position that was stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Passing null makes row clicks do nothing; see onClick.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public QuitListStepAdapter(Context mContext, List<QuitApprovalBean> list) {
        this.mList = list;
        this.mContext = mContext;

    }

    // 点击监听事件
    @Override
    public void onClick(View v) {
        // The tag is the Integer stored at the end of onBindViewHolder, and the cast unboxes it
        // back to the row's bound position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores itemViewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quit_duringitem, parent, false);
        ModelHolder holder = new ModelHolder(view);
        // One shared listener serves every row and tells rows apart by their tag, not by their
        // holder.
        view.setOnClickListener(this);
        return holder;
    }

    public class ModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_Status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_Content)
        TextView tvContent;
        /**
         * Hides the inherited itemView field; after the constructor both refer to the same view.
         */
        View itemView;
        public ModelHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the five annotated fields from the row by id; they stay null until this call.
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ModelHolder recyclerViewHolder =  (ModelHolder) holder;
        try {
            // Holders are reused, so the opinion line and the time are cleared first; otherwise a
            // row with no opinion would show the text of an earlier row. Name, status and avatar
            // are not reset, so an approver type or status outside the handled values keeps
            // whatever the reused holder last showed.
            recyclerViewHolder.tvContent.setVisibility(View.GONE);
            recyclerViewHolder.tvContent.setText("");
            recyclerViewHolder.tvTime.setText("");
            QuitApprovalBean bean = mList.get(position);
            Integer status = bean.getStatus();
            // The comparisons below unbox these Integers. A null value throws
            // NullPointerException, which the catch swallows, and the row stays as reset above.
            Integer approverType = bean.getApproverType(); // 审批级别

            // 本系统审批
            if(approverType == 1){
                recyclerViewHolder.tvName.setText(bean.getApproverName());
                //头像处理
                if(!TextUtils.isEmpty(bean.getHeadPic())){
                    // Type 1 loads the head picture value exactly as given, and each approver type
                    // has its own fallback image when the value is empty.
                    ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivHead,bean.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                }else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_yj);
                }

                if(status == 0){
                    recyclerViewHolder.tvStatus.setText("（待审批）");
                }else if(status == 1){
                    recyclerViewHolder.tvStatus.setText("（已同意）");
                }else if(status == 2){
                    recyclerViewHolder.tvStatus.setText("（不同意）");
                }else if(status == 3){
                    recyclerViewHolder.tvStatus.setText("（未审批）");
                } // 0待审批，1已同意，2不同意，3未审批

                String approvalOpinion = bean.getApprovalOpinion(); // 审批意见
                if(!TextUtils.isEmpty(approvalOpinion)){
                    // The opinion line becomes visible only when there is text, undoing the GONE
                    // set at the top.
                    recyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvContent.setText(approvalOpinion);
                }

                String updateTime = bean.getUpdateTime(); // 时间
                if(!TextUtils.isEmpty(updateTime)){
                    recyclerViewHolder.tvTime.setText(updateTime);
                }
            }
            // 企业审批
            else if(approverType == 3){
                recyclerViewHolder.tvName.setText(bean.getApproverName());
                //头像处理
                if(!TextUtils.isEmpty(bean.getHeadPic())){
                    // Unlike type 1, the picture value is appended to Constant.imagesHost before
                    // loading.
                    ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivHead,Constant.imagesHost+bean.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                }else {
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_company);
                }

                if(status == 0){
                    recyclerViewHolder.tvStatus.setText("（待审批）");
                }else if(status == 1){
                    recyclerViewHolder.tvStatus.setText("（已同意）");
                }else if(status == 2){
                    recyclerViewHolder.tvStatus.setText("（不同意）");
                }else if(status == 3){
                    recyclerViewHolder.tvStatus.setText("（未审批）");
                }

                String approvalOpinion = bean.getApprovalOpinion(); // 审批意见
                if(!TextUtils.isEmpty(approvalOpinion)){
                    recyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvContent.setText(approvalOpinion);
                }

                String updateTime = bean.getUpdateTime(); // 时间
                if(!TextUtils.isEmpty(updateTime)){
                    recyclerViewHolder.tvTime.setText(updateTime);
                }
            }
            // 学校审批
            else if(approverType == 4){
                recyclerViewHolder.tvName.setText(bean.getApproverName());
                //头像处理
                if(!TextUtils.isEmpty(bean.getHeadPic())){
                    ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivHead,Constant.imagesHost+bean.getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                }else {
                    // Type 4 differs from type 3 only in this fallback image.
                    recyclerViewHolder.ivHead.setImageResource(R.mipmap.red_school);
                }

                if(status == 0){
                    recyclerViewHolder.tvStatus.setText("（待审批）");
                }else if(status == 1){
                    recyclerViewHolder.tvStatus.setText("（已同意）");
                }else if(status == 2){
                    recyclerViewHolder.tvStatus.setText("（不同意）");
                }else if(status == 3){
                    recyclerViewHolder.tvStatus.setText("（未审批）");
                }

                String approvalOpinion = bean.getApprovalOpinion(); // 审批意见
                if(!TextUtils.isEmpty(approvalOpinion)){
                    recyclerViewHolder.tvContent.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvContent.setText(approvalOpinion);
                }

                String updateTime = bean.getUpdateTime(); // 时间
                if(!TextUtils.isEmpty(updateTime)){
                    recyclerViewHolder.tvTime.setText(updateTime);
                }
            }
            // 过程节点：发起申请(100)、撤回申请(103)等
            else if(approverType == 100 || approverType == 101 || approverType == 102 || approverType == 103){
                // Process entries show a name and time as approvers do, but no opinion text, so
                // that line stays hidden.
                recyclerViewHolder.tvName.setText(bean.getApproverName());
                String updateTime = bean.getUpdateTime(); // 时间
                if(!TextUtils.isEmpty(updateTime)){
                    recyclerViewHolder.tvTime.setText(updateTime);
                }
                // Only 100 and 103 get a label; 101 and 102 show an empty status.
                if(approverType == 100){
                    recyclerViewHolder.tvStatus.setText(" (发起申请) ");
                }else if(approverType == 103){
                    recyclerViewHolder.tvStatus.setText("(已撤销)");
                }else {
                    recyclerViewHolder.tvStatus.setText("");
                }
                // 头像直接显示该过程图片
                String headPic = bean.getHeadPic();
                if(!TextUtils.isEmpty(headPic)){
                    // The avatar source is tried in order: the head picture, then the approval
                    // opinion used as a picture path, each joined to Constant.imagesHost. When
                    // both are empty, the load_small image is shown.
                    ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivHead,Constant.imagesHost+headPic, ImageLoaderUtil.getPhotoImageOption());
                }else {
                    String approvalOpinion = bean.getApprovalOpinion();
                    if(!TextUtils.isEmpty(approvalOpinion)){
                        ImageLoaderUtil.displayImage(mContext,recyclerViewHolder.ivHead,Constant.imagesHost+approvalOpinion, ImageLoaderUtil.getPhotoImageOption());
                    }else {
                        recyclerViewHolder.ivHead.setImageResource(R.mipmap.load_small);
                    }
                }

            }



        }catch (Exception e){
            // Any failure is only logged, and whatever was set before it stays on the row.
            e.printStackTrace();
        }




        // Placed outside the try, so the position is stored for clicks even when binding failed.
        holder.itemView.setTag(position);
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
