/*
 * Shows safe check-in reminder messages from AllList in a RecyclerView, each row with time, a
 * fixed title and content. addMoreList prepends batches and redraws the list. Rows carry their
 * bind position as a tag that onClick hands to the optional OnItemClickListener.
 */
package com.quavovel.com.studentapp.adapter;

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
import com.quavovel.com.studentapp.bean.DiscoveryMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全签到提醒的adapter
 */
public class LoadMoreThreeDayNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    private Context mContext;
    /**
     * Backing data in display order; new batches go to the front.
     */
    public List<DiscoveryMessage> AllList = new ArrayList<DiscoveryMessage>();

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    private LoadMoreThreeDayNoticeListAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(LoadMoreThreeDayNoticeListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Inserting each item at index 0 reverses the batch: [A, B, C] added to [X] yields [C, B, A,
     * X]. A full notifyDataSetChanged follows so positions and tags are rebound.
     */
    public void addMoreList(List<DiscoveryMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            AllList.add(0, list.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the Integer position tag written during binding; it does nothing when no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Inflates the row without attaching it, and routes its clicks to this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_questionnotice_item, parent, false);
        v.setOnClickListener(this);
        return new RecyclerViewHolder(v);
    }

    /**
     * Only time, title and content are written; tvDealResult is bound in the holder but left
     * untouched here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

        DiscoveryMessage discoveryMessage = AllList.get(position);
        recyclerViewHolder.tvTime.setText(discoveryMessage.getCreateTime());
        recyclerViewHolder.tvTitle.setText("安全签到提醒");
        recyclerViewHolder.tvContent.setText(discoveryMessage.getContent());

        // Position tag later read by onClick.
        recyclerViewHolder.itemView.setTag(position);

    }

    /**
     * The constructor binds the fields through ButterKnife before they are used and keeps the root
     * view in its own itemView field.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dealResult)
        TextView tvDealResult;
        View itemView;

        RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    /**
     * Constant view type, so all rows share one holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Row count is the current size of AllList.
     */
    @Override
    public int getItemCount() {
        return AllList.size();
    }


}
