/*
 * Shows resignation notice messages as RecyclerView rows. addMoreList replaces the held messages
 * in reverse order and refreshes the list. onCreateViewHolder inflates a row, saves the parent's
 * Context in mContext and makes the adapter each row's click listener. onBindViewHolder fills in
 * the title, times and content, then uses the letter's status to switch the row to an approval
 * title with a result line. Finally it tags the row with its position for onClick.
 */
package com.quavovel.com.studentapp.activity.quit.adapter;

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
import com.quavovel.com.studentapp.activity.quit.bean.QuitListMessage;
import com.quavovel.com.studentapp.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

//  消息列表
public class QuitNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Public and never null; changes made from outside show only after a notify call.
     */
    public List<QuitListMessage> AllList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    // 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Despite the name, this clears the list first and then inserts each item at index 0, so [a,
     * b, c] becomes [c, b, a]. A null list throws after the old items are cleared and before any
     * notify.
     */
    public void addMoreList(List<QuitListMessage> list) {
        AllList.clear();
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0, list.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag stored at the end of onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Saved for ToolsUtils.setTxtColor in onBindViewHolder. RecyclerView always creates a
        // holder before binding it, so the field is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quitnoticelist_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        // One listener serves every row; rows are told apart by their tag.
        view.setOnClickListener(this);
        return recyclerViewHolder;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dealResult)
        TextView tvDealResult;
        @BindView(R.id.tv_updateTime)
        TextView tvUpdateTime;
        View itemView;
        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        try {
            QuitListMessage cardNoticesBean = AllList.get(position);
            // Defaults for a submitted letter: both time fields show the creation time, and the
            // result line is hidden so a reused row does not keep an earlier result.
            recyclerViewHolder.tvTime.setText(cardNoticesBean.getCreateTime());
            recyclerViewHolder.tvUpdateTime.setText("提交时间： "+cardNoticesBean.getCreateTime());
            recyclerViewHolder.tvTitle.setText("离职提交通知");
            recyclerViewHolder.tvContent.setText(cardNoticesBean.getContent());
            recyclerViewHolder.tvDealResult.setVisibility(View.GONE);

            QuitListMessage.LetterBean letterBean = cardNoticesBean.getLetter();
            if(letterBean !=null){
                // Status 0 hides the result line. A status outside 0 to 2 leaves the title, times
                // and result line as set above.
                if(letterBean.getStatus() == 0){                // 0 待审批
                    recyclerViewHolder.tvDealResult.setVisibility(View.GONE);
                    recyclerViewHolder.tvTitle.setText("离职提交通知");
                }else if(letterBean.getStatus() == 1){          // 1 已同意
                    if( cardNoticesBean.getLetter() !=null){
                        // An approved or refused letter shows its update time in place of the
                        // creation time.
                        recyclerViewHolder.tvTime.setText( cardNoticesBean.getLetter().getUpdateTime());
                        recyclerViewHolder.tvUpdateTime.setText("审批时间： "+ cardNoticesBean.getLetter().getUpdateTime());
                    }
                    recyclerViewHolder.tvTitle.setText("离职审批通知");
                    recyclerViewHolder.tvDealResult.setVisibility(View.VISIBLE);
                    // Passes the full status text together with the part of it that names the
                    // result.
                    ToolsUtils.setTxtColor(recyclerViewHolder.tvDealResult,mContext,"审批状态： 已通过","已通过");
                }else if(letterBean.getStatus() == 2){          // 2 拒绝同意
                    if( cardNoticesBean.getLetter() !=null){
                        recyclerViewHolder.tvTime.setText( cardNoticesBean.getLetter().getUpdateTime());
                        recyclerViewHolder.tvUpdateTime.setText("审批时间： "+ cardNoticesBean.getLetter().getUpdateTime());
                    }
                    recyclerViewHolder.tvTitle.setText("离职审批通知");
                    recyclerViewHolder.tvDealResult.setVisibility(View.VISIBLE);
                    ToolsUtils.setTxtColor(recyclerViewHolder.tvDealResult,mContext,"审批状态： 未通过","未通过");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return  AllList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 1;
    }

}
