/*
 * Shows peer-selection notices as list rows, with the wording chosen from the logged-in user's
 * role in each notice and the notice status. onCreateViewHolder inflates a row, registers the
 * adapter itself as the row's click listener and reads the user id from shared preferences.
 * onBindViewHolder compares that id with the notice's student and companion ids to pick the texts,
 * then stores the position as the row tag. onClick reads that tag back and passes it to the
 * registered listener. Binding therefore relies on at least one holder having been created first,
 * since that is where userId is set.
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
import com.quavovel.com.studentapp.bean.CompMutuNotice;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.util.List;

public class CompionSelectDetailOverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{
    /**
     * mContext and userId are both filled in onCreateViewHolder and stay null until the first row
     * is created.
     */
    private Context mContext;
    private String userId;
    /**
     * The constructor stores the caller's list as given. getItemCount and onBindViewHolder read it
     * directly, so the caller's later edits show up once the adapter is notified.
     */
    private List<CompMutuNotice> dataList;
    /**
     * While this is null, row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener=null;


    /**实现构造方法
     *
     * @param dataList 数据结果
     */
    public CompionSelectDetailOverAdapter(List<CompMutuNotice> dataList) {
        this.dataList = dataList;
    }

    /**
     * 回调点击事件
     */
    public  interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener!=null){
            // The tag is the position written in onBindViewHolder. The cast unboxes it, so every
            // clicked row must have been bound first.
            mOnItemClickListener.onItemClick(v,(int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 重写onCreateViewHolder方法，返回一个自定义的Holder
        mContext = parent.getContext();
        // 获取用户id
        userId = (String) SharedPreferencesUtils.getParam(mContext, "id", "");
        // Passing false lets the row take its layout params from the parent while RecyclerView
        // itself does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_compionselect_item, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new RecyclerViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder holder1 = (RecyclerViewHolder) holder;

        CompMutuNotice notice = dataList.get(position);
        final Integer status = notice.getStatus();
        // The ids are turned into strings with +"" so they can be compared with userId. A null id
        // becomes the text "null".
        final String studentUserId = dataList.get(position).getStudentUserId()+"";
        final  String companionId = dataList.get(position).getCompanionId()+"";
        final String studentName = dataList.get(position).getStudentName();
        final String companionName = dataList.get(position).getCompanionName();
        Integer isSplit = dataList.get(position).getIsSplit();
        // The same concatenation turns a null releaser id into "null", which the check further
        // down looks for.
        String relievePersonId = dataList.get(position).getRelievePersonId()+"";
        Integer flagAgree = dataList.get(position).getFlagAgree();
        Integer isAgree = dataList.get(position).getIsAgree();

        Integer isInvalid = dataList.get(position).getIsInvalid();


        String inviteResons = dataList.get(position).getInviteResons();
        String refusal = dataList.get(position).getRefusal();

        // Holders are recycled, so the title drawables are cleared and the status row is hidden on
        // every bind, before any branch runs.
        holder1.tvTitle.setCompoundDrawables(null,null,null,null);
        holder1.llStatus.setVisibility(View.GONE);

        // This branch is for the user who sent the request. Status 0 shows the invitation with its
        // reason, 1 shows the acceptance with the reply, and 2 shows the refusal with its reason.
        // Other statuses set no text in this block.
        if (studentUserId.equals(userId)){//该用户是同学
            if (status==0&&isInvalid==0) {
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("邀请理由：");
                holder1.tvTitle.setText("已向" + companionName + "发送同伴互选申请");
                holder1.tvContent.setText("您向" + companionName + "同学发送同伴申请,等待对方验证。");
                holder1.tvTime.setText(notice.getReceiveTime());
                // An empty or null invitation reason shows the placeholder 暂无 instead.
                if (!TextUtils.isEmpty(inviteResons))holder1. tvRepetContent.setText(inviteResons);
                else holder1. tvRepetContent.setText("暂无");
            }else if (status==0&&isInvalid==1){
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("邀请理由：");
                holder1.tvTitle.setText("已向" + companionName + "发送同伴互选申请");
                holder1.tvContent.setText("您向" + companionName + "同学发送同伴申请,等待对方验证。");
                holder1.tvTime.setText(notice.getReceiveTime());

                if (!TextUtils.isEmpty(inviteResons)) holder1. tvRepetContent.setText(inviteResons);
                else holder1. tvRepetContent.setText("暂无");
            }else  if (status==1) {
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("回复内容：");
                holder1.tvTitle.setText(companionName + "已确定同伴互选");
                holder1.tvContent.setText("您的好友" + companionName + "已与您成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活。");
                // The refusal field also supplies the reply text shown for an accepted request.
                if (TextUtils.isEmpty(refusal)) holder1. tvRepetContent.setText("暂无");
                else holder1. tvRepetContent.setText(refusal);
                holder1.tvTime.setText(notice.getReceiveTime());
            }else if (status==2){
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvTitle.setText( companionName + "已拒绝同伴互选");

                holder1.tvContent.setText("您的好友" + companionName + "不同意与您成为同伴关系。请重新选择同伴~");
                if (TextUtils.isEmpty(refusal)) holder1. tvRepetContent.setText("暂无");
                else holder1. tvRepetContent.setText(refusal);
                holder1. tvRepetContentText.setText("拒绝理由：");
                holder1.tvTime.setText(notice.getReceiveTime());
            }
        }else if (companionId.equals(userId)){//该用户是同伴
            if (status==0&&isInvalid==0) {
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("邀请理由：");
                holder1.tvTitle.setText(notice.getStudentName() + "申请同伴互选验证");
                holder1.tvContent.setText("您的好友" + studentName + "申请与您成为同伴关系.今后可成为工作中的小伙伴,共同学习，共同生活。");
                if (TextUtils.isEmpty(inviteResons)) holder1.tvRepetContent.setText(" 暂无");
                else holder1.tvRepetContent.setText(inviteResons);
                holder1.tvTime.setText(notice.getReceiveTime());
            }else  if (status==0&&isInvalid==1){
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("邀请理由：");
                holder1.tvTitle.setText(notice.getStudentName()+ "申请同伴互选验证");
                holder1.tvContent.setText("您的好友" + studentName + "申请与您成为同伴关系.今后可成为工作中的小伙伴,共同学习，共同生活。");
                if (TextUtils.isEmpty(inviteResons)) holder1.tvRepetContent.setText(" 暂无");
                else holder1.tvRepetContent.setText(inviteResons);
                holder1.tvTime.setText(notice.getReceiveTime());
            }else  if (status==1){
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("回复内容：");
                holder1.tvTitle.setText("您已确定"+studentName+"同伴互选");
                holder1.tvContent.setText("您与"+studentName+"成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活。");
                if (TextUtils.isEmpty(refusal)) holder1.tvRepetContent.setText("暂无");
                else holder1.tvRepetContent.setText(refusal);
                holder1.tvTime.setText(notice.getReceiveTime());
            }else if (status==2){
                holder1.llRepetContent.setVisibility(View.VISIBLE);
                holder1.tvRepetContentText.setText("拒绝理由：");
                holder1.tvTitle.setText("您已拒绝"+studentName+"同伴互选");
                holder1.tvContent.setText("您不同意与"+studentName+"成为同伴关系。");
                if (TextUtils.isEmpty(refusal)) holder1.tvRepetContent.setText("暂无");
                else holder1.tvRepetContent.setText(refusal);
                holder1.tvTime.setText(notice.getReceiveTime());
            }
        }
        // Release notices are handled after the role branches. For status 3 they overwrite the
        // title and content and hide the reason row, whichever side the user is on.
        if (relievePersonId!=null&&!relievePersonId.equals("null")) {
            // Example: userId "12" with relievePersonId "12" and companionId "12" gives 您已解除与
            // followed by studentName. If instead studentUserId were "12", companionName would be
            // used.
            if (userId.equals(relievePersonId)) {//解除人
                if (status == 3) {
                    holder1.llRepetContent.setVisibility(View.GONE);
                    holder1.tvTitle.setText("解除同伴互选通知");
                    if (companionId.equals(relievePersonId))
                        holder1.tvContent.setText("您已解除与" + studentName + "同伴互选关系。");
                    else if (studentUserId.equals(relievePersonId))
                        holder1.tvContent.setText("您已解除与" + companionName + "同伴互选关系。");
                    holder1.tvTime.setText(notice.getReceiveTime());
                }
            } else {//非解除人
                // The other party sees who ended the pairing. The content names the companion or
                // the student according to which id matches the releaser.
                if (status == 3) {
                    holder1.llRepetContent.setVisibility(View.GONE);
                    holder1.tvTitle.setText("解除同伴互选通知");
                    if (companionId.equals(relievePersonId))
                        holder1.tvContent.setText(companionName + "已与你解除同伴互选关系。");
                    else if (studentUserId.equals(relievePersonId))
                        holder1.tvContent.setText(studentName + "已与你解除同伴互选关系。");
                    holder1.tvTime.setText(notice.getReceiveTime());
                }

            }
        }

        // The header time is set on every bind, whatever the status.
        holder1.tvUpdateTime.setText(notice.getReceiveTime());
        // The position is saved here so that onClick can report which row was tapped.
        holder1.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is enough.
        return 1;
    }


    // 单布局ViewHolder
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view passed to the superclass constructor.
         */
        View itemView;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_repetContent_text)
        TextView tvRepetContentText;
        @BindView(R.id.tv_repetContent)
        TextView tvRepetContent;
        @BindView(R.id.ll_repetContent)
        LinearLayout llRepetContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            // Fills the @BindView fields through the matching binding class. That step fails at
            // once if any listed id is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }


}
