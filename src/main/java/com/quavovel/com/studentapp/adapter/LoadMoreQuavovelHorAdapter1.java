/*
 * Binds each CommonBean in the shared list to a row inflated from the layout id the caller passes,
 * fills the icon and name views, and forwards row taps to an optional listener. The list is held
 * by reference, so the caller changes it and then notifies the adapter. The layout must contain
 * views with ids iv_icon and tv_name.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.bean.CommonBean;

import java.util.List;

/**
 * A horizontal strip of icon entries (CommonBean icon and name) in the row layout given.
 */
public class LoadMoreQuavovelHorAdapter1 extends RecyclerView.Adapter<LoadMoreQuavovelHorAdapter1.IconHolder> {

    private final List<CommonBean> dataList;
    /**
     * Layout resource inflated for every row, so one adapter class serves whichever strip layout
     * the screen picks.
     */
    private final int layoutRes;
    private OnItemClickListener mOnItemClickListener;

    public LoadMoreQuavovelHorAdapter1(List<CommonBean> dataList, int layoutRes) {
        this.dataList = dataList;
        this.layoutRes = layoutRes;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final IconHolder holder, int position) {
        CommonBean bean = dataList.get(position);
        holder.ivIcon.setImageResource(bean.getIconRes());
        holder.tvName.setText(bean.getName());
        // A new listener is set on each bind. It reads the position at tap time through
        // getAdapterPosition, so a row that has moved since binding still reports its current
        // index, or -1 (NO_POSITION) while a change is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that happen before setOnItemClickListener is called are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        IconHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
