/*
 * Binds each SelfDiscovery of a list shared with its owner to an adapter_waterfall_comment_item
 * row showing the title, the content and the creation time. The list is not copied, so the owner
 * refills it and calls a notify method. A tap on a row goes to the optional listener with the
 * row's adapter position, read when the tap happens.
 */
package com.quavovel.com.studentapp.fragment.messsage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.SelfDiscovery;

import java.util.List;

/**
 * Rows of the message and contact lists: a SelfDiscovery's title, text and time; a tap goes to the
 * listener.
 */
public class LoadMoreDiscoverAdapter extends RecyclerView.Adapter<LoadMoreDiscoverAdapter.MessageHolder> {

    /**
     * The caller's own list object, read on every bind and count. Replacing the caller's list with
     * a new object would not reach this field.
     */
    private final List<SelfDiscovery> dataList;
    /**
     * While it is null, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public LoadMoreDiscoverAdapter(List<SelfDiscovery> dataList) {
        this.dataList = dataList;
    }

    /** A tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_waterfall_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        SelfDiscovery discovery = dataList.get(position);
        holder.tvName.setText(discovery.getDiscoveryTitle());
        holder.tvContent.setText(discovery.getDiscoveryContent());
        holder.tvTime.setText(discovery.getCreateTime());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is taken at tap time, not bind time, so it follows later inserts
                // and removals. It is -1 (NO_POSITION) when the row has no adapter position.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        MessageHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
