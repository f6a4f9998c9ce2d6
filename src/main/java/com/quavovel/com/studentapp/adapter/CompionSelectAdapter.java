/*
 * Shows a list of CompMutuNotice records as rows that describe a companion invitation, its reply
 * or its dissolution, worded from the signed-in user's side. onCreateViewHolder inflates the given
 * layout, reads the user id from preferences and makes the adapter the click listener of every
 * row. onBindViewHolder fills one row from one record and stores the position as the row's tag.
 * onClick reads that tag and forwards it to the registered OnItemClickListener. mContext and
 * userId are shared state written while holders are created and read while binding.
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

public class CompionSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Layout inflated for every row, so it must contain all eight ids the holder binds.
     */
    private final int res;
    private Context mContext;

    private List<CompMutuNotice> dataList;
    /**
     * Compared as a string against the inviter, companion and relieving-person ids to choose the
     * wording of each row.
     */
    private String userId;

    /**
     * dataList must be non-null, since getItemCount calls size on it.
     */
    public CompionSelectAdapter(List<CompMutuNotice> dataList, int res) {


        this.dataList = dataList;
        this.res = res;

    }

    /**
     * item点击回调事件
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Passing null turns click forwarding off, because onClick checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }
    /**
     * Every row has the same type, so any holder can be reused for any record, and the cast in
     * onBindViewHolder relies on this.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Re-read each time a holder is created; it falls back to "" when no "id" is stored.
        userId = (String) SharedPreferencesUtils.getParam(mContext, "id", "");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        // One listener serves all rows; the row is told apart by the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;

    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor; binding
     * fails if the inflated layout lacks any of these ids.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_repetContent)
        TextView tvRepetContent;
        @BindView(R.id.tv_repetContent_text)
        TextView tvRepetContentText;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        @BindView(R.id.ll_repetContent)
        LinearLayout llRepetContent;

        /**
         * Holds the same view as the inherited itemView; onBindViewHolder tags the row through it.
         */
        View itemView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Runs after super so that every field is set before the first onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Works in three passes: a status label, then inviter or companion wording, then a dissolution
     * override for status 3. After these, the update time and the position tag are set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        CompMutuNotice compMutuNotice = dataList.get(position);
        Integer status = compMutuNotice.getStatus();

        // Appending "" turns a null id into the text "null", so all id tests below are string
        // comparisons.
        String studentUserId = dataList.get(position).getStudentUserId() + "";//邀请同伴的ID
        String companionId = dataList.get(position).getCompanionId() + "";//接收同伴申请的ID
        String studentName = dataList.get(position).getStudentName();//邀请同伴 的姓名
        String companionName = dataList.get(position).getCompanionName();//接收同伴申请的姓名
        dataList.get(position).getIsSplit();
        String relievePersonId = dataList.get(position).getRelievePersonId() + "";//解除同伴关系的ID
        // flagAgree and isAgree are compared with "0", "1" and "2" as strings.
        String flagAgree = dataList.get(position).getFlagAgree() + "";
        String isAgree = dataList.get(position).getIsAgree() + "";//是否同意
        Integer isInvalid = dataList.get(position).getIsInvalid();//是否失效

        // status and isInvalid are unboxed here, so both must be non-null. The first matching
        // branch wins. If none matches, any text from the holder's previous
        // binding is cleared.
        if (status == 0 && isInvalid == 0) {
            // Example: status 1, flagAgree "0" and isAgree "1" gives 不同意. Status 1 with flagAgree
            // "1" gives 等待验证 whatever isAgree holds. Status 3 with isInvalid 0 matches no branch
            // and leaves the label empty.
            recyclerViewHolder.tvStatus.setText("等待验证");
        } else if (status == 1 && flagAgree.equals("0") && isAgree.equals("0")) {
            recyclerViewHolder.tvStatus.setText("已同意");
        } else if (status == 1 && flagAgree.equals("0") && isAgree.equals("1")) {
            recyclerViewHolder.tvStatus.setText("不同意");
        } else  if(status == 1 && flagAgree.equals("0") && isAgree.equals("2") ) {
            recyclerViewHolder.tvStatus.setText("已同意");
        } else if(status == 1 && flagAgree.equals("1") ) {
            recyclerViewHolder.tvStatus.setText("等待验证");
        } else if(status == 2) {
            recyclerViewHolder.tvStatus.setText("已拒绝");
        } else if(status==3 && isInvalid==1) {
            recyclerViewHolder.tvStatus.setText("已解除关系");
        } else if(status==0 && isInvalid==1) {
            recyclerViewHolder.tvStatus.setText("已失效");
        } else {
            recyclerViewHolder.tvStatus.setText("");
        }

        String inviteResons = dataList.get(position).getInviteResons();
        String refusal = dataList.get(position).getRefusal();
        // The viewer is the inviter here, so the text names the companion. The status 0, 1 and 2
        // branches all show llRepetContent.
        if (studentUserId.equals(userId)) {
            // Any status other than 0, 1 or 2 leaves title, content, time, reason and visibility
            // as they were, so a reused holder keeps its earlier text unless the dissolution block
            // below replaces it.
            if (status == 0) {
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRepetContentText.setText("邀请理由：");
                recyclerViewHolder.tvTitle.setText("已向"+companionName+"发送同伴互选申请");
                recyclerViewHolder.tvContent.setText("您向" + companionName + "同学申请成为同伴,等待对方验证。");
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
                if (TextUtils.isEmpty(inviteResons)) {
                    recyclerViewHolder.tvRepetContent.setText("暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(inviteResons);
                }
            } else if (status == 1) {//       同意
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRepetContentText.setText("回复内容：");
                recyclerViewHolder.tvTitle.setText( companionName + "已确定同伴互选");
                recyclerViewHolder.tvContent.setText("您的好友" + companionName + "已与您成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活。");
                if (TextUtils.isEmpty(refusal)) {
                    recyclerViewHolder.tvRepetContent.setText("暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(refusal);
                }
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
            } else if (status == 2) {//拒绝
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvTitle.setText(companionName+ "已拒绝同伴互选");
                recyclerViewHolder.tvContent.setText("您的好友" + companionName + "不同意与您成为同伴关系。请重新选择同伴~");
                if (TextUtils.isEmpty(refusal)) {
                    recyclerViewHolder.tvRepetContent.setText("暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(refusal);
                }
                recyclerViewHolder.tvRepetContentText.setText("拒绝理由：");
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
            }

        } else if (companionId.equals(userId)) {
            if (status == 0) {
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRepetContentText.setText("邀请理由：");
                // getStudentName() returns the same value already held in studentName.
                recyclerViewHolder.tvTitle.setText(compMutuNotice.getStudentName() + "申请同伴互选验证");
                recyclerViewHolder.tvContent.setText("您的好友" + studentName + "申请与您成为同伴关系，今后可成为工作中的小伙伴,共同学习，共同生活。");
                if (TextUtils.isEmpty(inviteResons)) {
                    recyclerViewHolder.tvRepetContent.setText(" 暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(inviteResons);
                }
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
            } else if (status == 1) {
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRepetContentText.setText("回复内容：");
                recyclerViewHolder.tvTitle.setText("您已确定" + studentName + "同伴互选");
                recyclerViewHolder.tvContent.setText("您与" + studentName + "成为同伴关系,现在可以投递简历，今后你们将成为工作中的小伙伴，共同学习，共同生活。");
                if (TextUtils.isEmpty(refusal)) {
                    recyclerViewHolder.tvRepetContent.setText("暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(refusal);
                }
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
            } else if (status == 2) {//拒绝
                recyclerViewHolder.llRepetContent.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvRepetContentText.setText("拒绝理由：");
                recyclerViewHolder.tvTitle.setText("您已拒绝" + studentName + "同伴互选");
                recyclerViewHolder.tvContent.setText("您不同意与" + studentName + "成为同伴关系。");
                if (TextUtils.isEmpty(refusal)) {
                    recyclerViewHolder.tvRepetContent.setText("暂无");
                } else {
                    recyclerViewHolder.tvRepetContent.setText(refusal);
                }
                recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
            }
        }

        // The concatenation above means relievePersonId is never null; the "null" test is what
        // skips records without a relieving person.
        if (relievePersonId != null && !relievePersonId.equals("null")) {
            // The viewer ended the relationship, so the text says "you" ended it with the other
            // party.
            if (userId.equals(relievePersonId)) {
                // Runs after the inviter and companion block, which sets nothing for status 3, so
                // this is the only text such rows get. The reason area is hidden because no reason
                // is shown.
                if (status == 3) {
                    recyclerViewHolder.llRepetContent.setVisibility(View.GONE);
                    recyclerViewHolder.tvTitle.setText("解除同伴互选通知");
                    // Names the other side: if the companion ended it, the inviter's name is
                    // shown, and the reverse. If the relieving id matches neither side, tvContent
                    // keeps its previous text.
                    if (companionId.equals(relievePersonId)) {
                        recyclerViewHolder.tvContent.setText("您已解除与" + studentName + "同伴互选关系。");
                    } else if (studentUserId.equals(relievePersonId)) {
                        recyclerViewHolder.tvContent.setText("您已解除与" + companionName + "同伴互选关系。");
                    }
                    recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
                }
            } else {
                // The other party ended the relationship, so the text names whoever did it.
                if (status == 3) {
                    recyclerViewHolder.llRepetContent.setVisibility(View.GONE);
                    recyclerViewHolder.tvTitle.setText("解除同伴互选通知");
                    if (companionId.equals(relievePersonId)) {
                        recyclerViewHolder.tvContent.setText(companionName + "已与您解除同伴互选关系。");
                    } else if (studentUserId.equals(relievePersonId)) {
                        recyclerViewHolder.tvContent.setText(studentName + "已与您解除同伴互选关系。");
                    }
                    recyclerViewHolder.tvTime.setText(compMutuNotice.getReceiveTime());
                }
            }
        }
        // Set for every record, from the same receive time used for tvTime.
        recyclerViewHolder.tvUpdateTime.setText(compMutuNotice.getReceiveTime());

        // onClick reads this tag as the clicked position.
        recyclerViewHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Row count follows the list directly, so callers must notify the adapter after changing
        // dataList.
        return dataList.size();
    }


}
