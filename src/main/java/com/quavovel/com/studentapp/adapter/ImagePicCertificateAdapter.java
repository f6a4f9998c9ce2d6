/*
 * Shows certificate rows that can each be slid left to reveal a delete button. Every row's root is
 * a HorizontalScrollView whose content is stretched to the screen width, which pushes the delete
 * button past the right edge. Picture taps, row taps and delete taps go to three separate
 * receivers: the first two are set through setters and the third is the hosting activity itself.
 * The list passed to the constructor is kept, not copied, so the caller changes it and calls
 * notifiAll to redraw.
 */
package com.quavovel.com.studentapp.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavovel.com.studentapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Certificate rows: picture, name and date. A tap on the picture reports onItemClick (preview),
 * a tap on the row onItemViewClick (edit). Sliding a row left shows 删除, which reports
 * onDeleteBtnCilck to the activity that shows the list (it implements IonSlidingViewClickListener).
 */
public class ImagePicCertificateAdapter extends RecyclerView.Adapter<ImagePicCertificateAdapter.ViewHolder> {

    /**
     * Also serves as the delete receiver when the activity implements IonSlidingViewClickListener.
     */
    private final Activity mContext;
    private final List<ImageItem> mData;
    private final int maxImgCount;
    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewViewItemClickListener viewListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewViewItemClickListener {
        void onItemViewClick(View view, int position);
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);
    }

    public ImagePicCertificateAdapter(Activity mContext, ArrayList<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.mData = data;
        this.maxImgCount = maxImgCount;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemViewClickListener(OnRecyclerViewViewItemClickListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Callers get a copy, so changing it does not change the rows.
     */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    public void notifiAll() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_certificate_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Making the content as wide as the screen is what keeps the delete button out of sight
        // until the row is scrolled left.
        holder.layoutContent.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ImageItem item = mData.get(position);
        // Views are recycled, so a row left slid open would otherwise reappear open for another
        // certificate.
        holder.scroll.scrollTo(0, 0);
        String name = item.picName;
        if (TextUtils.isEmpty(name)) {
            // With no picName the type picks the label: picType "1" gives 技能证书, "2" gives 教学证书,
            // and anything else, null included, gives 证书或荣誉.
            name = "1".equals(item.picType) ? "技能证书" : "2".equals(item.picType) ? "教学证书" : "证书或荣誉";
        }
        holder.tvName.setText(name);
        holder.tvTime.setText(item.createTime == null ? "" : item.createTime);
        Glide.with(holder.ivImg).load(item.path).into(holder.ivImg);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are read at tap time, so they match the current list after inserts or
                // removals.
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) viewListener.onItemViewClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the row shut before reporting, so it is closed whatever the activity then
                // does.
                holder.scroll.scrollTo(0, 0);
                // If the activity does not implement the interface, the tap is ignored.
                if (mContext instanceof IonSlidingViewClickListener) {
                    ((IonSlidingViewClickListener) mContext).onDeleteBtnCilck(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        HorizontalScrollView scroll;
        View layoutContent;
        ImageView ivImg;
        TextView tvName, tvTime, tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a HorizontalScrollView, or this cast throws
            // ClassCastException.
            scroll = (HorizontalScrollView) itemView;
            layoutContent = itemView.findViewById(R.id.layout_content);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
