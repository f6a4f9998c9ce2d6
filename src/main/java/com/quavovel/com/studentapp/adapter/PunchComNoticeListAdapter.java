/*
 * Shows attendance confirmation notices, each with an update time, content, month and a pending or
 * confirmed status. New batches are pushed onto the front of AllList through addMoreList, which
 * then redraws every row. Taps reach OnItemClickListener with the position that onBindViewHolder
 * stores in the row view's tag.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.AttendanceConfirm;

import java.util.ArrayList;
import java.util.List;

public class PunchComNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Public and shared with callers; the adapter reads it directly for counts and binding.
     */
    public List<AttendanceConfirm> AllList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public PunchComNoticeListAdapter() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Items are inserted at index 0 one by one, so a batch lands reversed ahead of older items:
     * with [X] and a batch [A, B], the list becomes [B, A, X]. The batch must not be null.
     */
    public void addMoreList(List<AttendanceConfirm> resultsBeanList) {
        // 在头部加入
        for (int i = 0; i < resultsBeanList.size(); i++) {
            AllList.add(0, resultsBeanList.get(i));
        }
        // 刷新所有显示数据
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Reads the position stored in the tag at the end of onBindViewHolder.
            int position = (int) v.getTag();
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_punchcomnotice_item, parent, false);
        // Each row view is wired once here to send its clicks to this adapter's onClick.
        view.setOnClickListener(this);
        RecyclerView.ViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 重写onBindViewHolder方法，在方法内部，对控件进行赋值操作
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        AttendanceConfirm attendanceConfirm = AllList.get(position);
        viewHolder.tvTime.setText(attendanceConfirm.getUpdateTime());
        // stuConfirmStatus must be non-null, since comparing it with 0 unboxes it.
        Integer stuConfirmStatus = attendanceConfirm.getStuConfirmStatus();
        String attendMonth = attendanceConfirm.getAttendMonth();
        viewHolder.tvContent.setText(attendanceConfirm.getDiscoveryContent());
        // Status 0 shows the discovery content and a pending status in the theme color. Any other
        // value replaces the content with a confirmation sentence built from attendMonth and greys
        // the status.
        if (stuConfirmStatus == 0) {
            viewHolder.tvComStatus.setText("待确认");
            viewHolder.tvComStatus.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            viewHolder.tvContent.setText("已确认" + attendMonth + "的考勤无误!");
            viewHolder.tvComStatus.setText("已确认");
            viewHolder.tvComStatus.setTextColor(mContext.getResources().getColor(R.color.app_textColor_66));
        }
        viewHolder.tvComfirmYear.setText(attendMonth);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return AllList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_comfirmYear)
        TextView tvComfirmYear;
        @BindView(R.id.tv_comStatus)
        TextView tvComStatus;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
