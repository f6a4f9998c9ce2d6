/*
 * Grid of picked pictures with a trailing add tile. setImages copies the given list and recomputes
 * isAdded, and both getItemCount and bind rely on that flag: when it holds, the last position is
 * the add tile, otherwise every position is a picture. Each holder remembers the position it was
 * bound to, or IMAGE_ITEM_ADD, and reports that on tap.
 */
package com.quavovel.com.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavovel.com.studentapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows picked pictures followed, while fewer than maxImgCount are picked, by an add tile. A tap
 * reports the picture's position, or IMAGE_ITEM_ADD (-1) for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;
    private final int maxImgCount;
    private final Context mContext;
    private List<ImageItem> mData;
    /**
     * True while fewer than maxImgCount pictures are held; it decides whether an extra add tile is
     * counted.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows data (a copy is kept); the add tile is appended while there is room. */
    public void setImages(List<ImageItem> data) {
        // Copied, so later changes to the caller's list show only after another setImages call.
        mData = new ArrayList<>(data);
        isAdded = getImages().size() < maxImgCount;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_image_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, 3 pictures give 4 items with the add tile at position 3, while 9
        // pictures give 9 items and no tile.
        return isAdded ? mData.size() + 1 : mData.size();
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImg;
        private final TextView tvAdd;
        private int clickPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }

        void bind(int position) {
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                ivImg.setImageDrawable(null);
                tvAdd.setVisibility(View.VISIBLE);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                tvAdd.setVisibility(View.GONE);
                String path = mData.get(position).path;
                // Remote addresses go to Glide as strings and anything else is loaded as a local
                // file; a null path loads nothing and leaves the image as it was.
                if (path != null && path.startsWith("http")) {
                    Glide.with(ivImg).load(path).into(ivImg);
                } else if (path != null) {
                    Glide.with(ivImg).load(new File(path)).into(ivImg);
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Reports IMAGE_ITEM_ADD for the add tile, so the listener must check for -1 before
            // indexing the list.
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }
}
