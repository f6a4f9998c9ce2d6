/*
 * Binds each AttendancePatchCardDetail to a row: it builds the title from the punch type, prefixes
 * time and reason with labels, and colours the status by its code. The adapter itself is the click
 * listener of every row view, and it reports the row index stored in the view's tag at bind time
 * to the host's listener.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.AttendancePatchCardDetail;

import java.util.ArrayList;

/**
 * The rows of the patch-card history: which punch (上班/下班) of which day, the reason, when it was
 * sent and its state (patchCardStatus 0 审核中, 1 已同意, 2 已拒绝). A tap reports the row.
 */
public class RepairCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Used both to inflate rows and to resolve the status colours, instead of the parent's
     * context.
     */
    private final Context context;
    private final ArrayList<AttendancePatchCardDetail> dataList;
    private OnItemClickListener listener;

    public RepairCardListAdapter(Context context, ArrayList<AttendancePatchCardDetail> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The Integer tag written in onBindViewHolder is the row index passed on to the
            // listener.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_repaircard_item, parent, false);
        // The listener is set once per created view. The row it belongs to is read from the tag,
        // so rebinding needs no new listener.
        view.setOnClickListener(this);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        AttendancePatchCardDetail card = dataList.get(position);
        Integer type = card.getStartEndWorkType();
        // Only type 2 means the off-duty punch (下班). A null or any other value reads as on-duty
        // (上班).
        holder.tvTitle.setText((type != null && type == 2 ? "下班" : "上班") + "补卡申请");
        holder.tvTime.setText("补卡时间:" + card.getPatchCardTime());
        // A missing reason prints the label alone rather than the word null.
        holder.tvReason.setText("补卡事由:" + (card.getPatchCardDescription() == null ? "" : card.getPatchCardDescription()));
        holder.tvCreateTime.setText(card.getCreateTime());
        Integer status = card.getPatchCardStatus();
        // Code 1 is approved in app_blueColor and 2 is rejected in app_textColor_99. A null, 0 or
        // any other code falls through to pending (审核中) in bgColor_yellow.
        if (status != null && status == 1) {
            holder.tvStatus.setText("已同意");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.app_blueColor));
        } else if (status != null && status == 2) {
            holder.tvStatus.setText("已拒绝");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.app_textColor_99));
        } else {
            holder.tvStatus.setText("审核中");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bgColor_yellow));
        }
        // The tag is written after all the text and is read back by onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvTime, tvReason, tvStatus, tvCreateTime;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvReason = view.findViewById(R.id.tv_reason);
            tvStatus = view.findViewById(R.id.tv_status);
            tvCreateTime = view.findViewById(R.id.tv_createtime);
        }
    }
}
