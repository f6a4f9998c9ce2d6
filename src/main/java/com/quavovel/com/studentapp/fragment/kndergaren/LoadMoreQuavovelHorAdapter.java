/*
 * Shows a list of StudentBean as RecyclerView items inflated from the layout id given to the
 * constructor. Each item shows the icon from the bean's drawable id above its name. The list is
 * kept by reference, so changes made by its owner appear only after a notify call on the adapter.
 * A tap reports the holder's adapter position as read at the moment of the tap.
 */
package com.quavovel.com.studentapp.fragment.kndergaren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.fragment.quavovel.StudentBean;

import java.util.List;

/**
 * The home tab's grid of functions: an icon over a name for each StudentBean; a tap reports the
 * item's position.
 */
public class LoadMoreQuavovelHorAdapter extends RecyclerView.Adapter<LoadMoreQuavovelHorAdapter.RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    private final List<StudentBean> dataList;
    /**
     * The layout resource for every item. It must contain iv_icon and tv_name, otherwise
     * findViewById returns null and binding fails when it sets the icon or the name.
     */
    private final int res;
    /**
     * Optional. While it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public LoadMoreQuavovelHorAdapter(List<StudentBean> dataList, int res) {
        this.dataList = dataList;
        this.res = res;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        StudentBean bean = dataList.get(position);
        holder.ivIcon.setImageResource(bean.getIcon());
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at tap time rather than using the bound position, which
                    // can be stale after the list moves. It is -1 (NO_POSITION) when the row no
                    // longer has an adapter position.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        RecyclerViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
