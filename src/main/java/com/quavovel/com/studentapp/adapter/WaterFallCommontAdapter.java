/*
 * Binds each WaterCommonListBean to a comment row of author name, text and creation time. The
 * constructor keeps the caller's list by reference, while setmList copies the given list and
 * redraws everything. After setmList, changes to the caller's original list no longer show.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.discover.WaterCommonListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments under an article: author, text and time. setmList replaces the rows shown.
 */
public class WaterFallCommontAdapter extends RecyclerView.Adapter<WaterFallCommontAdapter.CommHolder> {

    private final Context mContext;
    private List<WaterCommonListBean> mList;

    public WaterFallCommontAdapter(Context context, List<WaterCommonListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setmList(List<WaterCommonListBean> list) {
        // After this call the adapter owns its rows. For example, clearing the passed list
        // afterwards leaves the shown comments unchanged. The argument must not be null, since the
        // ArrayList copy constructor rejects null.
        this.mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public CommHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_waterfall_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommHolder holder, int position) {
        WaterCommonListBean bean = mList.get(position);
        holder.tvName.setText(bean.getUserName());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because size() is called on it directly.
        return mList.size();
    }

    static class CommHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        CommHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
