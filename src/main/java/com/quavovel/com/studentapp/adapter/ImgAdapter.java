/*
 * Binds an array of image URLs to cells, one per entry. Each cell is loaded with Glide, using one
 * fixed image for both loading and failure, and taps are passed with the URL to one optional
 * listener.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavovel.com.studentapp.R;

/**
 * Square thumbnails of full image URLs (a grid of photos). A tap reports the row view, its
 * position and its URL.
 */
public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
    private final String[] mUrls;
    private OnItemClickListener mOnItemClickListener = null;

    public ImgAdapter(String[] urls) {
        // A null array is treated as empty, so getItemCount never throws.
        mUrls = urls == null ? new String[0] : urls;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured at bind time, so the tap reports this URL, while the position is read again at
        // tap time.
        final String url = mUrls[position];
        RequestOptions options = new RequestOptions();
        // The same load_small image serves as placeholder and as error image, so a failed load
        // looks like one still in progress.
        options.error(R.mipmap.load_small);
        options.placeholder(R.mipmap.load_small);
        Glide.with(holder.itemView.getContext()).load(url).apply(options).into(holder.mImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUrls.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Receives the tapped view, the position read at tap time and the URL, so listeners need not
     * index the array themselves.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String data);
    }
}
