/*
 * Binds each User's realName to a one-line category row and styles it as selected or not from
 * peoMap, which the adapter only reads. Taps go to the host's listener with the current adapter
 * position. The host decides the new selection, writes peoMap and refreshes, so the adapter itself
 * never changes which row is highlighted.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The knowledge base's category column: one row per category (User id = category, realName =
 * label). peoMap holds, by row index, whether the row is highlighted; the screen updates it and
 * calls notifyDataSetChanged.
 */
public class WaterFallTitleAdapter extends RecyclerView.Adapter<WaterFallTitleAdapter.TitleHolder> {

    private final Context mContext;
    private final List<User> dataList;
    /**
     * Keys are row indexes. A missing key reads as not selected, so an empty map highlights
     * nothing.
     */
    public Map<Integer, Boolean> peoMap = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;

    public WaterFallTitleAdapter(Context context, List<User> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_waterfall_title_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TitleHolder holder, int position) {
        holder.tvName.setText(dataList.get(position).getRealName());
        boolean selected = Boolean.TRUE.equals(peoMap.get(position));
        // Selected rows get setSelected(true), colorTheme text and a white background. Others get
        // black text on disc_title_bg, so every bind resets a recycled row's look.
        holder.tvName.setSelected(selected);
        holder.tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorTheme : R.color.black));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.disc_title_bg));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so a row moved since binding reports
                    // its current index, or -1 while a change is pending.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TitleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
